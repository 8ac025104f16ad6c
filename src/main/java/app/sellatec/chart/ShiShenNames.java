/*
 * Turns a pair of five-element values into a short Chinese label, using the relation
 * CZJuStaticDatas.getWuXingGuanXi reports for the pair, with yin-yang also weighed in getShiShen;
 * each label is two characters split by a newline.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

public class ShiShenNames {
    public static String getShiShen(CZJuStaticDatas.CZWuXing wx1, CZJuStaticDatas.CZWuXing wx2,
                                    CZJuStaticDatas.CZYinYang yy1, CZJuStaticDatas.CZYinYang yy2) {
        CZJuStaticDatas.CZWuXingGuanXi relation = CZJuStaticDatas.getWuXingGuanXi(wx1, wx2);
        // Matching yin-yang picks the first label set and differing yin-yang the second, giving
        // ten labels across the five relations.
        if (yy1 == yy2) {
            switch (relation) {
                case Tong:
                    return "比\n肩";
                case ShengWo:
                    return "偏\n印";
                case WoSheng:
                    return "食\n神";
                case WoKe:
                    return "偏\n财";
                case KeWo:
                    return "七\n杀";
                // A relation outside the five cases yields a single space rather than null.
                default:
                    return " ";
            }
        } else {
            switch (relation) {
                case Tong:
                    return "劫\n财";
                case ShengWo:
                    return "正\n印";
                case WoSheng:
                    return "伤\n官";
                case WoKe:
                    return "正\n财";
                case KeWo:
                    return "正\n官";
                default:
                    return " ";
            }
        }
    }

    /**
     * Uses the same relation lookup, but yin-yang plays no part, so each relation has exactly one
     * label.
     */
    public static String getLiuQin(CZJuStaticDatas.CZWuXing wx1, CZJuStaticDatas.CZWuXing wx2) {
        CZJuStaticDatas.CZWuXingGuanXi relation = CZJuStaticDatas.getWuXingGuanXi(wx1, wx2);
        switch (relation) {
            case Tong:
                return "兄\n弟";
            case ShengWo:
                return "父\n母";
            case WoSheng:
                return "子\n孙";
            case WoKe:
                return "妻\n财";
            case KeWo:
                return "官\n鬼";
            default:
                return " ";
        }
    }
}
