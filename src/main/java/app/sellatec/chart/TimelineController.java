/*
 * Builds the cascading year, month, day, two-hour and ten-minute lists of a LiuTimeline and picks
 * one selected entry at each level. update stores the shared selection, the reference Lunar, the
 * config and the selected stem-branch in fields that the other methods read, so it must run before
 * them. It then works downward, building each level from the entry selected one level up. When the
 * current moment is requested, each level selects the entry that matches the reference Lunar;
 * otherwise months fall back to their first entry and the lower levels stay unselected. Month
 * lists are cached per year.
 */
package app.sellatec.chart;

import com.nlf.calendar.LunarTime;
import com.nlf.calendar.LunarYear;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import sellatec.timing.LiuTimeline;
import sellatec.timing.LiuTimeline.DayEntry;
import sellatec.timing.LiuTimeline.KeSlot;
import sellatec.timing.LiuTimeline.TimeSlot;
import sellatec.timing.LiuTimeline.MonthEntry;
import sellatec.timing.LiuTimeline.YearEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds the timeline state (流年 / 流月 / 流日 / 流时 / 流刻) and keeps it in a
 * {@link LiuTimeline} object.
 */
public class TimelineController {

    public LiuTimeline selection;
    /**
     * This is the reference moment: its month branch, its day stem-branch and its hour stem-branch
     * decide which entries are marked current.
     */
    public Lunar lunar;
    /**
     * Only useZaoWanZiShi is read from it; that flag switches the hour sect, the day stem-branch
     * variant and how many hours are listed.
     */
    public CZJuShiConifgEntity config;
    /**
     * This stem-plus-branch string is matched against the ten-minute slots when picking the
     * current one.
     */
    public String selectedGanZhi;

    /** Year-keyed cache of LiuYue lists, starting at 立春. */
    public final Map<Integer, List<MonthEntry>> yueCache = new HashMap<>();

    /**
     * Splits one two-hour slot into ten-minute slots, six per hour, each taking the next stem and
     * branch in sequence. The stem starts from the hour stem's WuShuDun entry, read as an int
     * through its string form, and the branch starts at index 0. Minutes run from 0 to endM in
     * steps of 10, with startM fixed at 0. With endM 59, a slot from 1 to 2 gives twelve entries,
     * 01:00–01:09 through 02:50–02:59.
     */
    public final List<KeSlot> buildShis(TimeSlot time) {
        List<KeSlot> arr = new ArrayList<>();
        int ganIdx = Integer.parseInt(String.valueOf(CZJuStaticDatas.CZTianGan.WuShuDun.get(time.tianGan)));
        int zhiIdx = 0;

        int startH = time.startH;
        int startM = 0;
        // An end hour below the start hour means the slot crosses midnight: 子 from 23 to 0 becomes
        // 23..24, and h % 24 prints those hours as 23 and 00.
        int endH = time.endH < startH ? time.endH + 24 : time.endH;

        // one entry per ten minutes, cycling through the stems and branches
        for (int h = startH; h <= endH; h++) {
            for (int m = startM; m <= time.endM; m += 10) {
                KeSlot shi = new KeSlot();
                shi.setTianGan(CZJuStaticDatas.CZTianGan.getTypeByValue(ganIdx).name);
                shi.setDiZhi(CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiIdx).name);
                shi.setStartTime(String.format("%02d:%02d", h % 24, m));
                shi.setEndTime(String.format("%02d:%02d", h % 24, m + 9));
                arr.add(shi);

                ganIdx++;
                // Both indices wrap so they stay within the 10 stems and the 12 branches.
                if (ganIdx > 9) ganIdx -= 10;
                zhiIdx++;
                if (zhiIdx > 11) zhiIdx -= 12;
            }
        }
        return arr;
    }

    /**
     * Returns up to twelve months of the solar-term year for currYear, each running from one 节 to
     * the day before the next, and sets selection.selectLiuYue. A new list is built once and then
     * kept in yueCache; on a cache hit only the selection is redone. If needCurr is false or finds
     * no month whose branch equals the reference month branch, the first month is selected, or
     * null if the list is empty.
     */
    public final List<MonthEntry> loadLiuYues(int currYear, boolean needCurr) {
        int startJQIndex = 0;
        List<MonthEntry> result = yueCache.get(currYear);
        // The exact month branch switches at the 节, which is the same boundary used for the
        // branches set below.
        String currDiZhi = lunar.getMonthZhiExact();
        selection.selectLiuYue = null;

        if (result == null) {
            result = new ArrayList<>();
            LunarYear jqlist = new LunarYear(currYear);

            List<Double> jieqiJD = jqlist.getJieQiJulianDays();
            // locate 立春 as the start of the first month
            for (int i = 0; i < jieqiJD.size(); i++) {
                Double jdd = jieqiJD.get(i);
                if (jdd == null) continue;
                Solar solar = new Solar(jdd);
                String jq = solar.getLunar().getJieQi();
                if (jq != null && "立春".equals(jq)) {
                    startJQIndex = i;
                    break;
                }
            }

            // Every second term from 立春 is a 节, so stepping by 2 across 24 terms yields up to 12
            // months. If 立春 is not found, the scan starts at index 0.
            for (int j = startJQIndex; j < startJQIndex + 24; j += 2) {
                Double jqjdd  = ListUtils.getOrNull(jieqiJD, j);
                // This is the next month's 节, or null when j + 2 runs past the list, because
                // getOrNull returns null instead of throwing.
                Double ntjqjdd = ListUtils.getOrNull(jieqiJD, j + 2);
                if (jqjdd == null) continue;

                Solar jqsolar = new Solar(jqjdd);
                Lunar jqLunar = jqsolar.getLunar();
                String jq = jqLunar.getJieQi();

                if (jq == null) continue;

                MonthEntry liuYue = new MonthEntry();
                liuYue.setYinLiMonth(jqLunar.getMonthInChinese());
                liuYue.setYinLiDay(jqLunar.getDayInChinese());
                liuYue.setYangLiMonth(jqsolar.getMonth() + "");
                liuYue.setYangLiDay(jqsolar.getDay() + "");

                Double jd = ntjqjdd;
                try {
                    if (jd == null) {
                        // Past the end of the year's list, the next 节 is asked of the library
                        // instead. A failure there leaves the end fields of this month unset.
                        jd = jqLunar.getNextJie(true).getSolar().getJulianDay();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jd != null) {
                    // A month ends on the day before the next 节 starts.
                    Solar solar = new Solar(jd).next(-1);
                    Lunar lunarEnd = solar.getLunar();
                    liuYue.setYinLiMonthEnd(lunarEnd.getMonthInChinese());
                    liuYue.setYinLiDayEnd(lunarEnd.getDayInChinese());
                    liuYue.setYangLiMonthEnd(solar.getMonth() + "");
                    liuYue.setYangLiDayEnd(solar.getDay() + "");
                }
                liuYue.setJieLingName(jq);
                liuYue.setTianGan(jqLunar.getMonthGanExact());
                liuYue.setDiZhi(jqLunar.getMonthZhiExact());

                if (needCurr && liuYue.diZhi.equals(currDiZhi)) {
                    selection.selectLiuYue = liuYue;
                }
                liuYue.setStartDay(jqsolar);
                result.add(liuYue);
            }
            // Empty results are not cached, so a later call builds the list again.
            if (!result.isEmpty()) {
                yueCache.put(currYear, result);
            }
        } else if (needCurr) {
            // On a cache hit, only the current-month selection needs to be recomputed.
            for (MonthEntry liuYue : result) {
                if (liuYue.diZhi.equals(currDiZhi)) {
                    selection.selectLiuYue = liuYue;
                    break;
                }
            }
        }
        if (selection.selectLiuYue == null) {
            selection.selectLiuYue = ListUtils.getOrNull(result, 0);
        }
        return result;
    }

    /**
     * Lists the double hours of liuRi. When needCurrent is set, it selects the hour whose stem
     * plus branch equals the reference hour's. If the library returns fewer than 12 hours, it
     * returns after clearing the selected hour and leaves the previous hour list in place.
     */
    public void buildLiuShis(final DayEntry liuRi, boolean needCurrent) {
        selection.selectLiuRi = liuRi;
        selection.selectLiuShi = null;
        List<TimeSlot> arrayFinal = new ArrayList<>();

        List<LunarTime> arrShis = liuRi.lunarDay.getTimes();
        if (arrShis.size() < 12) return;
        EightChar eightChar = lunar.getEightChar();
        // Sect 2 is used when early and late 子 hours are in effect and sect 1 otherwise, matching
        // how the hour list below is built.
        eightChar.setSect(config.useZaoWanZiShi ? 2 : 1);
        String ganzhi = eightChar.getTime();
        if (config.useZaoWanZiShi) {
            // Every hour the day returns is listed with its own start time, whereas the other
            // branch keeps only the first 12.
            for (int i = 0; i < arrShis.size(); i++) {
                LunarTime shi = arrShis.get(i);
                TimeSlot liuShi = new TimeSlot();
                liuShi.setTianGan(shi.getGan());
                liuShi.setDiZhi(shi.getZhi());
                if (needCurrent && ganzhi.equals(liuShi.tianGan + liuShi.diZhi)) {
                    selection.selectLiuShi = liuShi;
                }
                liuShi.setStartTime(shi.getMinHm());
                liuShi.setEndTime(shi.getMaxHm());
                parseShiRange(liuShi);
                arrayFinal.add(liuShi);
            }
        } else {
            for (int i = 0; i < 12; i++) {
                LunarTime shi = ListUtils.getOrNull(arrShis, i);
                TimeSlot liuShi = new TimeSlot();
                liuShi.setTianGan(shi.getGan());
                liuShi.setDiZhi(shi.getZhi());
                if (needCurrent && ganzhi.equals(liuShi.tianGan + liuShi.diZhi)) {
                    selection.selectLiuShi = liuShi;
                }
                // the first hour (子时) starts the evening before
                liuShi.setStartTime(i == 0 ? "23:00" : shi.getMinHm());
                liuShi.setEndTime(shi.getMaxHm());
                parseShiRange(liuShi);
                arrayFinal.add(liuShi);
            }
        }
        // The list is replaced in place, so anyone holding this list object sees the new hours.
        selection.getArrNewLiuShis().clear();
        selection.getArrNewLiuShis().addAll(arrayFinal);
    }

    /**
     * Builds the ten-minute slots of liuShi and selects the first slot whose stem plus branch
     * equals selectedGanZhi. If fewer than six slots result, the previous list is left untouched.
     */
    public void updateLiuKes(final TimeSlot liuShi, boolean needCurrent) {
        selection.selectLiuShi = liuShi;
        selection.selectLiuKe = null;
        List<KeSlot> arrayFinal = buildShis(liuShi);
        if (arrayFinal.size() < 6) return;
        if (needCurrent) {
            for (KeSlot kes : arrayFinal) {
                if (selectedGanZhi != null && selectedGanZhi.equals(kes.tianGan + kes.diZhi)) {
                    selection.selectLiuKe = kes;
                    break;
                }
            }
        }
        selection.getArrNewLiuKes().clear();
        selection.getArrNewLiuKes().addAll(arrayFinal);
    }

    /**
     * Lists the days of liuYue one solar day at a time, starting at its 节 day. It selects the day
     * matching the reference day's stem-branch, using the Exact2 variant when early and late 子
     * hours are in effect.
     */
    public void updateLiuRis(final MonthEntry liuYue, boolean needCurrent) {
        selection.selectLiuYue = liuYue;
        selection.selectLiuRi = null;
        List<DayEntry> arrDays = new ArrayList<>();
        Solar startDay = liuYue.startDay;
        String currentDayGanZhi = config.useZaoWanZiShi ? lunar.getDayInGanZhiExact2() : lunar.getDayInGanZhiExact();
        for (int i = 0; i < 32; i++) {
            Lunar day = startDay.getLunar();
            // Terms are checked only from the 30th day on. The first day is itself a 节 and the
            // mid-month term falls earlier, so the first term day after that point is the next
            // month's 节. For example, with the next 节 on day index 30, days 0–29 are listed; 32
            // days is the cap.
            if (i > 28) {
                if (!StringUtils2.isBlank(day.getJieQi())) break;
            }
            DayEntry liuRi = new DayEntry();
            liuRi.setYangLiMonth(startDay.getMonth() + "");
            liuRi.setYangLiDay(startDay.getDay() + "");
            liuRi.setTianGan(day.getDayGan());
            liuRi.setDiZhi(day.getDayZhi());
            if (needCurrent && currentDayGanZhi.equals(liuRi.tianGan + liuRi.diZhi)) {
                selection.selectLiuRi = liuRi;
            }
            liuRi.setLunarDay(day);
            arrDays.add(liuRi);
            startDay = startDay.next(1);
        }
        selection.getArrNewLiuRis().clear();
        selection.getArrNewLiuRis().addAll(arrDays);
    }

    /**
     * Turns the "HH:mm" start and end strings into hours and fixes the minutes at 0 and 59, so
     * buildShis covers whole hours. For example, "23:00"–"00:59" gives 23:00 and 0:59. A malformed
     * string is printed and leaves the later fields unset.
     */
    public void parseShiRange(final TimeSlot liuShi) {
        try {
            String[] needParseArr = liuShi.startTime.split(":");
            liuShi.setStartH(Integer.parseInt(needParseArr[0]));
            liuShi.setStartM(0);
            needParseArr = liuShi.endTime.split(":");
            liuShi.setEndH(Integer.parseInt(needParseArr[0]));
            liuShi.setEndM(59);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Rebuilds the whole timeline structure for the given selection. */
    public void update(LiuTimeline selection, Lunar lunar, CZJuShiConifgEntity config,
                       String selectedGanZhi, int liuNianYear, boolean needCurrent) {
        // A null selection leaves every field as it was.
        if (selection == null) return;
        this.selection = selection;
        this.lunar = lunar;
        this.config = config;
        this.selectedGanZhi = selectedGanZhi;

        buildLiuNians(liuNianYear);
        updateLiuYues(needCurrent);
        // Days are built after months because they start from the startDay of the month that
        // loadLiuYues selected.
        updateLiuRis(selection.selectLiuYue, needCurrent);
        if (selection.selectLiuRi != null) {
            buildLiuShis(selection.selectLiuRi, needCurrent);
        } else {
            selection.setArrLiuShis(null);
        }
        // Ten-minute slots are built only when both a day and an hour are selected.
        if (selection.selectLiuRi != null && selection.selectLiuShi != null) {
            updateLiuKes(selection.selectLiuShi, needCurrent);
        } else {
            selection.setArrLiuKes(null);
        }
    }

    /**
     * Clears every selection below the year and rebuilds months and days without current matching.
     * As a result, the first month is selected and its days are shown with none picked. The year
     * list and the selected year are kept.
     */
    public void resetSelection() {
        selection.selectLiuYue = null;
        selection.selectLiuRi = null;
        selection.selectLiuShi = null;
        selection.selectLiuKe = null;
        updateLiuYues(false);
        updateLiuRis(selection.selectLiuYue, false);
        // 清空流时/流刻
        selection.setArrLiuShis(null);
        selection.setArrLiuKes(null);
    }

    /**
     * Rebuilds the hours of the selected day with none picked and drops the ten-minute list, which
     * belonged to the old hour.
     */
    public void refreshLiuShis() {
        selection.selectLiuShi = null;
        selection.selectLiuKe = null;
        buildLiuShis(selection.selectLiuRi, false);
        selection.setArrLiuKes(null);
    }

    public void refreshLiuKes() {
        selection.selectLiuKe = null;
        updateLiuKes(selection.selectLiuShi, false);
    }

    public void refreshLiuRis() {
        selection.selectLiuRi = null;
        selection.selectLiuShi = null;
        selection.selectLiuKe = null;
        updateLiuRis(selection.selectLiuYue, false);
        selection.setArrLiuShis(null);
        selection.setArrLiuKes(null);
    }

    /**
     * Lists nine years and selects the middle one. For year N the entries run from N-4 to N+4, and
     * each yearNum holds that plain number, which later serves as the month cache key.
     */
    public final void buildLiuNians(int currentTimeYear) {
        List<YearEntry> arr = selection.getArrNewLiuNians();
        arr.clear();
        LunarYear currentYearTerms = new LunarYear(currentTimeYear);
        for (int i = -4; i < 5; i++) {
            LunarYear currAs = i == 0 ? currentYearTerms : currentYearTerms.next(i);
            YearEntry liuNian = new YearEntry();
            liuNian.setLiuNian(currAs.getYear() + "");
            liuNian.setTianGan(currAs.getGan());
            liuNian.setDiZhi(currAs.getZhi());
            liuNian.setYearNum(currentTimeYear + i);
            arr.add(liuNian);
            if (i == 0) {
                selection.selectLiuNian = liuNian;
            }
        }
    }

    /**
     * Month lists come from loadLiuYues. addAll copies the cached entries, so clearing this list
     * later leaves yueCache intact.
     */
    public final void updateLiuYues(boolean needCurrent) {
        if (selection.selectLiuNian != null) {
            selection.getArrNewLiuYues().clear();
            List<MonthEntry> arrFinal = loadLiuYues(selection.selectLiuNian.yearNum, needCurrent);
            selection.getArrNewLiuYues().addAll(arrFinal);
        }
    }

    public static class ListUtils {
        public static <T> T getOrNull(List<T> list, int index) {
            // A null list or an out-of-range index gives null instead of an exception.
            if (list == null || index < 0 || index >= list.size()) return null;
            return list.get(index);
        }
    }

    public static class StringUtils2 {
        /**
         * Returns true for null, empty or whitespace-only text.
         */
        public static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }
    }
}
