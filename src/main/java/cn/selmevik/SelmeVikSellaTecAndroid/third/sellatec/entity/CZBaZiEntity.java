/*
 * Holds one moment's calendar breakdown: the Date, its Solar and Lunar views from the nlf lunar
 * library, the previous, current and next solar terms, sanYuan and the JIU_YUN values, and gan and
 * zhi for nian, yue, ri, shi and ke. Every field is public and filled from outside. The only
 * computation here is readObject, which rebuilds the transient Solar and Lunar from date after
 * Java deserialization.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZSanYuan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.JIU_YUN;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.Serializable;
import java.util.Date;

public class CZBaZiEntity implements Serializable {
    
    /**
     * 日期
     */
    public Date date;
    /**
     * 时间转阳历
     */
    public transient Solar solar;
    /**
     * 时间转阴历
     */
    public transient Lunar lunar;
    /**
     * 上一个节气
     */
    public CZJieQiEntity preJieQi;
    /**
     * 下一个节气
     */
    public CZJieQiEntity nextJieQi;
    /**
     * 当前的节气
     */
    public CZJieQiEntity curJieQi;
    
    /**
     * 三元
     */
    public CZSanYuan sanYuan;
    /**
     * 九运
     */
    public JIU_YUN jiuYun;
    /**
     * 值年九星
     */
    public JIU_YUN zhiNianJiuXing;
    /**
     * 值月九星
     */
    public JIU_YUN zhiYueJiuXing;
    
    /**
     * Ten public gan and zhi fields, one CZTianGan and one CZDiZhi for each of the nian, yue, ri,
     * shi and ke levels. Nothing in this class derives them from date, so they are only as
     * consistent as whoever sets them.
     */
    public CZTianGan nianGan;
    public CZTianGan yueGan;
    public CZTianGan riGan;
    public CZTianGan shiGan;
    public CZTianGan keGan;
    public CZDiZhi nianZhi;
    public CZDiZhi yueZhi;
    public CZDiZhi riZhi;
    public CZDiZhi shiZhi;
    public CZDiZhi keZhi;
    
    /**
     * A second set of five CZTianGan values, parallel to the gan fields above, filled only through
     * their own setters and never computed here.
     */
    public CZTianGan nianGanDunIndex;
    public CZTianGan yueGanDunIndex;
    public CZTianGan riGanDunIndex;
    public CZTianGan shiGanDunIndex;
    public CZTianGan keGanDunIndex;
    /**
     * 使用火时法
     */
    public boolean useHuoShi;

    public CZTianGan getNianGanDunIndex() {
        return nianGanDunIndex;
    }

    public void setNianGanDunIndex(CZTianGan nianGanDunIndex) {
        this.nianGanDunIndex = nianGanDunIndex;
    }

    public CZTianGan getYueGanDunIndex() {
        return yueGanDunIndex;
    }

    public void setYueGanDunIndex(CZTianGan yueGanDunIndex) {
        this.yueGanDunIndex = yueGanDunIndex;
    }

    public CZTianGan getRiGanDunIndex() {
        return riGanDunIndex;
    }

    public void setRiGanDunIndex(CZTianGan riGanDunIndex) {
        this.riGanDunIndex = riGanDunIndex;
    }

    public CZTianGan getShiGanDunIndex() {
        return shiGanDunIndex;
    }

    public void setShiGanDunIndex(CZTianGan shiGanDunIndex) {
        this.shiGanDunIndex = shiGanDunIndex;
    }

    public CZTianGan getKeGanDunIndex() {
        return keGanDunIndex;
    }

    public void setKeGanDunIndex(CZTianGan keGanDunIndex) {
        this.keGanDunIndex = keGanDunIndex;
    }

    /**
     * The three solar-term fields are independent references; setting one does not adjust the
     * others or date.
     */
    public CZJieQiEntity getPreJieQi() {
        return preJieQi;
    }

    public void setPreJieQi(CZJieQiEntity preJieQi) {
        this.preJieQi = preJieQi;
    }

    public CZJieQiEntity getNextJieQi() {
        return nextJieQi;
    }

    public void setNextJieQi(CZJieQiEntity nextJieQi) {
        this.nextJieQi = nextJieQi;
    }

    public CZJieQiEntity getCurJieQi() {
        return curJieQi;
    }

    public void setCurJieQi(CZJieQiEntity curJieQi) {
        this.curJieQi = curJieQi;
    }
    
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public CZSanYuan getSanYuan() {
        return sanYuan;
    }

    public void setSanYuan(CZSanYuan sanYuan) {
        this.sanYuan = sanYuan;
    }

    public JIU_YUN getJiuYun() {
        return jiuYun;
    }

    public void setJiuYun(JIU_YUN jiuYun) {
        this.jiuYun = jiuYun;
    }
    

    public JIU_YUN getZhiNianJiuXing() {
        return zhiNianJiuXing;
    }

    public void setZhiNianJiuXing(JIU_YUN zhiNianJiuXing) {
        this.zhiNianJiuXing = zhiNianJiuXing;
    }

    public JIU_YUN getZhiYueJiuXing() {
        return zhiYueJiuXing;
    }

    public void setZhiYueJiuXing(JIU_YUN zhiYueJiuXing) {
        this.zhiYueJiuXing = zhiYueJiuXing;
    }

    /**
     * Can be null after deserialization when date was null, or before setSolar is called.
     */
    public Solar getSolar() {
        return solar;
    }

    /**
     * Does not change date. On deserialization solar is rebuilt from date, so a value set here
     * that disagrees with date is replaced.
     */
    public void setSolar(Solar solar) {
        this.solar = solar;
    }

    public Lunar getLunar() {
        return lunar;
    }

    /**
     * As with solar, lunar is not serialized; after reading it is taken from the rebuilt solar,
     * not from the value set here.
     */
    public void setLunar(Lunar lunar) {
        this.lunar = lunar;
    }

    public CZTianGan getNianGan() {
        return nianGan;
    }

    public void setNianGan(CZTianGan nianGan) {
        this.nianGan = nianGan;
    }

    public CZTianGan getYueGan() {
        return yueGan;
    }

    public void setYueGan(CZTianGan yueGan) {
        this.yueGan = yueGan;
    }

    public CZTianGan getRiGan() {
        return riGan;
    }

    public void setRiGan(CZTianGan riGan) {
        this.riGan = riGan;
    }

    public CZTianGan getShiGan() {
        return shiGan;
    }

    public void setShiGan(CZTianGan shiGan) {
        this.shiGan = shiGan;
    }

    public CZTianGan getKeGan() {
        return keGan;
    }

    public void setKeGan(CZTianGan keGan) {
        this.keGan = keGan;
    }

    public CZDiZhi getNianZhi() {
        return nianZhi;
    }

    public void setNianZhi(CZDiZhi nianZhi) {
        this.nianZhi = nianZhi;
    }

    public CZDiZhi getYueZhi() {
        return yueZhi;
    }

    public void setYueZhi(CZDiZhi yueZhi) {
        this.yueZhi = yueZhi;
    }

    public CZDiZhi getRiZhi() {
        return riZhi;
    }

    public void setRiZhi(CZDiZhi riZhi) {
        this.riZhi = riZhi;
    }

    public CZDiZhi getShiZhi() {
        return shiZhi;
    }

    public void setShiZhi(CZDiZhi shiZhi) {
        this.shiZhi = shiZhi;
    }

    public CZDiZhi getKeZhi() {
        return keZhi;
    }

    public void setKeZhi(CZDiZhi keZhi) {
        this.keZhi = keZhi;
    }

    /** The lunar library's Solar/Lunar are not Serializable: rebuilt from date after reading. */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        // Restores date and the other non-transient fields first, since the rebuild below depends
        // on date already being read.
        in.defaultReadObject();
        // A null date leaves both solar and lunar null rather than failing.
        if (date != null) {
            solar = Solar.fromDate(date);
            // Lunar is derived from the rebuilt solar, so both again describe the same moment as
            // date.
            lunar = solar.getLunar();
        }
    }
}
