/*
 * Holds the display and calculation options for a chart, with nested enums that carry int codes
 * for each option kind. getDefaultConfig builds a starting set. After a config is read from JSON,
 * applyFeiPanKuoNangDefaultsIfAbsentInJson fills in fields the JSON lacked; it reads
 * menUseBaJieWangShuai, so it must run after that field is populated. autoSetAnGanPaiFa derives
 * anGanPaiFa from qiJuType and qiPanType, and the is* predicates classify juShiTheme, qiJuType and
 * qiPanType for callers. menUseBaJieWangShuai and menGongWangShuaiType mirror each other as long
 * as both are changed through their setters.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import app.text2.AppContextHolder;

/**
 * All fields are public, so they can be read or written directly as well as through the chaining
 * setters at the end; direct writes skip the syncing those setters do.
 */
public class CZJuShiConifgEntity implements Serializable {

    /**
     * Codes for menGongWangShuaiType; only BA_JIE (1) maps to menUseBaJieWangShuai = true, so
     * codes 0 and 2 both read as false there.
     */
    public static final int MEN_GONG_WANG_SHUAI_ZHENG_WU_XING = 0;
    public static final int MEN_GONG_WANG_SHUAI_BA_JIE = 1;
    public static final int MEN_GONG_WANG_SHUAI_PO_ZHI_HE_XIANG_YI = 2;
    /**
     * Candidate values for zhiRunTianShu; getDefaultConfig uses 9, but setZhiRunTianShu accepts
     * any int without checking.
     */
    public static final int zhiRunTianShu8 = 8;
    public static final int zhiRunTianShu9 = 9;

    /**
     * Together with qiPanType, this decides the anGanPaiFa chosen by autoSetAnGanPaiFa; a null
     * value matches no constant, so every predicate comparing it returns false.
     */
    public CZQMQiJuType qiJuType;
    public CZQMQiPanType qiPanType;
    public CZJuShiConifgEntity() {
    }

    /**
     * 旧 JSON 无此字段时由 {@link #applyFeiPanKuoNangDefaultsIfAbsentInJson} 置为 true。
     */
    public boolean feiPanZhiFuZhaoYi = true;
    /**
     * Starts true, and applyFeiPanKuoNangDefaultsIfAbsentInJson forces true only when the JSON has
     * no key for it, so an explicit false in the JSON is kept.
     */
    public boolean kuoNangTianPanGanZiFei = true;

    /**
     * Read by isYinPanTheme, isYinPanTianMenDiHuTheme, isChuanRenTheme, isWuXingColorShow and
     * isOutGongShow; a null theme makes all of them return false.
     */
    public CZQMJuShiTheme juShiTheme;
    public boolean show12ZhangSheng;
    public boolean showDiPanBaShen;
    public CZQMAnGanPaiFa anGanPaiFa;
    public boolean useZaoWanZiShi;
    public boolean poMuXingShowRed;
    public CZQMJiGongType jiGongType;
    public boolean showGongShuNeiWai;
    public boolean feiPanUseZhongMen;
    public boolean startAutoQiJu;
    public boolean xingMenShenJianHua;
    public CZQMMaKongType maKongType;
    public int zhiRunTianShu;
    public boolean siWeiGong12ZhangShengYinYangTag;
    public CZQMLiuQinType showLingQinType;
    /**
     * Equals menGongWangShuaiType == 1 only while both fields are changed through their setters.
     */
    public boolean menUseBaJieWangShuai;
    public boolean gongUseBaJieWangShuai;
    public boolean tapSymbolShowXiangYi;

    /**
     * 门/宫旺衰。
     * 取值 {@link #MEN_GONG_WANG_SHUAI_ZHENG_WU_XING}、{@link #MEN_GONG_WANG_SHUAI_BA_JIE}、{@link #MEN_GONG_WANG_SHUAI_PO_ZHI_HE_XIANG_YI}。
     * 置 1 时 {@link #menUseBaJieWangShuai}=true。
     * <p>
     * 旧版 JSON 无此字段时，由 {@link #applyFeiPanKuoNangDefaultsIfAbsentInJson} 按 {@link #menUseBaJieWangShuai} 迁入。
     */
    public int menGongWangShuaiType;

    /**
     * Follows the same default-and-restore rule as feiPanZhiFuZhaoYi.
     */
    public boolean showXingMenLiuQin = true;

    /**
     * YINPAN and KEJIAYINPAN take ZHUANBU whatever qiPanType is. Otherwise FEIPAN or KUONANG give
     * FEIPANGANZHI, and anything else, including null, gives FEIBU. For example, CHAIBU with
     * ZHUANPAN gives FEIBU, while CHAIBU with KUONANG gives FEIPANGANZHI. It overwrites any
     * anGanPaiFa set earlier, so call it after setting both types and before any manual choice.
     */
    public void autoSetAnGanPaiFa() {
        if (this.qiJuType == CZQMQiJuType.YINPAN
                || this.qiJuType == CZQMQiJuType.KEJIAYINPAN) {
            this.anGanPaiFa = CZQMAnGanPaiFa.ZHUANBU;
        } else {
            this.anGanPaiFa = (this.qiPanType == CZQMQiPanType.FEIPAN
                    || this.qiPanType == CZQMQiPanType.KUONANG)
                    ? CZQMAnGanPaiFa.FEIPANGANZHI
                    : CZQMAnGanPaiFa.FEIBU;
        }
    }

    /**
     * Sets sixteen options. Fields it does not take keep their initial values: feiPanZhiFuZhaoYi,
     * kuoNangTianPanGanZiFei and showXingMenLiuQin are true, the other booleans are false, and
     * menGongWangShuaiType is 0.
     */
    public CZJuShiConifgEntity(CZQMQiJuType qiJuType, CZQMQiPanType qiPanType, CZQMJuShiTheme juShiTheme, boolean show12ZhangSheng, boolean showDiPanBaShen, CZQMAnGanPaiFa anGanPaiFa, boolean useZaoWanZiShi, boolean poMuXingShowRed, CZQMJiGongType jiGongType, boolean showGongShuNeiWai, boolean feiPanUseZhongMen, boolean startAutoQiJu, boolean xingMenShenJianHua, CZQMMaKongType maKongType, int zhiRunTianShu, CZQMLiuQinType showLingQinType) {
        this.qiJuType = qiJuType;
        this.qiPanType = qiPanType;
        this.juShiTheme = juShiTheme;
        this.show12ZhangSheng = show12ZhangSheng;
        this.showDiPanBaShen = showDiPanBaShen;
        this.anGanPaiFa = anGanPaiFa;
        this.useZaoWanZiShi = useZaoWanZiShi;
        this.poMuXingShowRed = poMuXingShowRed;
        this.jiGongType = jiGongType;
        this.showGongShuNeiWai = showGongShuNeiWai;
        this.feiPanUseZhongMen = feiPanUseZhongMen;
        this.startAutoQiJu = startAutoQiJu;
        this.xingMenShenJianHua = xingMenShenJianHua;
        this.maKongType = maKongType;
        this.zhiRunTianShu = zhiRunTianShu;
        this.showLingQinType = showLingQinType;
    }

    /**
     * True for the four YINPAN themes; isYinPanTianMenDiHuTheme below matches the narrower
     * two-theme subset.
     */
    public boolean isYinPanTheme() {
        return this.juShiTheme == CZQMJuShiTheme.YINPANHEILAN
                || this.juShiTheme == CZQMJuShiTheme.YINPANWUXING
                || this.juShiTheme == CZQMJuShiTheme.YINPANTIANMENDIHUHEILAN
                || this.juShiTheme == CZQMJuShiTheme.YINPANTIANMENDIHUWUXING;
    }

    public boolean isYinPanTianMenDiHuTheme() {
        return this.juShiTheme == CZQMJuShiTheme.YINPANTIANMENDIHUHEILAN
                || this.juShiTheme == CZQMJuShiTheme.YINPANTIANMENDIHUWUXING;
    }

    public boolean isChuanRenTheme() {
        return this.juShiTheme == CZQMJuShiTheme.SHIJIAHEILANCHUANREN
                || this.juShiTheme == CZQMJuShiTheme.SHIJIAWUXINGCHUANREN;
    }

    /**
     * True exactly for the four themes with WUXING in their constant name.
     */
    public boolean isWuXingColorShow() {
        return this.juShiTheme == CZQMJuShiTheme.SHIJIAWUXINGCHUANREN
                || this.juShiTheme == CZQMJuShiTheme.WUXING
                || this.juShiTheme == CZQMJuShiTheme.YINPANWUXING
                || this.juShiTheme == CZQMJuShiTheme.YINPANTIANMENDIHUWUXING;
    }

    public boolean isKeJia() {
        return this.qiJuType == CZQMQiJuType.KEJIAYANGPAN
                || this.qiJuType == CZQMQiJuType.KEJIAYINPAN;
    }

    /**
     * Covers six of the eight themes, all but JINGDIAN and WUXING, so every YINPAN and CHUANREN
     * theme counts.
     */
    public boolean isOutGongShow() {
        return this.juShiTheme == CZQMJuShiTheme.SHIJIAHEILANCHUANREN
                || this.juShiTheme == CZQMJuShiTheme.YINPANHEILAN
                || this.juShiTheme == CZQMJuShiTheme.SHIJIAWUXINGCHUANREN
                || this.juShiTheme == CZQMJuShiTheme.YINPANWUXING
                || this.juShiTheme == CZQMJuShiTheme.YINPANTIANMENDIHUHEILAN
                || this.juShiTheme == CZQMJuShiTheme.YINPANTIANMENDIHUWUXING;
    }

    /**
     * These are exact matches, unlike autoSetAnGanPaiFa, which treats FEIPAN and KUONANG alike.
     */
    public boolean isFeiPanOnly() {
        return this.qiPanType == CZQMQiPanType.FEIPAN;
    }

    public boolean isKuoNangOnly() {
        return this.qiPanType == CZQMQiPanType.KUONANG;
    }

    /**
     * Builds a new instance on each call, so callers may modify it: CHAIBU on ZHUANPAN with the
     * JINGDIAN theme, FEIBU, JIGONG2GONG, SHI, nine days and HIDE. FEIBU is also what
     * autoSetAnGanPaiFa would pick for CHAIBU on ZHUANPAN. Options the constructor does not take
     * stay at their field defaults, so menGongWangShuaiType is 0.
     */
    public static CZJuShiConifgEntity getDefaultConfig() {
        CZJuShiConifgEntity d = new CZJuShiConifgEntity(
            CZQMQiJuType.CHAIBU,
            CZQMQiPanType.ZHUANPAN,
            CZQMJuShiTheme.JINGDIAN,
            false,
            false,
            CZQMAnGanPaiFa.FEIBU,
            true,
            false,
            CZQMJiGongType.JIGONG2GONG,
            false,
            true,
            false,
            false,
            CZQMMaKongType.SHI,
            zhiRunTianShu9,
            CZQMLiuQinType.HIDE
        );
        d.feiPanZhiFuZhaoYi = true;
        d.kuoNangTianPanGanZiFei = true;
        d.showXingMenLiuQin = true;
        return d;
    }

    /**
     * JSON 缺少 {@code feiPanZhiFuZhaoYi}、{@code kuoNangTianPanGanZiFei}、{@code showXingMenLiuQin} 时置 true。
     * <p>
     * 缺少 {@code menGongWangShuaiType} 时：{@code menUseBaJieWangShuai} -> 八节，否则正五行。
     */
    public static void applyFeiPanKuoNangDefaultsIfAbsentInJson(JSONObject rawJson, CZJuShiConifgEntity entity) {
        // A null entity leaves nothing to fill; a null rawJson is treated as missing every key, so
        // all four defaults apply.
        if (entity == null) {
            return;
        }
        // Only the presence of the key counts, not its value, so a stored false survives and only
        // JSON without the key gets true.
        if (rawJson == null || !rawJson.containsKey("feiPanZhiFuZhaoYi")) {
            entity.feiPanZhiFuZhaoYi = true;
        }
        if (rawJson == null || !rawJson.containsKey("kuoNangTianPanGanZiFei")) {
            entity.kuoNangTianPanGanZiFei = true;
        }
        if (rawJson == null || !rawJson.containsKey("showXingMenLiuQin")) {
            entity.showXingMenLiuQin = true;
        }
        // Derives the code from the boolean already parsed into entity. For example, JSON
        // {"menUseBaJieWangShuai":true} with no menGongWangShuaiType yields 1, and false yields 0;
        // code 2 is never produced here.
        if (rawJson == null || !rawJson.containsKey("menGongWangShuaiType")) {
            entity.menGongWangShuaiType = entity.menUseBaJieWangShuai
                    ? MEN_GONG_WANG_SHUAI_BA_JIE
                    : MEN_GONG_WANG_SHUAI_ZHENG_WU_XING;
        }
    }

    /**
     * value runs from 1 to 11, one above the declaration position; displayNameRes is an Android
     * string resource id resolved through Context.getString.
     */
    public enum CZQMQiJuType {
        CHAIBU(1, 2131756455), ZHIRUN(2, 2131756458),
        MAOSHAN(3, 2131756456), YINPAN(4, 2131756457),
        KEJIAYANGPAN(5, 2131756441), KEJIAYINPAN(6, 2131756445),
        NIANJIA(7, 2131756449), YUEJIA(8, 2131756468),
        RIJIA(9, 2131756453), TAIYIRIJIA(10, 2131756463),
        SHANXIANGQIMEN(11, 2131756462);
        public final int value;
        public final int displayNameRes;

        CZQMQiJuType(int value, int displayNameRes) {
            this.value = value;
            this.displayNameRes = displayNameRes;
        }

        public int getValue() {
            return value;
        }

        public String getDisplayName(Context context) {
            return context.getString(displayNameRes);
        }

        /** 使用 App 上下文取资源*/
        public String getName() {
            return getDisplayName(AppContextHolder.getInstance().getAppContext());
        }

        /**
         * Takes a zero-based index, not a value: it looks for value == val + 1, so 0 gives CHAIBU
         * and 10 gives SHANXIANGQIMEN. Anything outside 0 to 10 gives null, which callers must
         * handle.
         */
        public static CZQMQiJuType getTypeByValue(int val) {
            for (CZQMQiJuType type : CZQMQiJuType.values()) {
                if (type.getValue() == (val + 1)) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum CZQMQiPanType {
        ZHUANPAN(1, 2131756471),
        FEIPAN(2, 2131756440),
        KUONANG(3, 2131756446);
        public final int value;
        public final int displayNameRes;

        CZQMQiPanType(int value, int displayNameRes) {
            this.value = value;
            this.displayNameRes = displayNameRes;
        }

        public int getValue() {
            return value;
        }

        public String getDisplayName(Context context) {
            return context.getString(displayNameRes);
        }

        /** 使用 App 上下文取资源*/
        public String getName() {
            return getDisplayName(AppContextHolder.getInstance().getAppContext());
        }

        /**
         * Uses the same zero-based lookup as CZQMQiJuType: 0 gives ZHUANPAN, 2 gives KUONANG, and
         * any other input gives null.
         */
        public static CZQMQiPanType getTypeByValue(int val) {
            for (CZQMQiPanType type : CZQMQiPanType.values()) {
                if (type.getValue() == (val + 1)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Codes run from 0 to 7 in declaration order; the is*Theme predicates above group these
     * constants.
     */
    public enum CZQMJuShiTheme {
        JINGDIAN(0), WUXING(1), SHIJIAHEILANCHUANREN(2), SHIJIAWUXINGCHUANREN(3),
        YINPANHEILAN(4), YINPANWUXING(5), YINPANTIANMENDIHUHEILAN(6), YINPANTIANMENDIHUWUXING(7);
        public final int value;

        public int getValue() {
            return this.value;
        }

        CZQMJuShiTheme(int value) {
            this.value = value;
        }
    }

    public enum CZQMJiGongType {
        JIGONG2GONG(0), YANG8YIN2(1);
        public final int value;

        CZQMJiGongType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Matches value directly, unlike the two lookups above: 0 gives JIGONG2GONG, 1 gives
         * YANG8YIN2, and anything else gives null.
         */
        public static CZQMJiGongType getTypeByValue(int val) {
            for (CZQMJiGongType type : CZQMJiGongType.values()) {
                if (type.getValue() == val) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum CZQMAnGanPaiFa {
        FEIBU(0), BAMEN(1), ZHUANBU(2), FEIBU2(3), FEIPANGANZHI(4);
        public final int value;

        CZQMAnGanPaiFa(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Resolves through SellaTecOptions instead of matching value within this enum.
         */
        public static CZQMAnGanPaiFa getTypeByValue(int val) {
            // The index is passed through unchanged, so the mapping and the result for
            // out-of-range input are decided by SellaTecOptions.
            return SellaTecOptions.getAnGanPaiFaWithIndex(val);
        }
    }

    public enum CZQMMaKongType {
        SHI(0), RI(1), YUE(2), NIAN(3);
        public final int value;

        CZQMMaKongType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Has no getValue or lookup method; the code is read from the public value field.
     */
    public enum CZQMLiuQinType {
        HIDE(0), SHOWLIUQIN(1), SHOWSHISHEN(2);
        public final int value;

        CZQMLiuQinType(int value) {
            this.value = value;
        }
    }

    // MARK: - Setter methods
    public CZJuShiConifgEntity setQiJuType(CZQMQiJuType qiJuType) {
        // Each setter returns this so calls chain, for example
        // getDefaultConfig().setQiPanType(CZQMQiPanType.FEIPAN).setJuShiTheme(CZQMJuShiTheme.WUXING).
        this.qiJuType = qiJuType;
        return this;
    }

    public CZJuShiConifgEntity setQiPanType(CZQMQiPanType qiPanType) {
        // Neither this setter nor setQiJuType recomputes anGanPaiFa; call autoSetAnGanPaiFa
        // afterwards if it should follow the new types.
        this.qiPanType = qiPanType;
        return this;
    }

    public CZJuShiConifgEntity setJuShiTheme(CZQMJuShiTheme juShiTheme) {
        this.juShiTheme = juShiTheme;
        return this;
    }

    public CZJuShiConifgEntity setShow12ZhangSheng(boolean show12ZhangSheng) {
        this.show12ZhangSheng = show12ZhangSheng;
        return this;
    }

    public CZJuShiConifgEntity setShowDiPanBaShen(boolean showDiPanBaShen) {
        this.showDiPanBaShen = showDiPanBaShen;
        return this;
    }

    public CZJuShiConifgEntity setAnGanPaiFa(CZQMAnGanPaiFa anGanPaiFa) {
        this.anGanPaiFa = anGanPaiFa;
        return this;
    }

    public CZJuShiConifgEntity setUseZaoWanZiShi(boolean useZaoWanZiShi) {
        this.useZaoWanZiShi = useZaoWanZiShi;
        return this;
    }

    public CZJuShiConifgEntity setPoMuXingShowRed(boolean poMuXingShowRed) {
        this.poMuXingShowRed = poMuXingShowRed;
        return this;
    }

    public CZJuShiConifgEntity setJiGongType(CZQMJiGongType jiGongType) {
        this.jiGongType = jiGongType;
        return this;
    }

    public CZJuShiConifgEntity setShowGongShuNeiWai(boolean showGongShuNeiWai) {
        this.showGongShuNeiWai = showGongShuNeiWai;
        return this;
    }

    public CZJuShiConifgEntity setFeiPanUseZhongMen(boolean feiPanUseZhongMen) {
        this.feiPanUseZhongMen = feiPanUseZhongMen;
        return this;
    }

    public CZJuShiConifgEntity setStartAutoQiJu(boolean startAutoQiJu) {
        this.startAutoQiJu = startAutoQiJu;
        return this;
    }

    public CZJuShiConifgEntity setXingMenShenJianHua(boolean xingMenShenJianHua) {
        this.xingMenShenJianHua = xingMenShenJianHua;
        return this;
    }

    public CZJuShiConifgEntity setMaKongType(CZQMMaKongType maKongType) {
        this.maKongType = maKongType;
        return this;
    }

    public CZJuShiConifgEntity setZhiRunTianShu(int zhiRunTianShu) {
        this.zhiRunTianShu = zhiRunTianShu;
        return this;
    }

    public CZJuShiConifgEntity setSiWeiGong12ZhangShengYinYangTag(boolean siWeiGong12ZhangShengYinYangTag) {
        this.siWeiGong12ZhangShengYinYangTag = siWeiGong12ZhangShengYinYangTag;
        return this;
    }

    public CZJuShiConifgEntity setMenUseBaJieWangShuai(boolean menUseBaJieWangShuai) {
        this.menUseBaJieWangShuai = menUseBaJieWangShuai;
        // Keeps the code in step with the boolean: true gives 1 and false gives 0, so setting
        // false on a config whose code was 2 drops it back to 0.
        this.menGongWangShuaiType = menUseBaJieWangShuai
                ? MEN_GONG_WANG_SHUAI_BA_JIE
                : MEN_GONG_WANG_SHUAI_ZHENG_WU_XING;
        return this;
    }

    public CZJuShiConifgEntity setMenGongWangShuaiType(int menGongWangShuaiType) {
        this.menGongWangShuaiType = menGongWangShuaiType;
        // Only code 1 sets the boolean true; 0, 2 or any other int set it false, and the int is
        // stored without checking.
        this.menUseBaJieWangShuai = (menGongWangShuaiType == MEN_GONG_WANG_SHUAI_BA_JIE);
        return this;
    }

    public CZJuShiConifgEntity setGongUseBaJieWangShuai(boolean gongUseBaJieWangShuai) {
        this.gongUseBaJieWangShuai = gongUseBaJieWangShuai;
        return this;
    }

    public CZJuShiConifgEntity setFeiPanZhiFuZhaoYi(boolean feiPanZhiFuZhaoYi) {
        this.feiPanZhiFuZhaoYi = feiPanZhiFuZhaoYi;
        return this;
    }

    public CZJuShiConifgEntity setKuoNangTianPanGanZiFei(boolean kuoNangTianPanGanZiFei) {
        this.kuoNangTianPanGanZiFei = kuoNangTianPanGanZiFei;
        return this;
    }

}
