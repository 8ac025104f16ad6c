/*
 * Builds a CZBaZiEntity from a java.util.Date with the lunar-java Solar, Lunar, EightChar and
 * LunarYear types. The result holds the four stem-branch pillars with their 遁 stems, a fifth 刻
 * pillar derived from the clock time, the year-based 三元 and 九运, and the year and month nine stars.
 * createBaZiWithJieQi does the same, but first records the previous, current and next 节气 and sets
 * the EightChar sect; createBaZi skips both. assignSanYuan works apart from the builders. It
 * re-derives sanYuan from the entity's own day and overwrites the value a builder stored, counting
 * from the first 甲子 day found starting 29 days before the latest 夏至 or 冬至.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJieQiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZSanYuan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.JIU_YUN;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import app.sellatec.chart.SellaTecDateUtil;

import com.nlf.calendar.JieQi;
import com.nlf.calendar.LunarYear;

import java.util.Date;

/**
 * 八字、刻干支、三元、九运与节气计算。
 */
public final class BaZiCalc {

    private BaZiCalc() {
    }

    /**
     * 判断上中下元。
     * 向前遍历节气求最近的夏至/冬至，再推算甲子日索引，最后判断当前日在哪个元。
     */
    public static void assignSanYuan(CZBaZiEntity baZi) {
        // A null entity, or one without lunar, is left as it is, so sanYuan keeps its previous
        // value.
        if (baZi == null || baZi.lunar == null) {
            return;
        }
        Lunar lunar = baZi.lunar;
        JieQi pre = null;
        Solar xiaZhi = null;
        // Walks back through at most 12 节气. Each pass moves lunar to the day before the 节气 just
        // found, so the next getPrevJieQi returns the one before it instead of the same one. The
        // loop stops at the first 夏至 or 冬至; if none appears in 12 steps, pre stays the first, most
        // recent, 节气 found.
        for (int i = 0; i < 12; i++) {
            JieQi current = lunar.getPrevJieQi(false);
            Solar preSolar = current.getSolar();
            if (i == 0) {
                pre = current;
            }
            lunar = preSolar.next(-1).getLunar();
            String mc = current.getName();
            if ("夏至".equals(mc) || "冬至".equals(mc)) {
                pre = current;
                break;
            }
        }
        if (pre != null) {
            xiaZhi = pre.getSolar();
        }
        if (xiaZhi == null || pre == null) {
            baZi.sanYuan = CZSanYuan.SAN_YUAN_XIA;
            return;
        }

        CZSanYuan result = CZSanYuan.SAN_YUAN_XIA;
        int indexJiaZi = 0;
        // The scan starts 29 days before the solstice, so a 甲子 falling up to 29 days earlier still
        // serves as the start point.
        Lunar newlunar = xiaZhi.next(-29).getLunar();

        // Steps one day at a time for at most 228 days. indexJiaZi records the 1-based position of
        // the first day whose exact day stem-branch is 甲子. When the scan reaches the entity's own
        // lunar year, month and day, the distance from that 甲子 picks the 元 in 60-day blocks.
        // Example: 甲子 at i = 10 and the target at i = 75 give chazhi 65, which is 中元. If the
        // target is not reached in the window, sanYuan is not touched.
        for (int i = 1; i < 229; i++) {
            if (indexJiaZi == 0 && "甲子".equals(newlunar.getDayInGanZhiExact2())) {
                indexJiaZi = i;
            }
            if (baZi.lunar.getYear() == newlunar.getYear()
                    && baZi.lunar.getMonth() == newlunar.getMonth()
                    && baZi.lunar.getDay() == newlunar.getDay()) {
                // If no 甲子 has been seen by the target day, result stays 下元; distances of 120 or
                // more also give 下元.
                if (indexJiaZi != 0) {
                    int chazhi = i - indexJiaZi;
                    if (chazhi >= 0 && chazhi < 60) {
                        result = CZSanYuan.SAN_YUAN_SHANG;
                    } else if (chazhi >= 60 && chazhi < 120) {
                        result = CZSanYuan.SAN_YUAN_ZHONG;
                    } else {
                        result = CZSanYuan.SAN_YUAN_XIA;
                    }
                }
                baZi.sanYuan = result;
                break;
            }
            newlunar = newlunar.next(1);
        }
    }

    /**
     * 从日期创建八字实体。
     */
    public static CZBaZiEntity createBaZi(Date date) {
        // A null date gives null, not an empty entity.
        if (date == null) {
            return null;
        }
        CZBaZiEntity baZi = new CZBaZiEntity();
        baZi.date = date;
        baZi.solar = Solar.fromDate(date);
        baZi.lunar = baZi.solar.getLunar();
        // createBaZi never calls setSect, so these pillars use the EightChar default sect, unlike
        // createBaZiWithJieQi.
        EightChar ec = EightChar.fromLunar(baZi.lunar);

        // 年
        baZi.nianGan = CZTianGan.getTypeByName(ec.getYearGan());
        baZi.nianZhi = CZDiZhi.getTypeByName(ec.getYearZhi());
        // Each *GanDunIndex joins the pillar's stem and branch names, e.g. "甲子", looks them up in
        // TianGanDunGanMap and turns the stem name found back into a CZTianGan.
        baZi.nianGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getYearGan() + ec.getYearZhi()));

        // 月
        baZi.yueGan = CZTianGan.getTypeByName(ec.getMonthGan());
        baZi.yueZhi = CZDiZhi.getTypeByName(ec.getMonthZhi());
        baZi.yueGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getMonthGan() + ec.getMonthZhi()));

        // 日
        baZi.riGan = CZTianGan.getTypeByName(ec.getDayGan());
        baZi.riZhi = CZDiZhi.getTypeByName(ec.getDayZhi());
        baZi.riGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getDayGan() + ec.getDayZhi()));

        // 时
        baZi.shiGan = CZTianGan.getTypeByName(ec.getTimeGan());
        baZi.shiZhi = CZDiZhi.getTypeByName(ec.getTimeZhi());
        baZi.shiGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getTimeGan() + ec.getTimeZhi()));

        // 刻干支：由阳历时间求刻支，时干经五鼠遁加刻支得刻干
        int fjZhiIndex = SellaTecDateUtil.decadeIndex(baZi.solar.getHour(), baZi.solar.getMinute());
        Integer tianGanDun = CZTianGan.WuShuDun.get(ec.getTimeGan());
        int tmpkezhi = tianGanDun == null ? 0 : tianGanDun + fjZhiIndex;
        if (tmpkezhi > 9) {
            tmpkezhi -= 10;
        }
        baZi.keGan = CZTianGan.getTypeByValue(tmpkezhi);
        baZi.keZhi = CZDiZhi.getTypeByValue(fjZhiIndex);
        // The lookup dereferences keGan and keZhi, and a failure here does not stop the rest of
        // the build.
        try {
            baZi.keGanDunIndex = CZTianGan.getTypeByName(
                    CZTianGan.TianGanDunGanMap.get(baZi.keGan.name + baZi.keZhi.name));
        } catch (Exception e) {
            // keGanDunIndex 留默认
        }

        // 三元、九运与值年/值月九星
        LunarYear sft = LunarYear.fromYear(baZi.lunar.getYear());
        String yuan = sft.getYuan();
        baZi.sanYuan = yuan.contains("上") ? CZSanYuan.SAN_YUAN_SHANG
                : yuan.contains("中") ? CZSanYuan.SAN_YUAN_ZHONG : CZSanYuan.SAN_YUAN_XIA;
        baZi.jiuYun = JIU_YUN.fromName(sft.getYun());
        // "运" is appended so these names match the same JIU_YUN.fromName format that sft.getYun()
        // feeds.
        baZi.zhiNianJiuXing = JIU_YUN.fromName(sft.getNineStar().getNumber() + "运");
        // The month star is read from baZi.lunar, so it can differ between dates in one lunar
        // year, while the year star cannot.
        baZi.zhiYueJiuXing = JIU_YUN.fromName(baZi.lunar.getMonthNineStar().getNumber() + "运");

        return baZi;
    }

    /**
     * 从日期创建八字实体，并填入前一个/当前/下一个节气信息。
     * isQianYueBazi 为 true 时 ec.setSect 取 2，否则取 1。
     */
    public static CZBaZiEntity createBaZiWithJieQi(Date date, boolean isQianYueBazi) {
        if (date == null) {
            return null;
        }
        CZBaZiEntity baZi = new CZBaZiEntity();
        baZi.date = date;
        baZi.solar = Solar.fromDate(date);
        baZi.lunar = baZi.solar.getLunar();

        // ===== 1. 节气 =====
        baZi.preJieQi = new CZJieQiEntity();
        Lunar lunarDay = baZi.lunar;

        // 当前节气(查找当前日期之前的最后一个节气)
        JieQi pre = lunarDay.getPrevJieQi(false);
        // 当前节气日期前两天再找上一个节气
        JieQi ppre = pre.getSolar().next(-2).getLunar().getPrevJieQi(false);
        // pre is the 节气 in force on the entity's day and becomes curJieQi. ppre is looked up from
        // a day before pre, so the lookup cannot return pre itself; it lands on the 节气 that
        // precedes pre.
        baZi.preJieQi.date = ppre.getSolar().getCalendar().getTime();
        baZi.preJieQi.dateStr = SellaTecDateUtil.formatSolarWithLunar(ppre.getSolar());
        baZi.preJieQi.jieQiName = ppre.getName();
        // RiJiaPanBuilder reads curJieQi.jieQiIndex to choose 阳遁 for values below 12 and 阴遁
        // otherwise.
        baZi.preJieQi.jieQiIndex = CZJuStaticDatas.CZJIEQI.fromName(baZi.preJieQi.jieQiName).getValue();

        baZi.curJieQi = new CZJieQiEntity();
        baZi.curJieQi.date = pre.getSolar().getCalendar().getTime();
        baZi.curJieQi.dateStr = SellaTecDateUtil.formatSolarWithLunar(pre.getSolar());
        baZi.curJieQi.jieQiName = pre.getName();
        baZi.curJieQi.jieQiIndex = CZJuStaticDatas.CZJIEQI.fromName(baZi.curJieQi.jieQiName).getValue();

        // 下一个节气
        baZi.nextJieQi = new CZJieQiEntity();
        // The next 节气 is found from the entity's own day, not from pre.
        JieQi next = baZi.lunar.getNextJieQi(false);
        baZi.nextJieQi.date = next.getSolar().getCalendar().getTime();
        baZi.nextJieQi.dateStr = SellaTecDateUtil.formatSolarWithLunar(next.getSolar());
        baZi.nextJieQi.jieQiName = next.getName();
        baZi.nextJieQi.jieQiIndex = CZJuStaticDatas.CZJIEQI.fromName(baZi.nextJieQi.jieQiName).getValue();

        // ===== 2. 八字：用 lunar 取干支，再 p(n) 调整 =====
        EightChar ec = EightChar.fromLunar(baZi.lunar);
        int plus = isQianYueBazi ? 2 : 1;
        // ec.setSect must run before any pillar is read; all four pillars and the 刻 stem below depend on
        // it. The 节气 fields above do not.
        ec.setSect(plus);

        // 年
        baZi.nianGan = CZTianGan.getTypeByName(ec.getYearGan());
        baZi.nianZhi = CZDiZhi.getTypeByName(ec.getYearZhi());
        baZi.nianGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getYearGan() + ec.getYearZhi()));

        // 月
        baZi.yueGan = CZTianGan.getTypeByName(ec.getMonthGan());
        baZi.yueZhi = CZDiZhi.getTypeByName(ec.getMonthZhi());
        baZi.yueGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getMonthGan() + ec.getMonthZhi()));

        // 日
        baZi.riGan = CZTianGan.getTypeByName(ec.getDayGan());
        baZi.riZhi = CZDiZhi.getTypeByName(ec.getDayZhi());
        baZi.riGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getDayGan() + ec.getDayZhi()));

        // 时
        baZi.shiGan = CZTianGan.getTypeByName(ec.getTimeGan());
        baZi.shiZhi = CZDiZhi.getTypeByName(ec.getTimeZhi());
        baZi.shiGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(ec.getTimeGan() + ec.getTimeZhi()));

        // 刻干支：由阳历时间求刻支，时干经五鼠遁加刻支得刻干
        int fjZhiIndex = SellaTecDateUtil.decadeIndex(baZi.solar.getHour(), baZi.solar.getMinute());
        Integer tianGanDun = CZTianGan.WuShuDun.get(ec.getTimeGan());
        int tmpkezhi = tianGanDun == null ? 0 : tianGanDun + fjZhiIndex;
        if (tmpkezhi > 9) {
            tmpkezhi -= 10;
        }
        baZi.keGan = CZTianGan.getTypeByValue(tmpkezhi);
        baZi.keZhi = CZDiZhi.getTypeByValue(fjZhiIndex);
        try {
            baZi.keGanDunIndex = CZTianGan.getTypeByName(
                    CZTianGan.TianGanDunGanMap.get(baZi.keGan.name + baZi.keZhi.name));
        } catch (Exception e) {
        }

        // 三元、九运与值年/值月九星
        LunarYear sft = LunarYear.fromYear(baZi.lunar.getYear());
        // The year-level values do not depend on the sect.
        String yuan = sft.getYuan();
        baZi.sanYuan = yuan.contains("上") ? CZSanYuan.SAN_YUAN_SHANG
                : yuan.contains("中") ? CZSanYuan.SAN_YUAN_ZHONG : CZSanYuan.SAN_YUAN_XIA;
        baZi.jiuYun = JIU_YUN.fromName(sft.getYun());
        baZi.zhiNianJiuXing = JIU_YUN.fromName(sft.getNineStar().getNumber() + "运");
        baZi.zhiYueJiuXing = JIU_YUN.fromName(baZi.lunar.getMonthNineStar().getNumber() + "运");

        return baZi;
    }
}
