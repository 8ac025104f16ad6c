package app.sellatec.chart;

import app.sellatec.calc.BaZiCalc;
import app.sellatec.calc.NianJiaPanBuilder;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Year helpers: a chart for a Gregorian year, built at June 6, 06:06:06 of that year,
 * and 干支 year labels for the years 1000-2099.
 */
public class GanZhiYears {

    /** June 6, 06:06:06 of {@code greYear}. */
    public static Date dateOfYear(int greYear) {
        // June 6 is well past 立春, so the date lies inside the 干支 year that mostly overlaps the
        // Gregorian year.
        Calendar c = Calendar.getInstance();
        // clear() resets every field first so nothing from the current time carries over. The JVM
        // default time zone applies.
        c.clear();
        c.set(Calendar.YEAR, greYear);
        c.set(Calendar.MONTH, Calendar.JUNE);
        c.set(Calendar.DAY_OF_MONTH, 6);
        c.set(Calendar.HOUR_OF_DAY, 6);
        c.set(Calendar.MINUTE, 6);
        c.set(Calendar.SECOND, 6);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** A "year(干支年)" label for {@code greYear}. */
    public static String formatYearLabel(int greYear) {
        // Locale.CHINA fixes the number formatting regardless of the default locale. The label is
        // the year, then the 干支 and 年 in parentheses.
        return String.format(Locale.CHINA, "%d(%s年)", greYear, ganZhiOfYear(greYear));
    }

    /** A target Gregorian year's chart — or null if it can't be computed. */
    public static CZJuDataEntity chartForYear(int greYear) {
        return chartForDate(dateOfYear(greYear));
    }

    /** All 干支 year labels for Gregorian years 1000-2099, cached after the first build. */
    public static List<String> ganZhiYearLabels;

    public static List<String> yearLabels() {
        // The cache has no locking, so concurrent first calls may each build the list; the last
        // assignment wins.
        if (ganZhiYearLabels != null) return ganZhiYearLabels;
        // YEAR_MIN and YEAR_MAX are compile-time constants, so using them above their declaration
        // is fine. The list holds 1100 labels.
        List<String> ys = new ArrayList<>(YEAR_MAX - YEAR_MIN + 1);
        // Year y sits at index y - 1000, so 2099 is at index 1099.
        for (int y = YEAR_MIN; y <= YEAR_MAX; y++) ys.add(formatYearLabel(y));
        return ganZhiYearLabels = Collections.unmodifiableList(ys);
    }

    /** The label position for Gregorian {@code greYear} (clamped to the range) — the inverse of {@link #yearFromIndex}. */
    public static int yearIndex(int greYear) { return Math.max(YEAR_MIN, Math.min(YEAR_MAX, greYear)) - YEAR_MIN; }

    /** The Gregorian year for a label {@code index} (clamped) — the inverse of {@link #yearIndex}. */
    public static int yearFromIndex(int index) { return YEAR_MIN + Math.max(0, Math.min(YEAR_MAX - YEAR_MIN, index)); }

    /** The labelled year range. */
    public static final int YEAR_MIN = 1000, YEAR_MAX = 2099;

    /** The year's 干支, taken from the eight characters of June 6 of that year. */
    public static String ganZhiOfYear(int greYear) {
        com.nlf.calendar.EightChar v =
                com.nlf.calendar.EightChar.fromLunar(
                        com.nlf.calendar.Solar.fromYmd(greYear, 6, 6).getLunar());
        return v.getYearGan() + v.getYearZhi();
    }

    /** The chart for date {@code d} with the default config — or null if it can't be computed. */
    public static CZJuDataEntity chartForDate(Date d) {
        // Returns null for a null date or when createBaZi yields null, before any chart is built.
        if (d == null) return null;
        CZBaZiEntity b = BaZiCalc.createBaZi(d);
        if (b == null) return null;
        CZJuDataEntity c = new CZJuDataEntity();
        c.baZi = b;
        // This always uses the default config, whatever the user's settings are.
        NianJiaPanBuilder.fillNianJiaPan(c, CZJuShiConifgEntity.getDefaultConfig());
        /* Clear the hidden stem (暗干) of every palace. */
        for (CZGongDataEntity g : c.gongDatas) g.setYinGan(null);
        return c;
    }
}
