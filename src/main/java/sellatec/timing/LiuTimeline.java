/*
 * Holds the data for a layered calendar timeline of years, months, days, time slots and finer
 * slots. Each layer is a list of entries with a matching selection field. Entries carry tianGan
 * and diZhi labels plus Gregorian and lunar dates, using the Lunar and Solar types from
 * com.nlf.calendar. Each layer has two getters: getArrLiuX returns the list as stored, possibly
 * null, while getArrNewLiuX first creates and stores an empty ArrayList when none exists.
 * clearSelect drops all five selections at once and leaves the lists untouched.
 */
package sellatec.timing;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;

//时间线
public class LiuTimeline {

    /**
     * Declared as KeSlot while arrLiuKes holds TimeSlot, so an element of that list fits here only
     * if it really is a KeSlot.
     */
    public KeSlot selectLiuKe;//选择的值
    public DayEntry selectLiuRi;//选择的值
    public TimeSlot selectLiuShi;//选择的值
    public MonthEntry selectLiuYue;//选择的值：流月，选择的第几个节气-月
    public YearEntry selectLiuNian;//选择的值：流年，选择的那一年

    //arr 代表数组
    public List<TimeSlot> arrLiuKes;//刻盘：刻盘的数组
    /**
     * All five lists start null, and the getArrNew methods below create them on demand.
     */
    public List<DayEntry> days;//日盘：日盘的数组
    public List<TimeSlot> arrLiuShis;//时盘：时盘的数组
    public List<MonthEntry> months;//月盘：月盘的数组
    public List<YearEntry> years;//年盘：年盘的数组

    // 下面为子类
    public static class DayEntry {
        /**
         * The Gregorian day and month are kept as strings here, unlike the int hour and minute
         * fields of TimeSlot, and lunarDay carries the full lunar date.
         */
        public String yangLiDay;//阳历日
        public String yangLiMonth;//阳历月
        public Lunar lunarDay;//阴历
        public String tianGan;//天干
        public String diZhi;//地支

        public void setDiZhi(String diZhi) {
            this.diZhi = diZhi;
        }

        public void setLunarDay(Lunar lunarDay) {
            this.lunarDay = lunarDay;
        }

        public void setTianGan(String tianGan) {
            this.tianGan = tianGan;
        }

        public void setYangLiDay(String yangLiDay) {
            this.yangLiDay = yangLiDay;
        }

        public void setYangLiMonth(String yangLiMonth) {
            this.yangLiMonth = yangLiMonth;
        }
    }

    /**
     * Adds nothing to TimeSlot, and only its type differs, which is the type selectLiuKe is
     * declared with.
     */
    public static class KeSlot extends TimeSlot {
    }

    //地支范围的时间
    public static class TimeSlot {
        /**
         * Each boundary is stored twice, as text in startTime and endTime and as int hour and
         * minute parts. Nothing here keeps the two in step, so both forms must be set together.
         */
        public String tianGan;
        public String diZhi;
        public String startTime;
        public int startH;
        public int startM;
        public String endTime;
        public int endH;
        public int endM;

        public void setDiZhi(String diZhi) {
            this.diZhi = diZhi;
        }

        public void setEndH(int endH) {
            this.endH = endH;
        }

        public void setEndM(int endM) {
            this.endM = endM;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartH(int startH) {
            this.startH = startH;
        }

        public void setStartM(int startM) {
            this.startM = startM;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTianGan(String tianGan) {
            this.tianGan = tianGan;
        }
    }

    public static class YearEntry {
        public String tianGan;//年的天干
        public String diZhi;//年的地支
        public String liuNian;//某某流年
        public int yearNum;//该流年的年份（公元）

        public void setDiZhi(String diZhi) {
            this.diZhi = diZhi;
        }

        public void setLiuNian(String liuNian) {
            this.liuNian = liuNian;
        }

        public void setTianGan(String tianGan) {
            this.tianGan = tianGan;
        }

        public void setYearNum(int yearNum) {
            this.yearNum = yearNum;
        }
    }

    /**
     * Each start field of the month span has an End twin holding a string, while the start alone
     * is also kept as a Solar object in startDay.
     */
    public static class MonthEntry {//节气
        public Solar startDay;//起始日期
        public String jieLingName;//节气名字
        public String yinLiMonth;//起始阴历月
        public String yinLiMonthEnd;//结束阴历月
        public String yinLiDay;//起始阴历日
        public String yinLiDayEnd;//结束阴历日
        public String yangLiMonth;//起始阳历月
        public String yangLiMonthEnd;//结束阳历月
        public String yangLiDay;//起始阳历日
        public String yangLiDayEnd;//结束阳历日
        public String tianGan;
        public String diZhi;

        public String getDiZhi() {
            return diZhi;
        }

        public String getJieLingName() {
            return jieLingName;
        }

        public Solar getStartDay() {
            return startDay;
        }

        public String getTianGan() {
            return tianGan;
        }

        public String getYangLiDay() {
            return yangLiDay;
        }

        public String getYangLiDayEnd() {
            return yangLiDayEnd;
        }

        public String getYangLiMonth() {
            return yangLiMonth;
        }

        public String getYangLiMonthEnd() {
            return yangLiMonthEnd;
        }

        public String getYinLiDay() {
            return yinLiDay;
        }

        public String getYinLiDayEnd() {
            return yinLiDayEnd;
        }

        public String getYinLiMonth() {
            return yinLiMonth;
        }

        public String getYinLiMonthEnd() {
            return yinLiMonthEnd;
        }

        public void setDiZhi(String diZhi) {
            this.diZhi = diZhi;
        }

        public void setJieLingName(String jieLingName) {
            this.jieLingName = jieLingName;
        }

        public void setStartDay(Solar startDay) {
            this.startDay = startDay;
        }

        public void setTianGan(String tianGan) {
            this.tianGan = tianGan;
        }

        public void setYangLiDay(String yangLiDay) {
            this.yangLiDay = yangLiDay;
        }

        public void setYangLiDayEnd(String yangLiDayEnd) {
            this.yangLiDayEnd = yangLiDayEnd;
        }

        public void setYangLiMonth(String yangLiMonth) {
            this.yangLiMonth = yangLiMonth;
        }

        public void setYangLiMonthEnd(String yangLiMonthEnd) {
            this.yangLiMonthEnd = yangLiMonthEnd;
        }

        public void setYinLiDay(String yinLiDay) {
            this.yinLiDay = yinLiDay;
        }

        public void setYinLiDayEnd(String yinLiDayEnd) {
            this.yinLiDayEnd = yinLiDayEnd;
        }

        public void setYinLiMonth(String yinLiMonth) {
            this.yinLiMonth = yinLiMonth;
        }

        public void setYinLiMonthEnd(String yinLiMonthEnd) {
            this.yinLiMonthEnd = yinLiMonthEnd;
        }
    }

    /**
     * Resets the selections of every layer, from year down to ke. The lists stay as they are, so a
     * new pick can be made from the same data.
     */
    public void clearSelect() {
        selectLiuNian = null;
        selectLiuYue = null;
        selectLiuRi = null;
        selectLiuShi = null;
        selectLiuKe = null;
    }

    /**
     * Returns the stored list, or null when none was set or created yet. Use getArrNewLiuKes when
     * the list must exist.
     */
    public List<TimeSlot> getArrLiuKes() {
        return arrLiuKes;
    }

    /**
     * The getter names differ from the fields: LiuNian maps to years, LiuRi to days, and LiuYue to
     * months.
     */
    public List<YearEntry> getArrLiuNians() {
        return years;
    }

    public List<DayEntry> getArrLiuRis() {
        return days;
    }

    public List<TimeSlot> getArrLiuShis() {
        return arrLiuShis;
    }

    public List<MonthEntry> getArrLiuYues() {
        return months;
    }

    /**
     * The first call stores a new empty ArrayList, and later calls return that same instance, so
     * items added through it stay in the timeline.
     */
    public List<TimeSlot> getArrNewLiuKes() {
        if (arrLiuKes == null) {
            arrLiuKes = new ArrayList<>();
        }
        return arrLiuKes;
    }

    /**
     * Same create-on-first-call rule, applied to years.
     */
    public List<YearEntry> getArrNewLiuNians() {
        if (years == null) {
            years = new ArrayList<>();
        }
        return years;
    }

    /**
     * Same create-on-first-call rule, applied to days.
     */
    public List<DayEntry> getArrNewLiuRis() {
        if (days == null) {
            days = new ArrayList<>();
        }
        return days;
    }

    /**
     * Same create-on-first-call rule, applied to arrLiuShis.
     */
    public List<TimeSlot> getArrNewLiuShis() {
        if (arrLiuShis == null) {
            arrLiuShis = new ArrayList<>();
        }
        return arrLiuShis;
    }

    /**
     * Same create-on-first-call rule, applied to months.
     */
    public List<MonthEntry> getArrNewLiuYues() {
        if (months == null) {
            months = new ArrayList<>();
        }
        return months;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public void setArrLiuKes(List<TimeSlot> arrLiuKes) {
        this.arrLiuKes = arrLiuKes;
    }

    /**
     * Passing null here makes the next getArrNewLiuNians call create a fresh empty list.
     */
    public void setArrLiuNians(List<YearEntry> years) {
        this.years = years;
    }

    public void setArrLiuRis(List<DayEntry> days) {
        this.days = days;
    }

    public void setArrLiuShis(List<TimeSlot> arrLiuShis) {
        this.arrLiuShis = arrLiuShis;
    }

    public void setArrLiuYues(List<MonthEntry> months) {
        this.months = months;
    }
}
