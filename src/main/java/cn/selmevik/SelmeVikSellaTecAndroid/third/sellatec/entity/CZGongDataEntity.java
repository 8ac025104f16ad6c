/*
 * Serializable data holder for one gong entry, made of public fields with matching getters and
 * setters and a few derived readers. Every value can be assigned either through a setter or
 * directly on the field, and is read back through getters, through null-tolerant *Str getters that
 * turn enum values into names, or through boolean flags. copy() produces an independent entity
 * field by field. The exception is gongBeforeMenXingConversion, which copy() leaves unset and
 * which gongBeforeMenXingConversion() and hasHostedTianQin() read with a fallback to the entity
 * itself. Both transient fields are skipped by Java serialization and come back null after
 * deserialization.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import android.text.SpannableString;

import java.io.Serializable;

/**
 * The plain getters and setters only read or assign, with no validation or side effects, and every
 * field is public, so either path leaves the same state.
 */
public class CZGongDataEntity implements Serializable {

    /**
     * Transient, so Java serialization skips it and a deserialized entity holds null here; within
     * this class only copy() duplicates it, building a new SpannableString with the same text and
     * spans instead of sharing the instance.
     */
    public transient SpannableString gongGuaShuNeiWai;

    /**
     * Feeds getGongIndex(), getFangWeiStr(), getWuXingStr() and getGongHouTianNameStr(); while it
     * is null the three string readers return null and getGongIndex() returns 0.
     */
    public CZJuStaticDatas.CZJiuGong gongType;

    /**
     * Stored as given; nothing in this class reads yueZhiIndex or riZhiIndex beyond their
     * accessors and copy().
     */
    public CZJuStaticDatas.CZDiZhi yueZhiIndex;
    public CZJuStaticDatas.CZDiZhi riZhiIndex;

    /**
     * The name of yinGan is exposed through getYinGanStr(); yinZhi has only plain accessors.
     */
    public CZJuStaticDatas.CZTianGan yinGan;
    public CZJuStaticDatas.CZDiZhi yinZhi;

    /**
     * tianPanGan and diPanGan each have a null-tolerant name getter, getTianPanGanStr() and
     * getDiPanGanStr(). The tianPanIsRiGan/diPanIsRiGan-style flags further down are stored
     * separately, so changing one of these values does not update them.
     */
    public CZJuStaticDatas.CZTianGan tianPanGan;
    public CZJuStaticDatas.CZTianGan diPanGan;

    /**
     * The ji-gan values follow the same pattern, with getTianPanJiGanStr() and getDiPanJiGanStr()
     * as name getters and their own separately stored IsRiGan/IsShiGan flags.
     */
    public CZJuStaticDatas.CZTianGan tianPanJiGan;
    public CZJuStaticDatas.CZTianGan diPanJiGan;

    public CZJuStaticDatas.CZTianGan yinGanJiGan;
    public CZJuStaticDatas.CZTianGan yiKong;

    public CZJuStaticDatas.CZTianGan xunShouDunGan;

    /**
     * baMenKuoNang is stored and copied but has no name getter, unlike baMen and baMenDiPan.
     */
    public CZJuStaticDatas.CZBaMen baMenKuoNang;
    public CZJuStaticDatas.CZBaMen baMen;
    public CZJuStaticDatas.CZBaMen baMenDiPan;

    /**
     * getBaShenStr() covers baShen only; baShenDiPan has just the plain accessors.
     */
    public CZJuStaticDatas.CZBaShen baShen;
    public CZJuStaticDatas.CZBaShen baShenDiPan;

    /**
     * jiuXing is the star hasHostedTianQin() compares. When a pre-conversion entity is linked, it
     * reads the value from gongBeforeMenXingConversion() and not from this entity.
     */
    public CZJuStaticDatas.CZJiuXing jiuXing;
    public CZJuStaticDatas.CZJiuXing jiuXingDiPan;

    /**
     * Read through getZhiFu(), not isZhiFu(). isZhiFu() returns the boolean isZhiFu.
     */
    public CZJuStaticDatas.CZJiuXing zhiFuXing;

    /**
     * Plain strings with plain accessors, copied by reference in copy(). Java strings are
     * immutable, so an entity and its copy cannot change each other through them.
     */
    public String yinGanZhiFeiPanTianStr;
    public String yinGanZhiFeiPanDiStr;

    /**
     * Has a getter and setter further down, and copy() carries it over.
     */
    public CZJuShiConifgEntity.CZQMQiJuType juType;

    /**
     * The LiuQinShiShen strings have setters but no getters, so readers go through these public
     * fields directly.
     */
    public String tianPanGanLiuQinShiShen;
    public String diPanGanLiuQinShiShen;
    public String tianPanjiGanLiuQinShiShen;
    public String diPanjiGanLiuQinShiShen;

    public String baMenKuoNangLiuQinShiShen;
    public String baMenLiuQinShiShen;
    public String baMenDiPanLiuQinShiShen;

    public String jiuXingLiuQinShiShen;

    public boolean isKuoNangZhiShi;

    /**
     * isMaXing and isKongWang are stored independently of their Nian/Yue/Ri/Shi variants. Nothing
     * in this class derives one from the others, so setting a variant leaves the summary flag
     * unchanged.
     */
    public boolean isMaXing;  //是否马星值处
    /**
     * When true, hasHostedTianQin() returns false whatever the star is. That check reads this
     * entity's own flag, not the flag of the linked pre-conversion entity.
     */
    public boolean isFeiPanOrKuoNang; // 是否飞盘
    public boolean feiPanUseZhongMen; // 飞盘是否是中宫寄
    /**
     * Set through setYangDun() and carried over by copy().
     */
    public boolean isYangDun; // 是否阳遁
    public boolean isKongWang; // 是否空亡
    public boolean isMaXingNian;  //是否马星值处 按年支
    public boolean isMaXingYue;  //是否马星值处 按月支
    public boolean isMaXingRi;  //是否马星值处 按日支
    public boolean isMaXingShi;  //是否马星值处 按时支
    public boolean isKongWangNian; // 是否空亡 按年空亡
    public boolean isKongWangYue; // 是否空亡 按月空亡
    public boolean isKongWangRi; // 是否空亡 按日空亡
    public boolean isKongWangShi; // 是否空亡 按时空亡
    public boolean isTianMa; // 是否天马
    public boolean isDingMa; // 是否丁马
    /**
     * Read through isZhiFu() and written through setZhiFu().
     */
    public boolean isZhiFu; // 是否是值符
    public boolean isZhiShi; // 是否是值使

    /**
     * These eight flags have isXxx getters and setters further down, and copy() carries each one.
     * They are not linked to the gan fields above, so they must be set whenever the corresponding
     * gan changes.
     */
    public boolean tianPanIsRiGan;
    public boolean tianPanIsShiGan;
    public boolean tianPanJiGanIsRiGan; // 天盘寄干值日干
    public boolean tianPanJiGanIsShiGan; // 天盘寄干值时干
    public boolean diPanIsRiGan;
    public boolean diPanIsShiGan;
    public boolean diPanJiGanIsRiGan;
    public boolean diPanJiGanIsShiGan;

    public SpannableString getGongGuaShuNeiWai() {
        return gongGuaShuNeiWai;
    }

    public void setGongGuaShuNeiWai(SpannableString gongGuaShuNeiWai) {
        this.gongGuaShuNeiWai = gongGuaShuNeiWai;
    }

    public CZJuStaticDatas.CZJiuGong getGongType() {
        return gongType;
    }

    public void setGongType(CZJuStaticDatas.CZJiuGong gongType) {
        this.gongType = gongType;
    }

    public CZJuStaticDatas.CZDiZhi getYueZhiIndex() {
        return yueZhiIndex;
    }

    public void setYueZhiIndex(CZJuStaticDatas.CZDiZhi yueZhiIndex) {
        this.yueZhiIndex = yueZhiIndex;
    }

    public CZJuStaticDatas.CZDiZhi getRiZhiIndex() {
        return riZhiIndex;
    }

    public void setRiZhiIndex(CZJuStaticDatas.CZDiZhi riZhiIndex) {
        this.riZhiIndex = riZhiIndex;
    }

    //印干
    public CZJuStaticDatas.CZTianGan getYinGan() {
        return yinGan;
    }

    public void setYinGan(CZJuStaticDatas.CZTianGan yinGan) {
        this.yinGan = yinGan;
    }

    //印支
    public CZJuStaticDatas.CZDiZhi getYinZhi() {
        return yinZhi;
    }

    public void setYinZhi(CZJuStaticDatas.CZDiZhi yinZhi) {
        this.yinZhi = yinZhi;
    }

    //天盘干
    public CZJuStaticDatas.CZTianGan getTianPanGan() {
        return tianPanGan;
    }

    public void setTianPanGan(CZJuStaticDatas.CZTianGan tianPanGan) {
        this.tianPanGan = tianPanGan;
    }

    //地盘干
    public CZJuStaticDatas.CZTianGan getDiPanGan() {
        return diPanGan;
    }

    public void setDiPanGan(CZJuStaticDatas.CZTianGan diPanGan) {
        this.diPanGan = diPanGan;
    }

    //天盘寄干
    public CZJuStaticDatas.CZTianGan getTianPanJiGan() {
        return tianPanJiGan;
    }

    public void setTianPanJiGan(CZJuStaticDatas.CZTianGan tianPanJiGan) {
        this.tianPanJiGan = tianPanJiGan;
    }

    //地盘寄干
    public CZJuStaticDatas.CZTianGan getDiPanJiGan() {
        return diPanJiGan;
    }

    public void setDiPanJiGan(CZJuStaticDatas.CZTianGan diPanJiGan) {
        this.diPanJiGan = diPanJiGan;
    }

    //印干寄干
    public CZJuStaticDatas.CZTianGan getYinGanJiGan() {
        return yinGanJiGan;
    }

    public void setYinGanJiGan(CZJuStaticDatas.CZTianGan yinGanJiGan) {
        this.yinGanJiGan = yinGanJiGan;
    }

    //一空
    public CZJuStaticDatas.CZTianGan getYiKong() {
        return yiKong;
    }

    public void setYiKong(CZJuStaticDatas.CZTianGan yiKong) {
        this.yiKong = yiKong;
    }

    //旬首遁干
    public CZJuStaticDatas.CZTianGan getXunShouDunGan() {
        return xunShouDunGan;
    }

    public void setXunShouDunGan(CZJuStaticDatas.CZTianGan xunShouDunGan) {
        this.xunShouDunGan = xunShouDunGan;
    }

    public CZJuStaticDatas.CZBaMen getBaMenKuoNang() {
        return baMenKuoNang;
    }

    public void setBaMenKuoNang(CZJuStaticDatas.CZBaMen baMenKuoNang) {
        this.baMenKuoNang = baMenKuoNang;
    }

    //八门
    public CZJuStaticDatas.CZBaMen getBaMen() {
        return baMen;
    }

    public void setBaMen(CZJuStaticDatas.CZBaMen baMen) {
        this.baMen = baMen;
    }

    //地盘八门
    public CZJuStaticDatas.CZBaMen getBaMenDiPan() {
        return baMenDiPan;
    }

    public void setBaMenDiPan(CZJuStaticDatas.CZBaMen baMenDiPan) {
        this.baMenDiPan = baMenDiPan;
    }

    //八神
    public CZJuStaticDatas.CZBaShen getBaShen() {
        return baShen;
    }

    public void setBaShen(CZJuStaticDatas.CZBaShen baShen) {
        this.baShen = baShen;
    }

    //地盘八神
    public CZJuStaticDatas.CZBaShen getBaShenDiPan() {
        return baShenDiPan;
    }

    public void setBaShenDiPan(CZJuStaticDatas.CZBaShen baShenDiPan) {
        this.baShenDiPan = baShenDiPan;
    }

    //九星
    public CZJuStaticDatas.CZJiuXing getJiuXing() {
        return jiuXing;
    }

    public void setJiuXing(CZJuStaticDatas.CZJiuXing jiuXing) {
        this.jiuXing = jiuXing;
    }

    //地盘九星
    public CZJuStaticDatas.CZJiuXing getJiuXingDiPan() {
        return jiuXingDiPan;
    }

    public void setJiuXingDiPan(CZJuStaticDatas.CZJiuXing jiuXingDiPan) {
        this.jiuXingDiPan = jiuXingDiPan;
    }

    //值符星
    public CZJuStaticDatas.CZJiuXing getZhiFu() {
        // Returns the star field zhiFuXing, whose setter is setZhiFuXing(). setZhiFu(boolean)
        // writes the separate boolean flag instead.
        return zhiFuXing;
    }

    public void setZhiFuXing(CZJuStaticDatas.CZJiuXing zhiFuXing) {
        this.zhiFuXing = zhiFuXing;
    }

    public String getYinGanZhiFeiPanTianStr() {
        return yinGanZhiFeiPanTianStr;
    }

    public void setYinGanZhiFeiPanTianStr(String yinGanZhiFeiPanTianStr) {
        this.yinGanZhiFeiPanTianStr = yinGanZhiFeiPanTianStr;
    }

    public String getYinGanZhiFeiPanDiStr() {
        return yinGanZhiFeiPanDiStr;
    }

    public void setYinGanZhiFeiPanDiStr(String yinGanZhiFeiPanDiStr) {
        this.yinGanZhiFeiPanDiStr = yinGanZhiFeiPanDiStr;
    }

    //是否飞盘
    public boolean isFeiPanOrKuoNang() {
        return isFeiPanOrKuoNang;
    }

    public void setFeiPanOrKuoNang(boolean feiPanOrKuoNang) {
        isFeiPanOrKuoNang = feiPanOrKuoNang;
    }

    //飞盘是否是中宫寄
    public boolean isFeiPanUseZhongMen() {
        return feiPanUseZhongMen;
    }

    public void setFeiPanUseZhongMen(boolean feiPanUseZhongMen) {
        this.feiPanUseZhongMen = feiPanUseZhongMen;
    }

    public boolean isKuoNangZhiShi() {
        return isKuoNangZhiShi;
    }

    public void setKuoNangZhiShi(boolean kuoNangZhiShi) {
        isKuoNangZhiShi = kuoNangZhiShi;
    }

    //是否空亡
    public boolean isKongWang() {
        return isKongWang;
    }

    public void setKongWang(boolean kongWang) {
        isKongWang = kongWang;
    }

    //是否空亡 按年空亡
    public boolean isKongWangNian() {
        return isKongWangNian;
    }

    public void setKongWangNian(boolean kongWangNian) {
        isKongWangNian = kongWangNian;
    }

    //是否空亡 按月空亡
    public boolean isKongWangYue() {
        return isKongWangYue;
    }

    public void setKongWangYue(boolean kongWangYue) {
        isKongWangYue = kongWangYue;
    }

    //是否空亡 按日空亡
    public boolean isKongWangRi() {
        return isKongWangRi;
    }

    public void setKongWangRi(boolean kongWangRi) {
        isKongWangRi = kongWangRi;
    }

    //是否空亡 按时空亡
    public boolean isKongWangShi() {
        return isKongWangShi;
    }

    public void setKongWangShi(boolean kongWangShi) {
        isKongWangShi = kongWangShi;
    }

    //是否天马
    public boolean isTianMa() {
        return isTianMa;
    }

    public void setTianMa(boolean tianMa) {
        isTianMa = tianMa;
    }

    //是否丁马
    public boolean isDingMa() {
        return isDingMa;
    }

    public void setDingMa(boolean dingMa) {
        isDingMa = dingMa;
    }

    //是否是马星值处
    public boolean isMaXing() {
        return isMaXing;
    }

    public void setMaXing(boolean maXing) {
        isMaXing = maXing;
    }

    //是否是马星值处按年
    public boolean isMaXingNian() {
        return isMaXingNian;
    }

    public void setMaXingNian(boolean maXingNian) {
        isMaXingNian = maXingNian;
    }

    //是否是马星值处按月
    public boolean isMaXingYue() {
        return isMaXingYue;
    }

    public void setMaXingYue(boolean maXingYue) {
        isMaXingYue = maXingYue;
    }

    //是否是马星值处按日
    public boolean isMaXingRi() {
        return isMaXingRi;
    }

    public void setMaXingRi(boolean maXingRi) {
        isMaXingRi = maXingRi;
    }

    //是否是马星值处按时
    public boolean isMaXingShi() {
        return isMaXingShi;
    }

    public void setMaXingShi(boolean maXingShi) {
        isMaXingShi = maXingShi;
    }

    public void setZhiFu(boolean zhiFu) {
        isZhiFu = zhiFu;
    }

    public boolean isZhiShi() {
        return isZhiShi;
    }

    public void setZhiShi(boolean zhiShi) {
        isZhiShi = zhiShi;
    }

    /**
     * Builds a field-by-field copy. Enum values and strings are shared references, booleans are
     * copied by value, and gongGuaShuNeiWai is rebuilt so that span changes on one entity do not
     * reach the other. gongBeforeMenXingConversion is not assigned, so on the copy
     * gongBeforeMenXingConversion() returns the copy itself, and hasHostedTianQin() checks the
     * copy's own jiuXing. A field added to the class keeps its default on copies unless it is also
     * assigned here.
     */
    public CZGongDataEntity copy(){
        CZGongDataEntity entity = new CZGongDataEntity();
        entity.yiKong = this.yiKong;
        entity.gongType = this.gongType;
        entity.yueZhiIndex = this.yueZhiIndex;
        entity.riZhiIndex = this.riZhiIndex;
        entity.tianPanGan = this.tianPanGan;
        entity.diPanGan = this.diPanGan;
        entity.tianPanJiGan = this.tianPanJiGan;
        entity.diPanJiGan = this.diPanJiGan;
        entity.yinGan = this.yinGan;
        entity.yinZhi = this.yinZhi;
        entity.yinGanJiGan = this.yinGanJiGan;
        entity.baMenKuoNang = this.baMenKuoNang;
        entity.baMen = this.baMen;
        entity.baMenDiPan = this.baMenDiPan;
        entity.baShen = this.baShen;
        entity.baShenDiPan = this.baShenDiPan;
        entity.jiuXing = this.jiuXing;
        entity.jiuXingDiPan = this.jiuXingDiPan;
        entity.juType = this.juType;
        entity.zhiFuXing = this.zhiFuXing;
        entity.xunShouDunGan = this.xunShouDunGan;
        entity.tianPanGanLiuQinShiShen = this.tianPanGanLiuQinShiShen;
        entity.diPanGanLiuQinShiShen = this.diPanGanLiuQinShiShen;
        entity.tianPanjiGanLiuQinShiShen = this.tianPanjiGanLiuQinShiShen;
        entity.diPanjiGanLiuQinShiShen = this.diPanjiGanLiuQinShiShen;
        entity.yinGanZhiFeiPanTianStr = this.yinGanZhiFeiPanTianStr;
        entity.yinGanZhiFeiPanDiStr = this.yinGanZhiFeiPanDiStr;
        entity.baMenKuoNangLiuQinShiShen = this.baMenKuoNangLiuQinShiShen;
        entity.baMenLiuQinShiShen = this.baMenLiuQinShiShen;
        entity.baMenDiPanLiuQinShiShen = this.baMenDiPanLiuQinShiShen;
        entity.jiuXingLiuQinShiShen = this.jiuXingLiuQinShiShen;

        // Booleans are copied one by one, including isYangDun, which has no getter.
        entity.isKuoNangZhiShi = this.isKuoNangZhiShi;
        entity.isMaXing = this.isMaXing;
        entity.isFeiPanOrKuoNang = this.isFeiPanOrKuoNang;
        entity.feiPanUseZhongMen = this.feiPanUseZhongMen;
        entity.isYangDun = this.isYangDun;
        entity.isKongWang = this.isKongWang;
        entity.isMaXingNian = this.isMaXingNian;
        entity.isMaXingYue = this.isMaXingYue;
        entity.isMaXingRi = this.isMaXingRi;
        entity.isMaXingShi = this.isMaXingShi;
        entity.isKongWangNian = this.isKongWangNian;
        entity.isKongWangYue = this.isKongWangYue;
        entity.isKongWangRi = this.isKongWangRi;
        entity.isKongWangShi = this.isKongWangShi;
        entity.isTianMa = this.isTianMa;
        entity.isDingMa = this.isDingMa;
        entity.isZhiFu = this.isZhiFu;
        entity.isZhiShi = this.isZhiShi;
        entity.tianPanIsRiGan = this.tianPanIsRiGan;
        entity.tianPanIsShiGan = this.tianPanIsShiGan;
        entity.tianPanJiGanIsRiGan = this.tianPanJiGanIsRiGan;
        entity.tianPanJiGanIsShiGan = this.tianPanJiGanIsShiGan;
        entity.diPanIsRiGan = this.diPanIsRiGan;
        entity.diPanIsShiGan = this.diPanIsShiGan;
        entity.diPanJiGanIsRiGan = this.diPanJiGanIsRiGan;
        entity.diPanJiGanIsShiGan = this.diPanJiGanIsShiGan;

        // A null span string stays null on the copy, because the new entity starts with every
        // reference field unset.
        if (this.gongGuaShuNeiWai != null){
            entity.gongGuaShuNeiWai = new SpannableString(this.gongGuaShuNeiWai);
        }
        return entity;
    }

    /**
     * 门星转换前本宫九星是否为天禽所寄之星（阳八阴二且 yang8 时为天任，否则为天芮）
     */
    public boolean hasHostedTianQin(CZJuShiConifgEntity.CZQMJiGongType fuJi, boolean yang8){
        // Chooses the star to look for: TIANREN only when fuJi is YANG8YIN2 and yang8 is true, and
        // TIANRUI in every other case. For example, YANG8YIN2 with yang8 false and any other fuJi
        // with yang8 true both test for TIANRUI. A null fuJi fails the == test and also lands on
        // TIANRUI.
        if(fuJi == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2 && yang8){
            // && short-circuits, so when isFeiPanOrKuoNang is true the result is false and
            // gongBeforeMenXingConversion() is not called.
            return !isFeiPanOrKuoNang&&gongBeforeMenXingConversion().jiuXing
                    ==CZJuStaticDatas.CZJiuXing.TIANREN;
        }else{
            return !isFeiPanOrKuoNang&&gongBeforeMenXingConversion().jiuXing
                    ==CZJuStaticDatas.CZJiuXing.TIANRUI;
        }
    }

    /**
     * Transient link to an earlier entity. Serialization drops it and copy() does not set it, and
     * reads go through the method below, which falls back to this entity when the link is null.
     */
    public transient CZGongDataEntity gongBeforeMenXingConversion; // 门星转化前的宫

    /**
     * Never returns null, so hasHostedTianQin() needs no null check. It follows one link only: a
     * linked entity's own link is not consulted.
     */
    public CZGongDataEntity gongBeforeMenXingConversion(){
        return gongBeforeMenXingConversion == null ?this :gongBeforeMenXingConversion;
    }

    public boolean isTianPanIsRiGan() {
        return tianPanIsRiGan;
    }

    public void setTianPanIsRiGan(boolean tianPanIsRiGan) {
        this.tianPanIsRiGan = tianPanIsRiGan;
    }

    public boolean isTianPanIsShiGan() {
        return tianPanIsShiGan;
    }

    public void setTianPanIsShiGan(boolean tianPanIsShiGan) {
        this.tianPanIsShiGan = tianPanIsShiGan;
    }

    public boolean isTianPanJiGanIsRiGan() {
        return tianPanJiGanIsRiGan;
    }

    public void setTianPanJiGanIsRiGan(boolean tianPanJiGanIsRiGan) {
        this.tianPanJiGanIsRiGan = tianPanJiGanIsRiGan;
    }

    public boolean isTianPanJiGanIsShiGan() {
        return tianPanJiGanIsShiGan;
    }

    public void setTianPanJiGanIsShiGan(boolean tianPanJiGanIsShiGan) {
        this.tianPanJiGanIsShiGan = tianPanJiGanIsShiGan;
    }

    public boolean isDiPanIsRiGan() {
        return diPanIsRiGan;
    }

    public void setDiPanIsRiGan(boolean diPanIsRiGan) {
        this.diPanIsRiGan = diPanIsRiGan;
    }

    public boolean isDiPanIsShiGan() {
        return diPanIsShiGan;
    }

    public void setDiPanIsShiGan(boolean diPanIsShiGan) {
        this.diPanIsShiGan = diPanIsShiGan;
    }

    public boolean isDiPanJiGanIsRiGan() {
        return diPanJiGanIsRiGan;
    }

    public void setDiPanJiGanIsRiGan(boolean diPanJiGanIsRiGan) {
        this.diPanJiGanIsRiGan = diPanJiGanIsRiGan;
    }

    public boolean isDiPanJiGanIsShiGan() {
        return diPanJiGanIsShiGan;
    }

    public void setDiPanJiGanIsShiGan(boolean diPanJiGanIsShiGan) {
        this.diPanJiGanIsShiGan = diPanJiGanIsShiGan;
    }

    /**
     * Reads gongType.value and returns 0 through the caught NullPointerException when gongType is
     * null. A caller therefore cannot tell an unset gongType from one whose value is 0.
     */
    public int getGongIndex(){
        try {
            return gongType.value;
        } catch (Exception ignored) {
            return 0;
        }
    }
    /**
     * Returns null while gongType is unset, otherwise the fangWei string of the enum.
     */
    public String getFangWeiStr() {
        if (gongType == null){
            return null;
        }
        return gongType.fangWei;
    }

    /**
     * Each gan *Str getter returns null for an unset field instead of throwing, and otherwise
     * returns the enum's name field.
     */
    public String getYinGanStr() {
        if (yinGan == null){
            return null;
        }
        return yinGan.name;
    }

    public String getTianPanGanStr() {
        if (tianPanGan == null){
            return null;
        }
        return tianPanGan.name;
    }

    public String getTianPanJiGanStr() {
        if (tianPanJiGan == null){
            return null;
        }
        return tianPanJiGan.name;
    }

    public String getDiPanGanStr() {
        if (diPanGan == null){
            return null;
        }
        return diPanGan.name;
    }

    public String getDiPanJiGanStr() {
        if (diPanJiGan == null){
            return null;
        }
        return diPanJiGan.name;
    }

    public String getYinGanJiGanStr() {
        if (yinGanJiGan == null){
            return null;
        }
        return yinGanJiGan.name;
    }

    /**
     * The men, shen and xing *Str getters follow the same null rule but call getName() on the
     * enum.
     */
    public String getBaMenStr() {
        if (baMen == null){
            return null;
        }
        return baMen.getName();
    }

    public String getBaMenDiPanStr() {
        if (baMenDiPan == null){
            return null;
        }
        return baMenDiPan.getName();
    }

    public String getBaShenStr() {
        if (baShen == null){
            return null;
        }
        return baShen.getName();
    }

    public String getJiuXingStr() {
        if (jiuXing == null){
            return null;
        }
        return jiuXing.getName();
    }

    /**
     * Goes one level deeper than the other readers, returning the name of gongType's wuXing; the
     * null check covers gongType only.
     */
    public String getWuXingStr(){
        if (gongType == null){
            return null;
        }
        return gongType.wuXing.name;
    }

    public String getGongHouTianNameStr(){
        if (gongType == null){
            return null;
        }
        // Appends the one-based index, so value 0 yields name + "1宫" and value 4 yields name +
        // "5宫".
        return gongType.name + (gongType.value + 1) + "宫";
    }

    public void setJuType(CZJuShiConifgEntity.CZQMQiJuType juType) {
        this.juType = juType;
    }

    public CZJuShiConifgEntity.CZQMQiJuType getJuType() {
        return juType;
    }

    //是否是值符
    public boolean isZhiFu() {
        return isZhiFu;
    }

    public void setTianPanGanLiuQinShiShen(String tianPanGanLiuQinShiShen) {
        this.tianPanGanLiuQinShiShen = tianPanGanLiuQinShiShen;
    }

    public void setDiPanGanLiuQinShiShen(String diPanGanLiuQinShiShen) {
        this.diPanGanLiuQinShiShen = diPanGanLiuQinShiShen;
    }

    public void setTianPanjiGanLiuQinShiShen(String tianPanjiGanLiuQinShiShen) {
        this.tianPanjiGanLiuQinShiShen = tianPanjiGanLiuQinShiShen;
    }

    public void setDiPanjiGanLiuQinShiShen(String diPanjiGanLiuQinShiShen) {
        this.diPanjiGanLiuQinShiShen = diPanjiGanLiuQinShiShen;
    }

    public void setBaMenKuoNangLiuQinShiShen(String baMenKuoNangLiuQinShiShen) {
        this.baMenKuoNangLiuQinShiShen = baMenKuoNangLiuQinShiShen;
    }

    public void setBaMenLiuQinShiShen(String baMenLiuQinShiShen) {
        this.baMenLiuQinShiShen = baMenLiuQinShiShen;
    }

    public void setBaMenDiPanLiuQinShiShen(String baMenDiPanLiuQinShiShen) {
        this.baMenDiPanLiuQinShiShen = baMenDiPanLiuQinShiShen;
    }

    public void setJiuXingLiuQinShiShen(String jiuXingLiuQinShiShen) {
        this.jiuXingLiuQinShiShen = jiuXingLiuQinShiShen;
    }

    /**
     * No matching getter exists, so the flag is read from the public field isYangDun.
     */
    public void setYangDun(boolean yangDun) {
        this.isYangDun = yangDun;
    }
}
