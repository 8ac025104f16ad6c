/*
 * Turns five-element relations into the one-character strength words of a chart, and a stem in a
 * palace into its twelve-stage words. The element, door and star methods all reduce to
 * CZJuStaticDatas.getWuXingGuanXi on an element pair and then pick a word by relation. Doors go
 * through the element method, while stars use a table of their own. The stem method walks the
 * palace's branches in order, counting from the stem's birth branch forwards for yang stems and
 * backwards for yin stems. The class holds only constant tables and keeps no state.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.qiju.util;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZBaMen;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuXing;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZWuXing;

/**
 * 旺衰字：五行（宫、门）对令的旺相休囚死，九星的旺相休囚废，天干在宫中的十二长生。
 */
public final class CZWangShuaiUtil {

    /** 十二长生的单字，自长生起。 */
    private static final String[] ZHANG_SHENG = {"生", "沐", "冠", "临", "旺", "衰", "病", "死", "墓", "绝", "胎", "养"};
    /** 十干长生所在地支序号：甲亥 乙午 丙寅 丁酉 戊寅 己酉 庚巳 辛子 壬申 癸卯。 */
    private static final int[] CHANG_SHENG_ZHI = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};

    /**
     * No instances: every member is static.
     */
    private CZWangShuaiUtil() {
    }

    /** 五行 wx 于令 lingWx：当令旺，令生相，生令休，克令囚，令克死。 */
    public static String getWuXingWangShuai(CZWuXing wx, CZWuXing lingWx) {
        // A missing element or missing 令 gives an empty string, not a word.
        if (wx == null || lingWx == null) return "";
        // The relation is taken of wx against lingWx, in that order, and each relation maps to
        // exactly one word.
        switch (CZJuStaticDatas.getWuXingGuanXi(wx, lingWx)) {
            case Tong:
                return "旺";
            case ShengWo:
                return "相";
            case WoSheng:
                return "休";
            case WoKe:
                return "囚";
            // Any relation not listed above falls here and reads as 死.
            default:
                return "死";
        }
    }

    /** 门于令（月支、日支或宫的五行）的旺相休囚死；zhongAsSi 时中门按死门计。 */
    public static String getMenWangShuai(CZBaMen men, CZWuXing lingWx, boolean zhongAsSi) {
        if (men == null) return "";
        // With zhongAsSi false, ZHONG keeps its own element. A null lingWx still yields "" through
        // getWuXingWangShuai.
        if (zhongAsSi && men == CZBaMen.ZHONG) men = CZBaMen.SI;
        return getWuXingWangShuai(men.wuXing, lingWx);
    }

    /** 九星旺衰：同我相，我生旺，生我废，我克休，克我囚。 */
    public static String getJiuXingWangShuai(CZJiuXing xing, CZWuXing lingWx) {
        if (xing == null || lingWx == null) return "";
        // Same relation as for elements, but with the star table, so equal elements give 相 here
        // where they give 旺 for elements.
        switch (CZJuStaticDatas.getWuXingGuanXi(xing.wuXing, lingWx)) {
            case Tong:
                return "相";
            case WoSheng:
                return "旺";
            case ShengWo:
                return "废";
            case WoKe:
                return "休";
            default:
                return "囚";
        }
    }

    /**
     * 天干在宫中所临地支的十二长生（每支一字，按宫的地支次序）；六仪击刑时前加“刑”；中宫为空串。
     */
    public static String getGanWangShuai(CZTianGan gan, CZJiuGong gong) {
        // A palace with no branch array, such as the centre, yields an empty string.
        if (gan == null || gong == null || gong.arrDiZhi == null) return "";
        StringBuilder sb = new StringBuilder();
        // The 刑 mark goes before the stage characters, so the result reads e.g. "刑冠".
        if (isJiXing(gan, gong)) sb.append("刑");
        for (CZDiZhi zhi : gong.arrDiZhi) {
            // Example: 甲 (value 0) has birth branch 11; for 子 (value 0) step = 0 − 11 = −11, which
            // normalises to 1, so the word is 沐.
            int start = CHANG_SHENG_ZHI[gan.value];
            // 阳干顺行，阴干逆行
            int step = gan.value % 2 == 0 ? zhi.value - start : start - zhi.value;
            // Java's % keeps the sign of the dividend, so the extra +12 and second % keep the
            // index in 0..11.
            sb.append(ZHANG_SHENG[((step % 12) + 12) % 12]);
        }
        return sb.toString();
    }

    /** 六仪击刑：戊临震、己临坤、庚临艮、辛临离、壬癸临巽。 */
    private static boolean isJiXing(CZTianGan gan, CZJiuGong gong) {
        switch (gan) {
            case TIAN_GAN_WU:
                return gong == CZJiuGong.JIU_GONG_ZHEN;
            case TIAN_GAN_JI:
                return gong == CZJiuGong.JIU_GONG_KUN;
            case TIAN_GAN_GENG:
                return gong == CZJiuGong.JIU_GONG_GEN;
            case TIAN_GAN_XIN:
                return gong == CZJiuGong.JIU_GONG_LI;
            case TIAN_GAN_REN:
            case TIAN_GAN_GUI:
                return gong == CZJiuGong.JIU_GONG_XUN;
            default:
                return false;
        }
    }
}
