/*
 * Builds the list of stem and branch relation labels for one palace of a chart entity.
 * getRelations collects up to four non-null stems from the entity and wraps each in a GanZhiPair
 * together with the entity's xunShouDunGan. Each unordered pair of stems is then checked for stem
 * clash and combine and, through getBranch, for branch clash, punishment, harm and combine. Each
 * stem is also checked against every branch in the palace's arrDiZhi. All helpers are static and
 * stateless; they only append to the caller's list, and getRelations removes duplicates at the
 * end.
 */
package app.sellatec.relation;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 干支关系识别
 */
public class GanZhiRelations {

    /**
     * Holds one stem of a palace together with the palace's dun stem, so that relation checks can
     * tell whether this stem stands in for JIA. Every pair built by getRelations has a non-null
     * stem, which the name methods rely on.
     */
    public static class GanZhiPair {
        public CZJuStaticDatas.CZTianGan stem; // 天盘或地盘的干
        public CZJuStaticDatas.CZTianGan dunGan; // 旬首遁干

        public GanZhiPair(CZJuStaticDatas.CZTianGan stem, CZJuStaticDatas.CZTianGan dunGan) {
            this.stem = stem;
            this.dunGan = dunGan;
        }

        public String getDisplayName() {
            // A stem counts as dun only when it is the same constant as dunGan; with a null dunGan
            // the plain name is always returned.
            if (dunGan != null && stem == dunGan) {
                return "甲遁" + stem.name;
            }
            return stem.name;
        }

        public String getStemName() {
            return stem.name;
        }

        /**
         * Only WU, JI, GENG, XIN, REN and GUI have a branch here; every other stem, JIA included,
         * yields null, and callers skip all branch relations for it.
         */
        public CZJuStaticDatas.CZDiZhi getBranch() {
            if (stem == null) return null;
            switch (stem) {
                case TIAN_GAN_WU: return CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI;
                case TIAN_GAN_JI: return CZJuStaticDatas.CZDiZhi.DI_ZHI_XU;
                case TIAN_GAN_GENG: return CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN;
                case TIAN_GAN_XIN: return CZJuStaticDatas.CZDiZhi.DI_ZHI_WU;
                case TIAN_GAN_REN: return CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN;
                case TIAN_GAN_GUI: return CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN;
                default: return null;
            }
        }

        /**
         * The flag comes from the caller, so a pair can be shown by its plain name even when it is
         * dun.
         */
        public String describe(boolean isDunGan) {
            return isDunGan ? getDisplayName() : getStemName();
        }
    }

    /**
     * Chooses which side of a JIA relation is printed first. p1 is taken as the JIA side when it
     * is dun or literally JIA, otherwise p2 is.
     */
    public static String selectStemLabel(GanZhiPair p1, boolean p1IsDun, GanZhiPair p2, boolean p2IsDun) {
        if (p1IsDun || p1.stem == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) {
            return p1.describe(p1IsDun);
        }
        return p2.describe(p2IsDun);
    }

    /**
     * Returns the name of the side selectStemLabel did not pick, so the two together read as JIA
     * side, relation, other side.
     */
    public static String selectStemName(GanZhiPair p1, boolean p1IsDun, GanZhiPair p2, boolean p2IsDun) {
        if (p1IsDun || p1.stem == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) {
            return p2.getStemName();
        }
        return p1.getStemName();
    }

    /**
     * 获取某一宫的所有干支关系
     */
    public static List<String> getRelations(CZGongDataEntity entity) {
        List<String> relations = new ArrayList<>();
        // A null entity gives an empty list, never null.
        if (entity == null) return relations;

        CZJuStaticDatas.CZJiuGong gongType = entity.getGongType();
        // The ZHONG palace is skipped entirely and gets no relations.
        if (gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) return relations;

        List<GanZhiPair> pairs = new ArrayList<>();
        // Each stem is paired with the same dun stem, so any of the four can be flagged as dun
        // when it equals xunShouDunGan.
        if (entity.getTianPanGan() != null) pairs.add(new GanZhiPair(entity.getTianPanGan(), entity.xunShouDunGan));
        if (entity.getTianPanJiGan() != null) pairs.add(new GanZhiPair(entity.getTianPanJiGan(), entity.xunShouDunGan));
        if (entity.getDiPanGan() != null) pairs.add(new GanZhiPair(entity.getDiPanGan(), entity.xunShouDunGan));
        if (entity.getDiPanJiGan() != null) pairs.add(new GanZhiPair(entity.getDiPanJiGan(), entity.xunShouDunGan));

        // 宫内各干两两之间的关系
        for (int i = 0; i < pairs.size(); i++) {
            for (int j = i + 1; j < pairs.size(); j++) {
                GanZhiPair p1 = pairs.get(i);
                GanZhiPair p2 = pairs.get(j);
                addStemRelations(p1, p2, relations);
                addPairRelations(p1, p2, relations);
            }
        }

        // 干与宫位地支的关系
        CZJuStaticDatas.CZDiZhi[] palaceBranches = gongType.arrDiZhi;
        // A palace type with no branch array gets only the stem-to-stem relations.
        if (palaceBranches != null) {
            for (GanZhiPair pair : pairs) {
                addPalaceRelations(pair, palaceBranches, relations);
            }
        }

        // The same label can be produced more than once, for example when two of the four stems
        // are equal. LinkedHashSet drops repeats and keeps the order in which each label first
        // appeared.
        return new ArrayList<>(new LinkedHashSet<>(relations));
    }

    /**
     * Clash and combine are tested on their own, so one pair can add a label for each. For either
     * test, a JIA match takes precedence over the fixed table.
     */
    public static void addStemRelations(GanZhiPair p1, GanZhiPair p2, List<String> relations) {
        CZJuStaticDatas.CZTianGan g1 = p1.stem;
        CZJuStaticDatas.CZTianGan g2 = p2.stem;
        // The dun flags let a stem equal to the dun stem match JIA in matchStemPair. Example: with
        // dunGan WU and stems WU and GENG, the WU side is dun, so the JIA and GENG clash matches.
        // The label is then "甲遁" plus WU's name, then "冲", then GENG's name.
        boolean p1IsDun = p1.dunGan != null && g1 == p1.dunGan;
        boolean p2IsDun = p2.dunGan != null && g2 == p2.dunGan;

        // 冲
        if (matchStemPair(g1, p1IsDun, g2, p2IsDun, CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG)) {
            relations.add(selectStemLabel(p1, p1IsDun, p2, p2IsDun) + "冲" + selectStemName(p1, p1IsDun, p2, p2IsDun));
        } else {
            // The fixed clash table is reached only when the JIA and GENG test fails. It ignores
            // the dun flags.
            String desc = getStemClashDesc(g1, g2);
            if (desc != null) {
                relations.add(desc);
            }
        }

        // 合
        if (matchStemPair(g1, p1IsDun, g2, p2IsDun, CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA, CZJuStaticDatas.CZTianGan.TIAN_GAN_JI)) {
            relations.add(selectStemLabel(p1, p1IsDun, p2, p2IsDun) + "合" + selectStemName(p1, p1IsDun, p2, p2IsDun));
        } else {
            String desc = getStemCombineDesc(g1, g2);
            if (desc != null) {
                relations.add(desc);
            }
        }
    }

    /**
     * Tests whether g1 and g2 are the pair left and right in either order. A side flagged as dun
     * also satisfies JIA, but only where left or right is JIA.
     */
    public static boolean matchStemPair(
            CZJuStaticDatas.CZTianGan g1,
            boolean g1IsDun,
            CZJuStaticDatas.CZTianGan g2,
            boolean g2IsDun,
            CZJuStaticDatas.CZTianGan left,
            CZJuStaticDatas.CZTianGan right
    ) {
        boolean directMatch =
                (g1 == left || (left == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA && g1IsDun)) &&
                        (g2 == right || (right == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA && g2IsDun));
        if (directMatch) {
            return true;
        }

        // Swapped order, so that callers need not put the stems in a fixed order.
        return (g2 == left || (left == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA && g2IsDun)) &&
                (g1 == right || (right == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA && g1IsDun));
    }

    /**
     * Returns a fixed clash label for YI and XIN, REN and BING, or GUI and DING in either order.
     * It returns null when none match.
     */
    public static String getStemClashDesc(CZJuStaticDatas.CZTianGan g1, CZJuStaticDatas.CZTianGan g2) {
        if (matchStemPair(g1, false, g2, false, CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN)) {
            return "乙与辛相冲";
        }
        if (matchStemPair(g1, false, g2, false, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING)) {
            return "壬与丙相冲";
        }
        if (matchStemPair(g1, false, g2, false, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING)) {
            return "癸与丁相冲";
        }
        return null;
    }

    /**
     * Returns a fixed combine label, which includes the resulting element, for four stem pairs in
     * either order. It returns null otherwise.
     */
    public static String getStemCombineDesc(CZJuStaticDatas.CZTianGan g1, CZJuStaticDatas.CZTianGan g2) {
        if (matchStemPair(g1, false, g2, false, CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG)) {
            return "乙与庚合金";
        }
        if (matchStemPair(g1, false, g2, false, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN)) {
            return "丙与辛合水";
        }
        if (matchStemPair(g1, false, g2, false, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN)) {
            return "丁与壬合木";
        }
        if (matchStemPair(g1, false, g2, false, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI)) {
            return "戊与癸合火";
        }
        return null;
    }

    /**
     * Maps both stems to branches through getBranch and compares the branches. Each label is the
     * branch name followed by the stem name. More than one of clash, punishment, harm and combine
     * can apply to the same pair.
     */
    public static void addPairRelations(GanZhiPair p1, GanZhiPair p2, List<String> relations) {
        CZJuStaticDatas.CZDiZhi b1 = p1.getBranch();
        CZJuStaticDatas.CZDiZhi b2 = p2.getBranch();
        // Stems without a branch mapping produce no branch relations.
        if (b1 == null || b2 == null) {
            return;
        }

        String s1 = b1.name + p1.stem.name;
        String s2 = b2.name + p2.stem.name;
        if (isBranchClash(b1, b2)) {
            relations.add(s1 + "冲" + s2);
        }
        if (isBranchPunish(b1, b2)) {
            // Equal branches reach this point only for CHEN, WU, YOU or HAI, and then the two
            // strings are joined and tagged as self-punishment.
            relations.add(b1 == b2 ? s1 + s2 + "自刑" : s1 + "刑" + s2);
        }
        if (isBranchHarm(b1, b2)) {
            relations.add(s1 + "害" + s2);
        }
        // Only whether an element exists is used; which element it is never reaches the label.
        String combineElement = getBranchCombineElement(b1, b2);
        if (combineElement != null) {
            relations.add(s1 + "合" + s2);
        }
    }

    /**
     * Compares one stem's branch with each palace branch. Clash labels put the palace first, and
     * the other labels put the stem first. A stem whose branch equals a self-punishing palace
     * branch gets a plain "刑" label here, not "自刑".
     */
    public static void addPalaceRelations(GanZhiPair pair, CZJuStaticDatas.CZDiZhi[] palaceBranches, List<String> relations) {
        CZJuStaticDatas.CZDiZhi pairBranch = pair.getBranch();
        if (pairBranch == null) return;

        String s1 = pairBranch.name + pair.stem.name;
        for (CZJuStaticDatas.CZDiZhi palaceBranch : palaceBranches) {
            String palaceStr = "宫" + palaceBranch.name;
            if (isBranchClash(pairBranch, palaceBranch)) {
                relations.add(palaceStr + "冲" + s1);
            }
            if (isBranchPunish(pairBranch, palaceBranch)) {
                relations.add(s1 + "刑" + palaceStr);
            }
            if (isBranchHarm(pairBranch, palaceBranch)) {
                relations.add(s1 + "害" + palaceStr);
            }
            if (getBranchCombineElement(pairBranch, palaceBranch) != null) {
                relations.add(s1 + "合" + palaceStr);
            }
        }
    }

    /**
     * Two branches clash when their value fields differ by exactly 6. abs makes the test
     * symmetric, and equal branches never clash.
     */
    public static boolean isBranchClash(CZJuStaticDatas.CZDiZhi b1, CZJuStaticDatas.CZDiZhi b2) {
        return Math.abs(b1.value - b2.value) == 6;
    }

    /**
     * Checks six unordered branch pairs and returns the element for the first match. ZI with CHOU
     * and WU with WEI both give the same element. It returns null for no match or for equal
     * branches.
     */
    public static String getBranchCombineElement(CZJuStaticDatas.CZDiZhi b1, CZJuStaticDatas.CZDiZhi b2) {
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU)) {
            return "土";
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI)) {
            return "木";
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU)) {
            return "火";
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU)) {
            return "金";
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN)) {
            return "水";
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WU && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WU && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI)) {
            return "土";
        }
        return null;
    }

    /**
     * Six unordered branch pairs count as harm. Every test checks both orders, so the argument
     * order does not matter.
     */
    public static boolean isBranchHarm(CZJuStaticDatas.CZDiZhi b1, CZJuStaticDatas.CZDiZhi b2) {
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WU) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WU)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI)) {
            return true;
        }
        return (b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU);
    }

    /**
     * The mixed pairs are checked first, so the b1 == b2 branch below is reached only for equal or
     * unrelated branches. A branch punishes itself only if it is CHEN, WU, YOU or HAI; any other
     * equal pair, such as ZI with ZI, returns false.
     */
    public static boolean isBranchPunish(CZJuStaticDatas.CZDiZhi b1, CZJuStaticDatas.CZDiZhi b2) {
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_XU && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI)) {
            return true;
        }
        if ((b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI && b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU) ||
                (b2 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI && b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU)) {
            return true;
        }
        if (b1 == b2) {
            return b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN ||
                    b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_WU ||
                    b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU ||
                    b1 == CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI;
        }
        return false;
    }
}
