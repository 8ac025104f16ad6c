/*
 * Supplies one Qimen reading method, for judging a person's year and its twelve monthly periods,
 * to code that works through the DuanFaSubCategoryProvider interface. The interface method wraps
 * the static builder's result in a one-element list. The builder fills the title, ids and a fixed
 * text body on a fresh entity each call, and no state is shared between calls.
 */
package app.sellatec.duanfa;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

public class MingYunJuEntryProvider implements DuanFaSubCategoryProvider {

    // The 高级秘断 list holds the one entry this class builds.
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();
        // A new list and a new entity are made on every call, so changes a caller makes to one
        // result never reach later results.
        list.add(getMouNianLiuYueDuanFaEntity());
        return list;
    }

    // Builds the duanfa entry for judging a given year's fortune and its monthly (liuyue) fortunes.
    public static CZDuanFaSubCategoryEntity getMouNianLiuYueDuanFaEntity() {
        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity = new CZDuanFaSubCategoryEntity();
        czDuanFaSubCategoryEntity.title = "某年流月";
        // Both ids are stored as strings, and this entry's id "1407" begins with its parent id
        // "14".
        czDuanFaSubCategoryEntity.c_id = "1407";
        czDuanFaSubCategoryEntity.c_parent_id = "14";
        // Each sentence ends in \n, so the joined text keeps its line breaks when shown: first the
        // whole-year reading, then the monthly readings.
        czDuanFaSubCategoryEntity.content = "" +
                "奇门断某年流月应先看其人整体年运，再看其人十二流月情况：\n" +
                "一、来人问某年运势如何，则此时的时间起出的奇门局全局代表其全年运势。\n" +
                "1、值符代表大趋势、是否有贵人扶助、大环境是否对其友好等。\n" +
                "2、值使代表其整年中的执行力如何、人和如何、人事是否行的通等。\n" +
                "3、来人生年年命天干天盘所在之宫，代表其人整年的天时、地利、人和、神助、行为等方面是吉是凶。\n" +
                "4、某年当年太岁年干天盘所在之宫，与其年命落生克比和关系，是为其一年中是否得运之大方向。\n" +
                "（1）太岁之宫乘吉星、吉神、吉门、吉格来生或比和年命落宫，其人当年大吉大利，逢凶化吉，即使某月格局不好也无大碍不会出大问题。但若太岁之宫凶星、凶神、凶门、凶格等来生或比和年命落宫，也不是很好，虽得太岁之生，但可能今年来想帮助你的人都是不怀好意的，好事容易变成坏事。\n" +
                "（2）太岁之宫吉星、吉神、吉门、吉格来克甚至冲克年命落宫，其人有机遇、但压力非常大、好事虽来但不一定承受的住。年命宫旺、年命天干天盘得地利12长生旺相者则承受的住，衰弱者虽有好事但无法得利。但若太岁宫旺相乘凶星、凶神、凶门、凶格来克年命宫者，其人一年运势非常之差，压力大，甚至失业、破财等，即使某月吉相亦难大吉。\n" +
                "（3）太岁之天干落宫与年命落宫相同者，则分析其宫内九星天时、年命天干旺衰12长生情况、八门人和之吉凶、八神神助之情况，此宫代表了其一年之整运势情况。\n" +
                "二、在奇门分析中，流月不是我们平常日用的阳历、阴历、公历、农历，而是应用干支历。以24节气中的12节令为准，将一年分成12月对应12地支。这种流月既与阳历月不同步（大概相差1个月），也与农历不同步（农历某些年份有闰月会有一年13个月的情况）。\n" +
                "（1）首先要知悉一年的流月干支，云象排盘提供了便利功能，点击时间流——》选择需要的年份——》点击右侧的复制流月即可获取该年干支，12流月的流月干支且标注有该月对应的公历起止日期。\n" +
                "（2）获得流月干支后，以流月干天盘所落之宫为主、流月支所在之宫为辅断其月运。流月宫乘凶神、凶格、凶星、凶门冲或克年命宫者该月压力大、奔波劳碌、运势不高。流月宫乘吉神、吉格、吉星、吉门生或比和年命宫者该月较为吉利。\n" +
                "（3）月干天盘所在之宫，往往代表了该月容易发生的事，而月支所在之宫往往是不易察觉的内因。比如2026年正月庚寅，若庚落巽宫，玄武、生门、天蓬、庚+辛，辛为罪人在巽宫，玄武生门天蓬皆有骗财之意。这时再观一眼寅所在的艮宫，若艮宫有丙+戊，天柱，投资之意，则可看出，此月容易因为投资的事情被骗财。\n" +
                "（4）若遇空亡，或在空亡对面之宫，则又应看对冲之宫，对冲之宫亦为可能发生的事件。";

        return czDuanFaSubCategoryEntity;
    }

}
