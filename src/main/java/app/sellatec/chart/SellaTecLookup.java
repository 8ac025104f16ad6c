/*
 * Turns a door or palace plus a solar-term index into a one-character word for the chart. Callers
 * go through resolveWord or resolveWordPlain, which choose by mode between three words: the 五行
 * relation word of palace and door, the eight-node table word, or the door's 旺衰 from
 * CZWangShuaiUtil. phaseWord serves palaces directly. The eight-node table is reached via
 * toPalaceIndex, which folds the index into a column 0..7, and via menIndex or menIndexPlain,
 * which give the row as the door's home palace number. No state is kept, and every method is
 * static.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

/**
 * 奇门门、宫旺衰字与门宫五行关系字的查表工具。
 * 宫序号：0 坎,1 坤,2 震,3 巽,4 中,5 乾,6 兑,7 艮,8 离。
 */
public final class SellaTecLookup {

    /**
     * Palace number of 中宫; phaseWord returns null for it before any table lookup.
     */
    private static final int CENTER = 4;

    /** 序号 0..23 每三个一组归入八节 0..7（3..5 为 0，……，0..2 为 7）；超出范围返回 -1。 */
    public static int toPalaceIndex(int hour) {
        // Groups start at 3, not 0: for example 4 gives column 0 and 22 gives 6, while 0..2 wrap
        // round to the last column, 7.
        if (hour >= 3 && hour <= 5) return 0;
        if (hour >= 6 && hour <= 8) return 1;
        if (hour >= 9 && hour <= 11) return 2;
        if (hour >= 12 && hour <= 14) return 3;
        if (hour >= 15 && hour <= 17) return 4;
        if (hour >= 18 && hour <= 20) return 5;
        if (hour >= 21 && hour <= 23) return 6;
        if (hour >= 0 && hour <= 2) return 7;
        // Negative values and values above 23 fall through to -1, which both lookupWord and
        // phaseWord turn into null.
        return -1;
    }

    /** 将八门映射到其本宫序号；中门按死门计，无对应时返回 -1。 */
    public static int menIndex(CZJuStaticDatas.CZBaMen men) {
        if (men == null) return -1;
        // 中门 has no home palace of its own, so it borrows 死门's row 1; the reassignment only
        // affects this local parameter.
        if (men == CZJuStaticDatas.CZBaMen.ZHONG) men = CZJuStaticDatas.CZBaMen.SI;
        return switch (men) {
            case XIU -> 0;
            case SHENG -> 7;
            case SHANG -> 2;
            case DU -> 3;
            case JING_LI -> 8;
            case SI -> 1;
            case JING_DUI -> 6;
            case KAI -> 5;
            // Any other door gives -1, which resolveWord reads as "no table row" and falls back to
            // wangShuaiWord.
            default -> -1;
        };
    }

    /** 以宫序号 row 与节气序号查八节旺衰字；查不到返回 null。 */
    public static String lookupWord(int row, int hour) {
        // Example: 伤门 gives row 2 and index 4 gives column 0, so the result is tableWord(0, 2),
        // which is "相".
        int col = toPalaceIndex(hour);
        // A negative row or column means nothing to look up; tableWord itself also yields null for
        // row 4 or any row above 8.
        if (col < 0 || row < 0) return null;
        return tableWord(col, row);
    }

    /** 五行关系字：依宫五行与门五行的生克关系；中门按死门计。 */
    public static String wuXingWord(
            CZJuStaticDatas.CZBaMen men,
            CZJuStaticDatas.CZJiuGong gong
    ) {
        if (men == null || gong == null) return "";
        if (men == CZJuStaticDatas.CZBaMen.ZHONG) men = CZJuStaticDatas.CZBaMen.SI;
        // The relation is taken from the palace's side, its 五行 against the door's 五行; any relation
        // outside the five cases gives an empty string.
        return switch (CZJuStaticDatas.getWuXingGuanXi(gong.wuXing, men.wuXing)) {
            case ShengWo -> "相";
            case WoSheng -> "义";
            case KeWo -> "迫";
            case WoKe -> "制";
            case Tong -> "和";
            default -> "";
        };
    }

    /** 按八节序号 col（0..7）与宫序号 row 取旺衰字；中宫(4)无字。 */
    private static String tableWord(int col, int row) {
        // Outer switch on the column, inner switch on the row; no inner switch has a case 4, so 中宫
        // always falls to null.
        return switch (col) {
            case 0 -> switch (row) {
                case 0 -> "废";
                case 1 -> "死";
                case 2 -> "相";
                case 3 -> "胎";
                case 5 -> "休";
                case 6 -> "囚";
                case 7 -> "旺";
                case 8 -> "没";
                default -> null;
            };
            case 1 -> switch (row) {
                case 0 -> "休";
                case 1 -> "没";
                case 2 -> "旺";
                case 3 -> "相";
                case 5 -> "囚";
                case 6 -> "死";
                case 7 -> "废";
                case 8 -> "胎";
                default -> null;
            };
            case 2 -> switch (row) {
                case 0 -> "囚";
                case 1 -> "胎";
                case 2 -> "废";
                case 3 -> "旺";
                case 5 -> "死";
                case 6 -> "没";
                case 7 -> "休";
                case 8 -> "相";
                default -> null;
            };
            case 3 -> switch (row) {
                case 0 -> "死";
                case 1 -> "相";
                case 2 -> "休";
                case 3 -> "废";
                case 5 -> "没";
                case 6 -> "胎";
                case 7 -> "囚";
                case 8 -> "旺";
                default -> null;
            };
            case 4 -> switch (row) {
                case 0 -> "没";
                case 1 -> "旺";
                case 2 -> "囚";
                case 3 -> "休";
                case 5 -> "胎";
                case 6 -> "相";
                case 7 -> "死";
                case 8 -> "废";
                default -> null;
            };
            case 5 -> switch (row) {
                case 0 -> "胎";
                case 1 -> "废";
                case 2 -> "死";
                case 3 -> "囚";
                case 5 -> "相";
                case 6 -> "旺";
                case 7 -> "没";
                case 8 -> "休";
                default -> null;
            };
            case 6 -> switch (row) {
                case 0 -> "相";
                case 1 -> "休";
                case 2 -> "没";
                case 3 -> "死";
                case 5 -> "旺";
                case 6 -> "废";
                case 7 -> "胎";
                case 8 -> "囚";
                default -> null;
            };
            case 7 -> switch (row) {
                case 0 -> "旺";
                case 1 -> "囚";
                case 2 -> "胎";
                case 3 -> "没";
                case 5 -> "废";
                case 6 -> "休";
                case 7 -> "相";
                case 8 -> "死";
                default -> null;
            };
            default -> null;
        };
    }

    /** 按 mode 取门的字：2 为五行关系，1 为八节旺衰（查不到则回退），其余为旺衰；中门按死门计。 */
    public static String resolveWord(
            CZJuStaticDatas.CZBaMen men,
            CZJuStaticDatas.CZJiuGong gong,
            int mode,
            Integer monthChartIndex
    ) {
        if (men == null || gong == null) return "";
        // Mode 2 ignores monthChartIndex entirely.
        if (mode == 2) return wuXingWord(men, gong);
        // Mode 1 needs both a non-null index and a table hit; if either is missing, the code drops
        // through to the plain 旺衰 word below, as do modes other than 1 and 2.
        if (mode == 1 && monthChartIndex != null) {
            int row = menIndex(men);
            if (row >= 0) {
                String fromTable = lookupWord(row, monthChartIndex);
                if (fromTable != null) return fromTable;
            }
        }
        // men is still the caller's value here, since menIndex only changed its own parameter, so
        // 中门 is folded to 死门 a second time for the 旺衰 lookup.
        return wangShuaiWord(men == CZJuStaticDatas.CZBaMen.ZHONG ? CZJuStaticDatas.CZBaMen.SI : men, gong);
    }

    /** 同 resolveWord，但八节表与旺衰不把中门折算为死门。 */
    public static String resolveWordPlain(
            CZJuStaticDatas.CZBaMen men,
            CZJuStaticDatas.CZJiuGong gong,
            int mode,
            Integer monthChartIndex
    ) {
        if (men == null || gong == null) return "";
        // wuXingWord still folds 中门 to 死门, so mode 2 gives the same word here as in resolveWord.
        if (mode == 2) return wuXingWord(men, gong);
        if (mode == 1 && monthChartIndex != null) {
            // menIndexPlain returns -1 for 中门, so 中门 never reaches the table in this method and
            // goes straight to wangShuaiWord unchanged.
            int row = menIndexPlain(men);
            if (row >= 0) {
                String fromTable = lookupWord(row, monthChartIndex);
                if (fromTable != null) return fromTable;
            }
        }
        return wangShuaiWord(men, gong);
    }

    /** 门在宫中的旺衰字；中宫返回空串。 */
    public static String wangShuaiWord(
            CZJuStaticDatas.CZBaMen men,
            CZJuStaticDatas.CZJiuGong gong
    ) {
        if (men == null || gong == null) return "";
        // 中宫 is checked first, so CZWangShuaiUtil is never asked about it.
        if (gong == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) return "";
        return cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.qiju.util.CZWangShuaiUtil.getMenWangShuai(men, gong.wuXing, false);
    }

    /** 宫的八节旺衰字：按宫序号与节气序号查表；中宫或查不到返回 null。 */
    public static String phaseWord(int palaceIndex, int monthChartIndex) {
        // GongLabelFormatter passes a palace's value here and falls back to its own 五行 旺衰 word
        // when this returns null.
        if (palaceIndex == CENTER) return null;
        int col = toPalaceIndex(monthChartIndex);
        if (col < 0) return null;
        return tableWord(col, palaceIndex);
    }

    /**
     * Same mapping as menIndex but without folding 中门, which therefore lands in the default case
     * and returns -1.
     */
    public static int menIndexPlain(CZJuStaticDatas.CZBaMen men) {
        if (men == null) return -1;
        return switch (men) {
            case XIU -> 0;
            case SHENG -> 7;
            case SHANG -> 2;
            case DU -> 3;
            case JING_LI -> 8;
            case SI -> 1;
            case JING_DUI -> 6;
            case KAI -> 5;
            default -> -1;
        };
    }
}
