/*
 * Runs TimelineController.update on a LiuTimeline for 2026-12-16 10:30 and checks each list's size
 * and the selected year, month, day, hour and 刻. It then turns useZaoWanZiShi off and checks that
 * updateLiuKes rebuilds the 刻 list for a chosen hour. The moment is built from Solar.fromYmdHms
 * fields, not from a Date.
 */
package app.sellatec.chart;

import static org.junit.Assert.assertEquals;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import com.nlf.calendar.Solar;

import org.junit.Test;

import sellatec.timing.LiuTimeline;

public class CoreTimelineControllerTest {
    @Test
    public void timelineSelectsYearMonthDayHourAndKeOfTheMoment() {
        LiuTimeline tl = new LiuTimeline();
        // Besides the lunar moment and the config, update gets the 刻 pillar 癸酉 and the year 2026;
        // these are the values the assertions below expect to be selected.
        new TimelineController().update(tl, Solar.fromYmdHms(2026, 12, 16, 10, 30, 0).getLunar(),
                CZJuShiConifgEntity.getDefaultConfig(), "癸酉", 2026, true);
        assertEquals(9, tl.getArrLiuNians().size());
        // The nine years start at 2022, so 2026 is fifth, with four years on each side.
        assertEquals("2022", tl.getArrLiuNians().get(0).liuNian);
        assertEquals("丙午", tl.selectLiuNian.tianGan + tl.selectLiuNian.diZhi);
        // twelve months from 立春; 大雪 12-07 … 小寒 eve 01-04 is 庚子
        assertEquals(12, tl.getArrLiuYues().size());
        // The month list starts at 立春 (2/4) with 庚寅, not at the civil January.
        assertEquals("立春庚寅2/4", tl.getArrLiuYues().get(0).jieLingName + tl.getArrLiuYues().get(0).tianGan
                + tl.getArrLiuYues().get(0).diZhi + tl.getArrLiuYues().get(0).yangLiMonth + "/" + tl.getArrLiuYues().get(0).yangLiDay);
        LiuTimeline.MonthEntry m = tl.selectLiuYue;
        assertEquals("大雪庚子12/7-1/4", m.jieLingName + m.tianGan + m.diZhi + m.yangLiMonth + "/" + m.yangLiDay
                + "-" + m.yangLiMonthEnd + "/" + m.yangLiDayEnd);
        assertEquals("甲子", tl.selectLiuRi.tianGan + tl.selectLiuRi.diZhi);
        // early and late 子 split: 13 hours; 巳 runs 09:00-10:59
        assertEquals(13, tl.getArrLiuShis().size());
        assertEquals("己巳09:00~10:59", tl.selectLiuShi.tianGan + tl.selectLiuShi.diZhi
                + tl.selectLiuShi.startTime + "~" + tl.selectLiuShi.endTime);
        // Twelve ten-minute 刻 fill the two-hour 巳; the selected one starts at 10:30.
        assertEquals(12, tl.getArrLiuKes().size());
        assertEquals("癸酉10:30", tl.selectLiuKe.tianGan + tl.selectLiuKe.diZhi + tl.selectLiuKe.startTime);
    }

    @Test
    public void withoutTheZiSplitTheZiHourFrom23HoldsItsTwelveKe() {
        LiuTimeline tl = new LiuTimeline();
        CZJuShiConifgEntity cfg = CZJuShiConifgEntity.getDefaultConfig();
        // With the split off, 子 is a single 23:00–00:59 slot at index 0, so the hour list has
        // twelve entries, not thirteen.
        cfg.useZaoWanZiShi = false;
        TimelineController c = new TimelineController();
        c.update(tl, Solar.fromYmdHms(2026, 12, 16, 10, 30, 0).getLunar(), cfg, "癸酉", 2026, true);
        LiuTimeline.TimeSlot zi = tl.getArrLiuShis().get(0);
        assertEquals("23:00~00:59", zi.startTime + "~" + zi.endTime);
        // choosing 子 lists its own ke across midnight, not the 巳 hour's left from before
        c.updateLiuKes(zi, false);
        assertEquals(12, tl.getArrLiuKes().size());
        assertEquals("23:00", tl.getArrLiuKes().get(0).startTime);
        // Twelve 刻 from 23:00 step by ten minutes, so the last starts at 23:00 + 110 min = 00:50
        // on the next day.
        assertEquals("00:50", tl.getArrLiuKes().get(11).startTime);
    }
}
