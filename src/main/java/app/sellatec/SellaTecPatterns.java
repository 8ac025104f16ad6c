/*
 * Collects pattern entries, each a title plus text, for a whole chart and for a single palace.
 * Whole-chart checks scan every palace's star and door values. Palace checks compare the heaven
 * and earth stems, door, god and palace type, and fetch texts from the lookup tables.
 * getAllPatterns is the base list for a palace, buildDetailList extends it, and collectEntries
 * appends the whole-chart list; the remaining public methods delegate to these. Every list builder
 * returns a new mutable list, empty rather than null when input is missing.
 */
package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZBaMen;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZBaShen;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 奇门格局判断与宫位解析：整盘格局（伏吟、反吟、五不遇时、时干入墓）与各宫格局（天地盘干组合、
 * 三奇入墓、六仪击刑、奇游禄位、诸遁、岁月日时格），解析文字取自项目的表（FortuneTable、
 * PatternTexts、StarGateFortune、DeityGateFortune、OmenTexts）。
 */
public final class SellaTecPatterns {

    private SellaTecPatterns() {
    }

    // ---------------------------------------------------------------- 整盘

    /** 整盘的伏吟、反吟等格局；无则为空表。 */
    public static List<CZShowMoreDataEntity> getFuYinAndFanYinList(CZBaZiEntity baZi, CZJuDataEntity ju) {
        List<CZShowMoreDataEntity> list = new ArrayList<>();
        // Without this return, all four flags would stay true on an empty palace list and every
        // whole-chart pattern would be reported.
        if (ju == null || ju.gongDatas == null || ju.gongDatas.isEmpty()) return list;
        // Each flag starts true and is ANDed once per palace, so a single palace that fails clears
        // it for the rest of the loop.
        boolean xingFu = true, menFu = true, xingFan = true, menFan = true;
        for (CZGongDataEntity g : ju.gongDatas) {
            // Palaces with no type and the centre palace are skipped, so they count neither for
            // nor against any flag.
            if (g.gongType == null || g.gongType == CZJiuGong.JIU_GONG_ZHONG) continue;
            int gv = g.gongType.value;
            // A palace with no star clears both star flags; a palace with no door clears both door
            // flags.
            xingFu &= g.jiuXing != null && g.jiuXing.value == gv;
            // The opposite palace is taken as 8 minus the palace value. For example, a palace of
            // value 3 keeps xingFan only if its star's value is 5.
            xingFan &= g.jiuXing != null && g.jiuXing.value == 8 - gv;
            menFu &= g.baMen != null && g.baMen.value == gv;
            menFan &= g.baMen != null && g.baMen.value == 8 - gv;
        }
        // Each of the two groups adds at most one entry: the combined entry when stars and doors
        // both match, otherwise the single matching one. The list therefore holds zero to two
        // entries.
        if (xingFu && menFu) list.add(new CZShowMoreDataEntity("星门伏吟", "九星、八门皆在本宫"));
        else if (xingFu) list.add(new CZShowMoreDataEntity("星伏吟", "九星皆在本宫"));
        else if (menFu) list.add(new CZShowMoreDataEntity("门伏吟", "八门皆在本宫"));
        if (xingFan && menFan) list.add(new CZShowMoreDataEntity("星门反吟", "九星、八门皆在对宫"));
        else if (xingFan) list.add(new CZShowMoreDataEntity("星反吟", "九星皆在对宫"));
        else if (menFan) list.add(new CZShowMoreDataEntity("门反吟", "八门皆在对宫"));
        return list;
    }

    /** 整盘格局：伏吟反吟之外再加五不遇时、时干入墓。 */
    public static List<CZShowMoreDataEntity> buildShowMoreDatas(CZBaZiEntity baZi, CZJuDataEntity ju) {
        // The fu/fan entries come first, and they are kept even when the stem checks below are
        // skipped.
        List<CZShowMoreDataEntity> list = getFuYinAndFanYinList(baZi, ju);
        // The later checks need both the hour and day stems; without either, only the fu/fan
        // entries are returned.
        if (baZi == null || baZi.shiGan == null || baZi.riGan == null) return list;
        // 五不遇时：时干克日干，且阴阳相同
        if (ke(baZi.shiGan.wuXing, baZi.riGan.wuXing) && baZi.shiGan.value % 2 == baZi.riGan.value % 2) {
            // Reached when getWuXingGuanXi gives WoKe from the hour stem's element to the day
            // stem's, and both stem values have the same parity. Values 3 and 5 pass the parity
            // test; 3 and 4 fail it.
            list.add(new CZShowMoreDataEntity("五不遇时", "时干" + baZi.shiGan.name + "克日干" + baZi.riGan.name));
        }
        // 时干入墓：丙戌、丁丑、戊戌、壬辰、癸未
        String shi = baZi.shiGan.name + (baZi.shiZhi == null ? "" : baZi.shiZhi.name);
        // With no hour branch, shi is the stem name alone, so it can match none of the
        // two-character strings and no entry is added.
        if ("丙戌".equals(shi) || "丁丑".equals(shi) || "戊戌".equals(shi) || "壬辰".equals(shi) || "癸未".equals(shi)) {
            list.add(new CZShowMoreDataEntity("时干入墓", shi + "时"));
        }
        return list;
    }

    /** 整盘格局的名称，每个后跟“、”。 */
    public static StringBuilder buildBaZiReport(CZBaZiEntity baZi, CZJuDataEntity ju) {
        StringBuilder sb = new StringBuilder();
        // Every title is followed by the separator, including the last one; an empty list gives an
        // empty builder.
        for (CZShowMoreDataEntity e : buildShowMoreDatas(baZi, ju)) sb.append(e.title).append("、");
        return sb;
    }

    // ---------------------------------------------------------------- 各宫

    /** 宫中天盘干加地盘干（含寄干）的格局名与释义。 */
    public static List<CZShowMoreDataEntity> getGanCombinations(CZGongDataEntity g, CZBaZiEntity baZi, CZJuDataEntity ju) {
        List<CZShowMoreDataEntity> list = new ArrayList<>();
        if (g == null) return list;
        // The four pairs run in fixed order: main over main, lodged heaven over main earth, main
        // heaven over lodged earth, lodged over lodged. A palace with no lodged stems yields at
        // most the first pair's entry.
        addPair(list, g.tianPanGan, g.diPanGan);
        addPair(list, g.tianPanJiGan, g.diPanGan);
        addPair(list, g.tianPanGan, g.diPanJiGan);
        addPair(list, g.tianPanJiGan, g.diPanJiGan);
        return list;
    }

    private static void addPair(List<CZShowMoreDataEntity> list, CZTianGan tian, CZTianGan di) {
        // The labels are the stem names, guarded only for the string itself; tianGanPairPattern
        // already drops null stems.
        CZShowMoreDataEntity e = tianGanPairPattern(tian, di, tian == null ? null : tian.name, di == null ? null : di.name);
        if (e != null) list.add(e);
    }

    /** 两干组合的格局名（FortuneTable），释义为其断语；无组合时 null。 */
    public static CZShowMoreDataEntity tianGanPairPattern(CZTianGan tian, CZTianGan di, String tianLabel, String diLabel) {
        if (tian == null || di == null) return null;
        String name = FortuneTable.describeStemPair(tian, di);
        if (name == null) return null;
        // When FortuneTable has a name but no text, the name is used as the text. The content
        // reads "tianLabel+diLabel：text".
        String text = FortuneTable.describeCombination(tian, di);
        return new CZShowMoreDataEntity(name, tianLabel + "+" + diLabel + "：" + (text == null ? name : text));
    }

    /** 两干的生克合冲格（PatternTexts）；同干或无文字时 null。 */
    public static CZShowMoreDataEntity tianGanPairVariantPattern(CZTianGan tian, CZTianGan di, String tianLabel, String diLabel) {
        if (tian == null || di == null) return null;
        String text = PatternTexts.describe(tian, di);
        // An empty string is treated like null, so no entry with blank content is produced.
        if (text == null || text.isEmpty()) return null;
        return new CZShowMoreDataEntity(tianLabel + "+" + diLabel, text);
    }

    /** 宫中的吉凶格：三奇入墓、六仪击刑、奇游禄位、诸遁、岁月日时格。 */
    public static List<CZShowMoreDataEntity> geJuPatterns(CZGongDataEntity g, CZBaZiEntity baZi, CZJuDataEntity ju) {
        List<CZShowMoreDataEntity> list = new ArrayList<>();
        // The palace type is required because most checks compare it. t, d, men and shen may be
        // null, since == comparisons tolerate null.
        if (g == null || g.gongType == null) return list;
        CZTianGan t = g.tianPanGan;
        CZTianGan d = g.diPanGan;
        CZJiuGong gong = g.gongType;
        CZBaMen men = g.baMen;
        CZBaShen shen = g.baShen;
        if (t == CZTianGan.TIAN_GAN_YI && gong == CZJiuGong.JIU_GONG_KUN) add(list, "三奇入墓(乙奇)", "乙奇临坤宫");
        if (t == CZTianGan.TIAN_GAN_BING && gong == CZJiuGong.JIU_GONG_QIAN) add(list, "三奇入墓(丙奇)", "丙奇临乾宫");
        if (t == CZTianGan.TIAN_GAN_DING && gong == CZJiuGong.JIU_GONG_GEN) add(list, "三奇入墓(丁奇)", "丁奇临艮宫");
        // t.name is read only after jiXing is true, which requires a non-null stem.
        if (jiXing(t, gong)) add(list, "六仪击刑", t.name + "临" + gong.name + "宫");
        if ((t == CZTianGan.TIAN_GAN_YI && gong == CZJiuGong.JIU_GONG_ZHEN)
                || (t == CZTianGan.TIAN_GAN_BING && gong == CZJiuGong.JIU_GONG_XUN)
                || (t == CZTianGan.TIAN_GAN_DING && gong == CZJiuGong.JIU_GONG_LI)) {
            add(list, "奇游禄位", t.name + "临" + gong.name + "宫");
        }
        if (t == CZTianGan.TIAN_GAN_BING && d == CZTianGan.TIAN_GAN_DING && men == CZBaMen.SHENG) add(list, "天遁", "天盘丙+地盘丁+生门");
        if (t == CZTianGan.TIAN_GAN_YI && d == CZTianGan.TIAN_GAN_JI && men == CZBaMen.KAI) add(list, "地遁", "天盘乙+地盘己+开门");
        if (t == CZTianGan.TIAN_GAN_DING && men == CZBaMen.XIU && shen == CZBaShen.TAIYIN) add(list, "人遁", "天盘丁+休门+太阴");
        if (t == CZTianGan.TIAN_GAN_BING && men == CZBaMen.SHENG && shen == CZBaShen.JIUTIAN) add(list, "神遁", "天盘丙+生门+九天");
        if (t == CZTianGan.TIAN_GAN_DING && men == CZBaMen.DU && shen == CZBaShen.JIUDI) add(list, "鬼遁", "天盘丁+杜门+九地");
        // jiMen is true only for a non-null door, so men.name in the next three checks cannot
        // throw.
        boolean jiMen = men == CZBaMen.KAI || men == CZBaMen.XIU || men == CZBaMen.SHENG;
        if (t == CZTianGan.TIAN_GAN_YI && jiMen && gong == CZJiuGong.JIU_GONG_XUN) add(list, "风遁", "天盘乙+" + men.name + "+巽宫");
        if (t == CZTianGan.TIAN_GAN_YI && jiMen && d == CZTianGan.TIAN_GAN_XIN) add(list, "云遁", "天盘乙+" + men.name + "+地盘辛");
        if (t == CZTianGan.TIAN_GAN_YI && jiMen && gong == CZJiuGong.JIU_GONG_KAN) add(list, "龙遁", "天盘乙+" + men.name + "+坎宫");
        // This check accepts only two of the three doors that jiMen allows.
        if (t == CZTianGan.TIAN_GAN_YI && (men == CZBaMen.XIU || men == CZBaMen.SHENG) && gong == CZJiuGong.JIU_GONG_GEN) {
            add(list, "虎遁", "天盘乙+" + men.name + "+艮宫");
        }
        // d must be non-null because dunGan returns null for a missing stem, and a null d would
        // then match it.
        if (baZi != null && t == CZTianGan.TIAN_GAN_GENG && d != null) {
            // Several of these entries can be added together, for example when the year and hour
            // stems resolve to the same stem.
            if (d == dunGan(baZi.nianGan, baZi.nianGanDunIndex)) add(list, "岁格", "庚加年干");
            if (d == dunGan(baZi.yueGan, baZi.yueGanDunIndex)) add(list, "月格", "庚加月干");
            if (d == dunGan(baZi.riGan, baZi.riGanDunIndex)) add(list, "伏干格", "庚加日干");
            if (d == dunGan(baZi.shiGan, baZi.shiGanDunIndex)) add(list, "时干格", "庚加时干");
        }
        // The t != null test blocks a null match against a missing day stem, in the same way d !=
        // null does above.
        if (baZi != null && d == CZTianGan.TIAN_GAN_GENG && t != null && t == dunGan(baZi.riGan, baZi.riGanDunIndex)) {
            add(list, "飞干格", "日干加庚");
        }
        return list;
    }

    /** 甲干遁于旬首六仪。 */
    private static CZTianGan dunGan(CZTianGan gan, CZTianGan dun) {
        // Only JIA is replaced, by the given dun stem; any other stem, or null, is returned
        // unchanged.
        return gan == CZTianGan.TIAN_GAN_JIA ? dun : gan;
    }

    /** 星门、神门组合的断语与八门途中应兆。 */
    public static List<CZShowMoreDataEntity> extraPatterns(CZGongDataEntity g, CZBaZiEntity baZi, CZJuDataEntity ju) {
        List<CZShowMoreDataEntity> list = new ArrayList<>();
        // A palace with no door or with the ZHONG door gets no entries, because every lookup below
        // is keyed by the door.
        if (g == null || g.baMen == null || g.baMen == CZBaMen.ZHONG) return list;
        if (g.jiuXing != null) {
            // Entries are added in a fixed order: star with door, then god with door, then door
            // over earth door. Each is added only when its table returns text.
            String s = StarGateFortune.getStarGateFortune(g.jiuXing, g.baMen);
            if (s != null) list.add(new CZShowMoreDataEntity(g.jiuXing.name + "+" + g.baMen.name, s));
        }
        if (g.baShen != null) {
            String s = DeityGateFortune.getFortuneText(g.baShen, g.baMen);
            if (s != null) list.add(new CZShowMoreDataEntity(g.baShen.name + "+" + g.baMen.name, s));
        }
        // An earth door of ZHONG is skipped as well.
        if (g.baMenDiPan != null && g.baMenDiPan != CZBaMen.ZHONG) {
            String s = OmenTexts.getEncounterOmen(g.baMen, g.baMenDiPan);
            if (s != null) list.add(new CZShowMoreDataEntity(g.baMen.name + "+" + g.baMenDiPan.name, s));
        }
        return list;
    }

    /** 宫的格局：干组合格局与吉凶格。 */
    public static List<CZShowMoreDataEntity> getAllPatterns(CZGongDataEntity g, CZBaZiEntity baZi, CZJuDataEntity ju) {
        // The stem-combination entries come first, followed by the palace's auspicious and
        // inauspicious patterns.
        List<CZShowMoreDataEntity> list = new ArrayList<>(getGanCombinations(g, baZi, ju));
        list.addAll(geJuPatterns(g, baZi, ju));
        return list;
    }

    /** 宫的格局名，每个后跟“、”。 */
    public static StringBuilder buildTitleText(CZGongDataEntity g, CZBaZiEntity baZi, CZJuDataEntity ju) {
        StringBuilder sb = new StringBuilder();
        // The same trailing separator applies here as in buildBaZiReport.
        for (CZShowMoreDataEntity e : getAllPatterns(g, baZi, ju)) sb.append(e.title).append("、");
        return sb;
    }

    /** 简约解析：宫的格局。 */
    public static List<CZShowMoreDataEntity> buildDetailListWithType(CZGongDataEntity g, CZJuShiConifgEntity.CZQMJiGongType jiGongType,
                                                                     CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        return getAllPatterns(g, baZi, ju);
    }

    /** 详细解析：宫的格局、干的生克合冲与星门神门断语。 */
    public static List<CZShowMoreDataEntity> buildDetailList(CZGongDataEntity g, CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        List<CZShowMoreDataEntity> list = getAllPatterns(g, baZi, ju);
        if (g != null) {
            // Only the main stems are checked, labelled by the palace's own stem strings, and the
            // entry is placed after the palace patterns.
            CZShowMoreDataEntity v = tianGanPairVariantPattern(g.tianPanGan, g.diPanGan, g.getTianPanGanStr(), g.getDiPanGanStr());
            if (v != null) list.add(v);
        }
        // extraPatterns handles a null palace by returning an empty list.
        list.addAll(extraPatterns(g, baZi, ju));
        return list;
    }

    /** 全部解析：详细解析加整盘格局。 */
    public static List<CZShowMoreDataEntity> collectEntries(CZGongDataEntity g, CZJuShiConifgEntity.CZQMJiGongType jiGongType,
                                                            CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        List<CZShowMoreDataEntity> list = buildDetailList(g, baZi, ju, isRiMa);
        // The whole-chart entries are computed again on each call and follow all palace entries.
        list.addAll(buildShowMoreDatas(baZi, ju));
        return list;
    }

    /**
     * gongJieXiItems and getGongItems return the brief list, gongSummary the detailed list, and
     * allGongJieXi and getAllItems the full list.
     */
    public static List<CZShowMoreDataEntity> gongJieXiItems(CZGongDataEntity g, CZJuShiConifgEntity.CZQMJiGongType jiGongType,
                                                            CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        return buildDetailListWithType(g, jiGongType, baZi, ju, isRiMa);
    }

    public static List<CZShowMoreDataEntity> gongSummary(CZGongDataEntity g, CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        return buildDetailList(g, baZi, ju, isRiMa);
    }

    public static List<CZShowMoreDataEntity> allGongJieXi(CZGongDataEntity g, CZJuShiConifgEntity.CZQMJiGongType jiGongType,
                                                          CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        return collectEntries(g, jiGongType, baZi, ju, isRiMa);
    }

    public static List<CZShowMoreDataEntity> getGongItems(CZGongDataEntity g, CZJuShiConifgEntity.CZQMJiGongType jiGongType,
                                                          CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        return buildDetailListWithType(g, jiGongType, baZi, ju, isRiMa);
    }

    public static List<CZShowMoreDataEntity> getAllItems(CZGongDataEntity g, CZJuShiConifgEntity.CZQMJiGongType jiGongType,
                                                         CZBaZiEntity baZi, CZJuDataEntity ju, boolean isRiMa) {
        return collectEntries(g, jiGongType, baZi, ju, isRiMa);
    }

    // ---------------------------------------------------------------- 辅助

    private static void add(List<CZShowMoreDataEntity> list, String title, String content) {
        list.add(new CZShowMoreDataEntity(title, content));
    }

    /** a 克 b。 */
    private static boolean ke(CZJuStaticDatas.CZWuXing a, CZJuStaticDatas.CZWuXing b) {
        // True only when the relation from a to b is WoKe.
        return CZJuStaticDatas.getWuXingGuanXi(a, b) == CZJuStaticDatas.CZWuXingGuanXi.WoKe;
    }

    /** 六仪击刑：戊震、己坤、庚艮、辛离、壬癸巽。 */
    private static boolean jiXing(CZTianGan t, CZJiuGong gong) {
        // A null stem never counts as this pattern.
        if (t == null) return false;
        switch (t) {
            case TIAN_GAN_WU: return gong == CZJiuGong.JIU_GONG_ZHEN;
            case TIAN_GAN_JI: return gong == CZJiuGong.JIU_GONG_KUN;
            case TIAN_GAN_GENG: return gong == CZJiuGong.JIU_GONG_GEN;
            case TIAN_GAN_XIN: return gong == CZJiuGong.JIU_GONG_LI;
            // REN falls through to GUI, so both stems test the same palace.
            case TIAN_GAN_REN:
            case TIAN_GAN_GUI: return gong == CZJiuGong.JIU_GONG_XUN;
            default: return false;
        }
    }
}
