/*
 * A serializable data holder for one computed result: public fields that other code fills in,
 * plain getters and setters over them, and copy(), which duplicates an instance. Nothing here
 * computes, derives or validates a value, so every field keeps the Java default (null, 0 or false)
 * until something sets it. Because the fields are public, writing them directly has the same
 * effect as calling the setter. copy() gives each of the four lists its own container and leaves
 * taiJiDian unassigned, and Java serialization also skips taiJiDian because it is transient.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so serializing an instance succeeds only
 * when each object reachable through those fields is itself serializable; otherwise writeObject
 * throws NotSerializableException.
 */
public class CZJuDataEntity implements Serializable {
    /**
     * 八字
     */
    public CZBaZiEntity baZi;
    /**
     * 丁马
     */
    public CZJuStaticDatas.CZDingMa dingMa;
    /**
     * 伏头地
     */
    public List<Integer> fuTouDiArr;
    /**
     * 各宫地支数据
     */
    public List<CZGongDiZhiEntity> gongDiZhiDatas;
    /**
     * 每一宫的数据
     */
    public List<CZGongDataEntity> gongDatas;
    /**
     * 所用马星
     */
    public CZJuStaticDatas.CZMaXing horseStarUse;

    /**
     * 是阳遁吗
     * true：阳遁
     */
    public boolean isYang;
    /**
     * 局数
     */
    public int juIndex;
    public CZJuStaticDatas.CZSanYuan juSanYuan;
    /**
     * juStr is stored as given and is not derived from juIndex or isYang here, so setting one of
     * them never updates the others, and nothing in this class keeps them consistent.
     */
    public String juStr;

    /**
     * 月将
     */
    public CZJuStaticDatas.CZDiZhi yueJiang;
    /**
     * zhiFu and zhiFuGongAt are independent fields, so setZhiFu leaves zhiFuGongAt unchanged and
     * both must be set when either changes.
     */
    public CZJuStaticDatas.CZJiuXing zhiFu;
    /**
     * 值符到哪个宫
     */
    public CZJuStaticDatas.CZJiuGong zhiFuGongAt;
    /**
     * zhiShi pairs with zhiShiGongAt below in the same way, and neither setter touches the other
     * field.
     */
    public CZJuStaticDatas.CZBaMen zhiShi;
    /**
     * Although it is declared among the zhiShi fields, copy() assigns keMa together with the other
     * CZMaXing values such as nianMa and shiMa.
     */
    public CZJuStaticDatas.CZMaXing keMa;
    public CZJuStaticDatas.CZJiuGong zhiShiGongAt;
    /**
     * 年空
     */
    public CZJuStaticDatas.CZDiZhi kongNian1;
    /**
     * 年空
     */
    public CZJuStaticDatas.CZDiZhi kongNian2;
    /**
     * 月空
     */
    public CZJuStaticDatas.CZDiZhi kongYue1;
    /**
     * 月空
     */
    public CZJuStaticDatas.CZDiZhi kongYue2;
    /**
     * 日空
     */
    public CZJuStaticDatas.CZDiZhi kongRi1;
    /**
     * 日空
     */
    public CZJuStaticDatas.CZDiZhi kongRi2;
    /**
     * 时空
     */
    public CZJuStaticDatas.CZDiZhi kongShi1;
    /**
     * 时空
     */
    public CZJuStaticDatas.CZDiZhi kongShi2;
    /**
     * 课空
     */
    public CZJuStaticDatas.CZDiZhi kongKe1;
    /**
     * 课空
     */
    public CZJuStaticDatas.CZDiZhi kongKe2;
    /**
     * Unlike the CZDiZhi pairs above, this is a CZTianGan, and it is held as a single value rather
     * than a pair.
     */
    public CZJuStaticDatas.CZTianGan feiPanYiKong;
    /**
     * 年马
     */
    public CZJuStaticDatas.CZMaXing nianMa;
    /**
     * 月马
     */
    public CZJuStaticDatas.CZMaXing yueMa;
    /**
     * 日马
     */
    public CZJuStaticDatas.CZMaXing riMa;
    /**
     * 时马
     */
    public CZJuStaticDatas.CZMaXing shiMa;
    /**
     * tianMa has its own type, CZTianMa, not the CZMaXing type that the other horse fields and
     * horseStarUse use.
     */
    public CZJuStaticDatas.CZTianMa tianMa;
    public String xunStr;

    /**
     * A plain int with no range check, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    public int tianyiPalace;
    /**
     * A raw List, so no element type is enforced and readers must cast each element; copy() copies
     * it with the same container-only rule as the typed lists.
     */
    public List xunTanDiArr;
    public CZJuStaticDatas.CZTianGan xunLiuYi;

    public String yinYangStr;
    /**
     * Like tianyiPalace, this int is 0 when never set, and nothing checks it against the size of
     * gongDatas.
     */
    public int shiGanTianPanInGongIndex;
    public String useJieQiName;
    /**
     * The three CZJieQiEntity references are set separately and have no ordering check between
     * them.
     */
    public CZJieQiEntity jieQiPre;
    public CZJieQiEntity jieQiCur;
    public CZJieQiEntity jieQiNext;

    /**
     * Because the field name has no "is" prefix, its getter becomes isZhiShiIsZhongGongSuoJi under
     * the JavaBean boolean naming pattern.
     */
    public boolean zhiShiIsZhongGongSuoJi;
    /**
     * Being transient, this field is null after deserialization, and copy() does not assign it
     * either, so both a copy and a deserialized instance need it set again before use.
     */
    public transient CZTaiJiDianEntity taiJiDian;

    /**
     * 复制对象
     * @return 复制之后的对象
     */
    public CZJuDataEntity copy() {
        // The copy is shallow. Primitives are copied by value, but enum-like values, strings and
        // entity references are shared with the source, so mutating one of those objects through
        // the copy changes the original too. All four lists get a container of their own.
        CZJuDataEntity object = new CZJuDataEntity();
        // Primitive and String fields come first. Strings are immutable, so sharing them between
        // source and copy has no visible effect.
        object.isYang = this.isYang;
        object.juIndex = this.juIndex;
        object.yinYangStr = this.yinYangStr;
        object.juStr = this.juStr;
        object.useJieQiName = this.useJieQiName;
        object.xunStr = this.xunStr;
        object.shiGanTianPanInGongIndex = this.shiGanTianPanInGongIndex;
        object.tianyiPalace = this.tianyiPalace;
        object.zhiShiIsZhongGongSuoJi = this.zhiShiIsZhongGongSuoJi;

        object.xunLiuYi = this.xunLiuYi;
        object.juSanYuan = this.juSanYuan;
        object.kongNian1 = this.kongNian1;
        object.kongNian2 = this.kongNian2;
        object.kongYue1 = this.kongYue1;
        object.kongYue2 = this.kongYue2;
        object.kongRi1 = this.kongRi1;
        object.kongRi2 = this.kongRi2;
        object.kongShi1 = this.kongShi1;
        object.kongShi2 = this.kongShi2;
        object.kongKe1 = this.kongKe1;
        object.kongKe2 = this.kongKe2;
        object.feiPanYiKong = this.feiPanYiKong;
        object.nianMa = this.nianMa;
        object.yueMa = this.yueMa;
        object.riMa = this.riMa;
        object.shiMa = this.shiMa;
        object.keMa = this.keMa;
        object.tianMa = this.tianMa;
        object.dingMa = this.dingMa;

        // These values are reassigned, not mutated, by the setters, so calling a setter on the
        // copy never changes the source.
        object.zhiFu = this.zhiFu;
        object.zhiFuGongAt = this.zhiFuGongAt;
        object.zhiShi = this.zhiShi;
        object.zhiShiGongAt = this.zhiShiGongAt;
        object.horseStarUse = this.horseStarUse;
        object.yueJiang = this.yueJiang;

        object.baZi = this.baZi;

        object.jieQiPre = this.jieQiPre;
        object.jieQiCur = this.jieQiCur;
        object.jieQiNext = this.jieQiNext;

        // A null source list stays null in the copy rather than becoming an empty list. A non-null
        // list always becomes an ArrayList, so an unmodifiable source list yields a modifiable
        // copy.
        if (this.fuTouDiArr != null)object.fuTouDiArr = new ArrayList<>(this.fuTouDiArr);
        if (this.xunTanDiArr != null)object.xunTanDiArr = new ArrayList<>(this.xunTanDiArr);

        // The per-palace branch-data list gets its own container here, independent of gongDatas
        // below.
        if (this.gongDiZhiDatas != null)object.gongDiZhiDatas = new ArrayList<>(this.gongDiZhiDatas);
        // As with the three lists above, only the container is new, so adding or removing entries
        // in the copy leaves the source list alone, but the per-palace entities are still shared.
        if (this.gongDatas != null)object.gongDatas = new ArrayList<>(this.gongDatas);

        // Every list is null-checked and every other step is a plain assignment, so copy() does
        // not throw when fields are unset, and it returns a new instance each time.
        return object;
    }

    public CZBaZiEntity getBaZi() {
        return baZi;
    }

    public CZJuStaticDatas.CZDingMa getDingMa() {
        return dingMa;
    }

    public CZJuStaticDatas.CZTianGan getFeiPanYiKong() {
        return feiPanYiKong;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object.
     */
    public List<Integer> getFuTouDiArr() {
        return fuTouDiArr;
    }

    public List<CZGongDiZhiEntity> getGongDiZhiDatas() {
        return gongDiZhiDatas;
    }

    public List<CZGongDataEntity> getGongDatas() {
        return gongDatas;
    }

    public CZJuStaticDatas.CZMaXing getHorseStarUse() {
        return horseStarUse;
    }

    public CZJieQiEntity getJieQiCur() {
        return jieQiCur;
    }

    public CZJieQiEntity getJieQiNext() {
        return jieQiNext;
    }

    public CZJieQiEntity getJieQiPre() {
        return jieQiPre;
    }

    public int getJuIndex() {
        return juIndex;
    }

    public CZJuStaticDatas.CZSanYuan getJuSanYuan() {
        return juSanYuan;
    }

    public String getJuStr() {
        return juStr;
    }

    public CZJuStaticDatas.CZMaXing getKeMa() {
        return keMa;
    }

    public CZJuStaticDatas.CZDiZhi getKongKe1() {
        return kongKe1;
    }

    public CZJuStaticDatas.CZDiZhi getKongKe2() {
        return kongKe2;
    }

    public CZJuStaticDatas.CZDiZhi getKongNian1() {
        return kongNian1;
    }

    public CZJuStaticDatas.CZDiZhi getKongNian2() {
        return kongNian2;
    }

    public CZJuStaticDatas.CZDiZhi getKongRi1() {
        return kongRi1;
    }

    public CZJuStaticDatas.CZDiZhi getKongRi2() {
        return kongRi2;
    }

    public CZJuStaticDatas.CZDiZhi getKongShi1() {
        return kongShi1;
    }

    public CZJuStaticDatas.CZDiZhi getKongShi2() {
        return kongShi2;
    }

    public CZJuStaticDatas.CZDiZhi getKongYue1() {
        return kongYue1;
    }

    public CZJuStaticDatas.CZDiZhi getKongYue2() {
        return kongYue2;
    }

    public CZJuStaticDatas.CZMaXing getNianMa() {
        return nianMa;
    }

    public CZJuStaticDatas.CZMaXing getRiMa() {
        return riMa;
    }

    public int getShiGanTianPanInGongIndex() {
        return shiGanTianPanInGongIndex;
    }

    public CZJuStaticDatas.CZMaXing getShiMa() {
        return shiMa;
    }

    public CZJuStaticDatas.CZTianMa getTianMa() {
        return tianMa;
    }

    public int getTianyiPalace() {
        return tianyiPalace;
    }

    public String getUseJieQiName() {
        return useJieQiName;
    }

    public CZJuStaticDatas.CZTianGan getXunLiuYi() {
        return xunLiuYi;
    }

    public String getXunStr() {
        return xunStr;
    }

    /**
     * Returns the raw stored list without copying it, so elements read from it need a cast.
     */
    public List getXunTanDiArr() {
        return xunTanDiArr;
    }

    public String getYinYangStr() {
        return yinYangStr;
    }

    public CZJuStaticDatas.CZDiZhi getYueJiang() {
        return yueJiang;
    }

    public CZJuStaticDatas.CZMaXing getYueMa() {
        return yueMa;
    }

    public CZJuStaticDatas.CZJiuXing getZhiFu() {
        return zhiFu;
    }

    public CZJuStaticDatas.CZJiuGong getZhiFuGongAt() {
        return zhiFuGongAt;
    }

    public CZJuStaticDatas.CZBaMen getZhiShi() {
        return zhiShi;
    }

    public CZJuStaticDatas.CZJiuGong getZhiShiGongAt() {
        return zhiShiGongAt;
    }

    /**
     * Together with setYang, the JavaBean property name is "yang", not "isYang", which matters to
     * any reflection-based mapper working on this class.
     */
    public boolean isYang() {
        return isYang;
    }

    public boolean isZhiShiIsZhongGongSuoJi() {
        return zhiShiIsZhongGongSuoJi;
    }

    public void setBaZi(CZBaZiEntity baZi) {
        this.baZi = baZi;
    }

    public void setDingMa(CZJuStaticDatas.CZDingMa dingMa) {
        this.dingMa = dingMa;
    }

    public void setFeiPanYiKong(CZJuStaticDatas.CZTianGan feiPanYiKong) {
        this.feiPanYiKong = feiPanYiKong;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * are seen here, and copy() would then snapshot whatever it holds at that moment.
     */
    public void setFuTouDiArr(List<Integer> fuTouDiArr) {
        this.fuTouDiArr = fuTouDiArr;
    }

    public void setGongDatas(List<CZGongDataEntity> gongDatas) {
        this.gongDatas = gongDatas;
    }

    public void setGongDiZhiDatas(List<CZGongDiZhiEntity> gongDiZhiDatas) {
        this.gongDiZhiDatas = gongDiZhiDatas;
    }

    public void setHorseStarUse(CZJuStaticDatas.CZMaXing horseStarUse) {
        this.horseStarUse = horseStarUse;
    }

    public void setJieQiCur(CZJieQiEntity jieQiCur) {
        this.jieQiCur = jieQiCur;
    }

    public void setJieQiNext(CZJieQiEntity jieQiNext) {
        this.jieQiNext = jieQiNext;
    }

    public void setJieQiPre(CZJieQiEntity jieQiPre) {
        this.jieQiPre = jieQiPre;
    }

    public void setJuIndex(int juIndex) {
        this.juIndex = juIndex;
    }

    public void setJuSanYuan(CZJuStaticDatas.CZSanYuan juSanYuan) {
        this.juSanYuan = juSanYuan;
    }

    public void setJuStr(String juStr) {
        this.juStr = juStr;
    }

    public void setKeMa(CZJuStaticDatas.CZMaXing keMa) {
        this.keMa = keMa;
    }

    public void setKongKe1(CZJuStaticDatas.CZDiZhi kongKe1) {
        this.kongKe1 = kongKe1;
    }

    public void setKongKe2(CZJuStaticDatas.CZDiZhi kongKe2) {
        this.kongKe2 = kongKe2;
    }

    public void setKongNian1(CZJuStaticDatas.CZDiZhi kongNian1) {
        this.kongNian1 = kongNian1;
    }

    public void setKongNian2(CZJuStaticDatas.CZDiZhi kongNian2) {
        this.kongNian2 = kongNian2;
    }

    public void setKongRi1(CZJuStaticDatas.CZDiZhi kongRi1) {
        this.kongRi1 = kongRi1;
    }

    public void setKongRi2(CZJuStaticDatas.CZDiZhi kongRi2) {
        this.kongRi2 = kongRi2;
    }

    public void setKongShi1(CZJuStaticDatas.CZDiZhi kongShi1) {
        this.kongShi1 = kongShi1;
    }

    public void setKongShi2(CZJuStaticDatas.CZDiZhi kongShi2) {
        this.kongShi2 = kongShi2;
    }

    public void setKongYue1(CZJuStaticDatas.CZDiZhi kongYue1) {
        this.kongYue1 = kongYue1;
    }

    public void setKongYue2(CZJuStaticDatas.CZDiZhi kongYue2) {
        this.kongYue2 = kongYue2;
    }

    public void setNianMa(CZJuStaticDatas.CZMaXing nianMa) {
        this.nianMa = nianMa;
    }

    public void setRiMa(CZJuStaticDatas.CZMaXing riMa) {
        this.riMa = riMa;
    }

    public void setShiGanTianPanInGongIndex(int shiGanTianPanInGongIndex) {
        this.shiGanTianPanInGongIndex = shiGanTianPanInGongIndex;
    }

    public void setShiMa(CZJuStaticDatas.CZMaXing shiMa) {
        this.shiMa = shiMa;
    }

    public void setTianMa(CZJuStaticDatas.CZTianMa tianMa) {
        this.tianMa = tianMa;
    }

    public void setTianyiPalace(int tianyiPalace) {
        this.tianyiPalace = tianyiPalace;
    }

    public void setUseJieQiName(String useJieQiName) {
        this.useJieQiName = useJieQiName;
    }

    public void setXunLiuYi(CZJuStaticDatas.CZTianGan xunLiuYi) {
        this.xunLiuYi = xunLiuYi;
    }

    public void setXunStr(String xunStr) {
        this.xunStr = xunStr;
    }

    /**
     * Accepts any List, so elements of any type can be stored; a wrong type only shows up when a
     * reader casts.
     */
    public void setXunTanDiArr(List xunTanDiArr) {
        this.xunTanDiArr = xunTanDiArr;
    }

    /**
     * The parameter is named yang, so the field is written without the "this." qualifier.
     */
    public void setYang(boolean yang) {
        isYang = yang;
    }

    public void setYinYangStr(String yinYangStr) {
        this.yinYangStr = yinYangStr;
    }

    public void setYueJiang(CZJuStaticDatas.CZDiZhi yueJiang) {
        this.yueJiang = yueJiang;
    }

    public void setYueMa(CZJuStaticDatas.CZMaXing yueMa) {
        this.yueMa = yueMa;
    }

    public void setZhiFu(CZJuStaticDatas.CZJiuXing zhiFu) {
        this.zhiFu = zhiFu;
    }

    public void setZhiFuGongAt(CZJuStaticDatas.CZJiuGong zhiFuGongAt) {
        this.zhiFuGongAt = zhiFuGongAt;
    }

    public void setZhiShi(CZJuStaticDatas.CZBaMen zhiShi) {
        this.zhiShi = zhiShi;
    }

    public void setZhiShiGongAt(CZJuStaticDatas.CZJiuGong zhiShiGongAt) {
        this.zhiShiGongAt = zhiShiGongAt;
    }

    /**
     * Like the other setters, this one only stores the flag and does not adjust zhiShi or
     * zhiShiGongAt.
     */
    public void setZhiShiIsZhongGongSuoJi(boolean zhiShiIsZhongGongSuoJi) {
        this.zhiShiIsZhongGongSuoJi = zhiShiIsZhongGongSuoJi;
    }
}
