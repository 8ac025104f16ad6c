/*
 * Holds fixed lists of Chinese option labels and converts configuration enums, or list indexes,
 * into labels or back into enums. Several converters turn an enum's getValue() into a list
 * position, so each list's order is part of that mapping and must stay aligned with those values.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class SellaTecOptions {
    /**
     * Arrays.asList makes these lists fixed-size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> qiJuFangShi = Arrays.asList(
        "时家拆补",
        "时家置闰",
        "时家茅山",
        "时家阴盘",
        "分家阳盘",
        "刻家阴盘"
    );

    public static final List<String> qiPanFangShi = Arrays.asList(
        "转盘",
        "飞盘",
        "括囊"
    );

    /**
     * The positions in this list are chosen by the switch in getAnGanPaiFaStr, not by the enum's
     * declaration order.
     */
    public static final List<String> anGanPaiFa = Arrays.asList(
        "时干找值使飞布,遇地盘相同入中",
        "时干找值使飞布,遇宫内有时干则入中",
        "八门地盘携带之干(转盘有效)",
        "时干加值使转天盘,遇伏吟入中(阴盘常用)",
        "暗天干地支飞布法(飞盘常用)"
    );

    public static final List<String> jiGongFangShi = Arrays.asList(
        "统一寄坤二宫",
        "阳遁寄艮八宫、阴遁寄坤二宫"
    );

    public static final List<String> yinYangDun = Arrays.asList(
        "阴遁", "阳遁"
    );

    public static final List<String> juShu = Arrays.asList(
        "一局", "二局", "三局", "四局", "五局", "六局", "七局", "八局", "九局"
    );

    public static String getAnGanPaiFaStr(CZJuShiConifgEntity.CZQMAnGanPaiFa anGanPaiFaEnum) {
        // i starts at 0, so any constant the switch does not list shows the first label, and a
        // null argument throws NullPointerException at the switch. Example: FEIBU2 sets i = 1 and
        // returns the second label.
        int i = 0;
        switch (anGanPaiFaEnum) {
            case FEIBU:
                i = 0;
                break;
            case BAMEN:
                i = 2;
                break;
            case ZHUANBU:
                i = 3;
                break;
            case FEIBU2:
                i = 1;
                break;
            case FEIPANGANZHI:
                i = 4;
                break;
        }
        return anGanPaiFa.get(i);
    }

    public static CZJuShiConifgEntity.CZQMAnGanPaiFa getAnGanPaiFaWithIndex(int index) {
        // Indexes outside 0 to 4, including negatives, fall back to FEIBU instead of failing.
        switch (index) {
            case 0:
                return CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU;
            case 1:
                return CZJuShiConifgEntity.CZQMAnGanPaiFa.BAMEN;
            case 2:
                return CZJuShiConifgEntity.CZQMAnGanPaiFa.ZHUANBU;
            case 3:
                return CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU2;
            case 4:
                return CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIPANGANZHI;
            default:
                return CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU;

        }
    }

    public static String getJiGongFangShiStr(CZJuShiConifgEntity.CZQMJiGongType type) {
        // Uses getValue() directly as the position, unlike the two methods below: a value of 0
        // gives the first label, and any value outside 0 to 1 throws IndexOutOfBoundsException.
        return jiGongFangShi.get(type.getValue());
    }

    public static String getQiJuFangShiStr(CZJuShiConifgEntity.CZQMQiJuType qmQiJuType) {
        // Shifts the value down by one: a value of 1 gives the first label and 6 the last, and
        // anything outside 1 to 6 throws IndexOutOfBoundsException.
        int i = qmQiJuType.getValue() - 1;
        return qiJuFangShi.get(i);
    }

    public static String getQiPanFangShiStr(CZJuShiConifgEntity.CZQMQiPanType qmQiPanType) {
        // Uses the same shift over three labels, so the valid values are 1 to 3.
        int i = qmQiPanType.getValue() - 1;
        return qiPanFangShi.get(i);
    }

    /**
     * Tries to get the localized display name corresponding to a Chinese symbol
     * @param context
     * @param symbol the Chinese symbol
     * @return Localized name if mapping exists, otherwise the symbol itself
     */
    public static String getSymbolDisplayName(Context context, String symbol) {
        // A null symbol returns null before the context is used.
        if (symbol == null) return null;
        int strId;
        // Matching is by exact string, so the one-character keys and the two-character keys are
        // separate cases. Each listed key maps to a fixed resource id that is passed to
        // context.getString.
        switch (symbol) {
            case "\u4F24":
                strId = 2131756511;
                break;
            case "\u51B2":
                strId = 2131756502;
                break;
            case "\u5F00":
                strId = 2131756509;
                break;
            case "\u60CA":
                strId = 2131756506;
                break;
            case "\u8F85":
                strId = 2131756504;
                break;
            case "\u9634":
                strId = 2131756519;
                break;
            case "\u9648":
                strId = 2131756501;
                break;
            case "\u4E2D\u5BAB":
                strId = 2131756520;
                break;
            case "\u4E2D\u95E8":
                strId = 2131756521;
                break;
            case "\u4F11\u95E8":
                strId = 2131756518;
                break;
            case "\u4F24\u95E8":
                strId = 2131756512;
                break;
            case "\u52FE\u9648":
                strId = 2131756505;
                break;
            case "\u5929\u51B2":
                strId = 2131756516;
                break;
            case "\u5929\u8F85":
                strId = 2131756517;
                break;
            case "\u592A\u9634":
                strId = 2131756515;
                break;
            case "\u5F00\u95E8":
                strId = 2131756510;
                break;
            case "\u60CA\u95E8":
                strId = 2131756507;
                break;
            case "\u666F\u95E8":
                strId = 2131756508;
                break;
            case "\u675C\u95E8":
                strId = 2131756503;
                break;
            case "\u6B7B\u95E8":
                strId = 2131756514;
                break;
            case "\u751F\u95E8":
                strId = 2131756513;
                break;
            default:
                // An unmatched symbol comes back unchanged without touching the context, so a null
                // context only fails for listed symbols.
                return symbol;
        }
        return context.getString(strId);
    }
}
