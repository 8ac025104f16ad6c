/*
 * Static helpers that parse date-time text in two fixed patterns and render dates, optionally with
 * their lunar month and day, as Chinese-style strings with zero-padded hour and minute; one helper
 * derives an index from two integers.
 */
package app.sellatec.chart;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析与公历、农历时间格式化。
 */
public class SellaTecDateUtil {

    /**
     * Tries the Chinese pattern first, then the dash pattern; each failure is printed and
     * swallowed, so null (also for null input) means neither matched. SimpleDateFormat is lenient
     * by default, so out-of-range fields such as month 13 roll over instead of failing.
     */
    public static Date parseDateTime(String dateString) {
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault());
        Date parsedDate = null;

        try {
            parsedDate = format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 如果第一种格式解析失败，尝试第二种
        if (parsedDate == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                parsedDate = format.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return parsedDate;
    }

    /**
     * An even gan60 adds 60 before the division: gan60 4 with zhi 3 gives 63 / 10 = 6, while gan60
     * 5 with zhi 3 gives 3 / 10 = 0.
     */
    public static int decadeIndex(int gan60, int zhi) {
        if (gan60 % 2 == 0) {
            zhi += 60;
        }
        return zhi / 10;
    }

    /**
     * A null date throws inside format and yields the empty string here, unlike
     * formatDateWithLunar, which returns null.
     */
    public static String formatDateTime(Date date) {
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault());
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only hour and minute are padded: month 3 stays 3月 while hour 9 becomes 09.
     */
    public static String formatSolarTime(Solar solar) {
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日" + String.format(Locale.getDefault(), "%02d", solar.getHour()) + ":"
                + String.format(Locale.getDefault(), "%02d", solar.getMinute());
    }

    public static String formatSolarWithLunar(Solar solar) {
        Lunar lunar = solar.getLunar();
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日(" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + ")"
                + String.format(Locale.getDefault(), "%02d", solar.getHour()) + ":"
                + String.format(Locale.getDefault(), "%02d", solar.getMinute());
    }

    /**
     * The lunar part comes from the caller's Lunar and is not checked against solar.
     */
    public static String formatSolarWithGivenLunar(Solar solar, Lunar lunar) {
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日(" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + ")"
                + String.format(Locale.getDefault(), "%02d", solar.getHour()) + ":"
                + String.format(Locale.getDefault(), "%02d", solar.getMinute());
    }

    public static String formatDateWithLunar(Date date) {
        if (date == null) {
            return null;
        }
        Solar solar = new Solar(date);
        Lunar lunar = solar.getLunar();
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日(" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + ")"
                + String.format(Locale.getDefault(), "%02d", solar.getHour()) + ":"
                + String.format(Locale.getDefault(), "%02d", solar.getMinute());
    }
}
