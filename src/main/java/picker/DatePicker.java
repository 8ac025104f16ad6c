/*
 * Builds six WheelView columns into a container and keeps their items consistent. The year wheel
 * spans fixed years; the month wheel is rebuilt from the year and mode, and the day wheel from the
 * year and month, so a change to year or month re-clamps the wheels below it. The months list maps
 * month-wheel rows to month numbers and is shared by fillMonths, fillDays and selectedSolar.
 * setDateTime must run before selectedSolar or getTime: until then the year, month and day wheels
 * have no items and months is empty. Many public methods are aliases of the core ones.
 */
package picker;

import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.grid.OnValueChangedListener;
import listener.OnDateChangedListener;
import listener.OnPickerConfirmListener;

/**
 * Date and time wheels (year, month, day, hour, minute, second) added to a LinearLayout; a flag
 * per column says whether it shows. In lunar mode the year, month (闰 months included) and day
 * wheels count lunar dates. {@link #getTime()} always gives the solar moment as
 * {@link #dateFormat} text. Each settled wheel tells the listener.
 */
public class DatePicker {
    /**
     * The pattern matches the text lunar-java's Solar.toYmdHms returns, which getTime hands back.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    /**
     * The year wheel's row index is year − START_YEAR, so rows 0 to 200 stand for 1900 to 2100.
     */
    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2100;

    /**
     * The order year to second matches the indexes of the constructor's type flags and of wheels.
     */
    public final WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel;
    public final WheelView[] wheels;
    public boolean lunarMode;
    /** Month numbers shown by the month wheel (lunar: negative for a leap month). */
    public List<Integer> months = new ArrayList<>();
    /**
     * Holds one listener at a time; each listener setter replaces the one before.
     */
    public Runnable changeListener;

    /**
     * type needs at least six flags, one per wheel in year-to-second order. Each wheel gets weight
     * 1 and width 0, so visible columns share the width equally. Only hour, minute and second get
     * items here.
     */
    public DatePicker(LinearLayout container, boolean[] type, int gravity, int textSize) {
        yearWheel = new WheelView(container.getContext());
        monthWheel = new WheelView(container.getContext());
        dayWheel = new WheelView(container.getContext());
        hourWheel = new WheelView(container.getContext());
        minuteWheel = new WheelView(container.getContext());
        secondWheel = new WheelView(container.getContext());
        wheels = new WheelView[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setGravity(gravity);
            wheels[i].setTextSize(textSize);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            container.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        hourWheel.setAdapter(new Items(numbers(0, 23)));
        minuteWheel.setAdapter(new Items(numbers(0, 59)));
        secondWheel.setAdapter(new Items(numbers(0, 59)));
        // Months are rebuilt before days because fillDays reads the month wheel. A year change can
        // alter the lunar months, for example adding a leap month, so both lists are rebuilt and
        // the current indexes are kept where they still fit.
        yearWheel.setOnItemSelectedListener(index -> {
            fillMonths(yearWheel.getCurrentItem() + START_YEAR, monthWheel.getCurrentItem());
            fillDays(dayWheel.getCurrentItem());
            changed();
        });
        monthWheel.setOnItemSelectedListener(index -> {
            fillDays(dayWheel.getCurrentItem());
            changed();
        });
        dayWheel.setOnItemSelectedListener(index -> changed());
        hourWheel.setOnItemSelectedListener(index -> changed());
        minuteWheel.setOnItemSelectedListener(index -> changed());
        secondWheel.setOnItemSelectedListener(index -> changed());
    }

    /** Solar moment; month counts from 0 as Calendar gives it. */
    public void setDateTime(int year, int month, int day, int hour, int minute, int second) {
        // Converts the 0-based Calendar month; month 0 becomes m = 1 for January.
        int y = year, m = month + 1, d = day;
        if (lunarMode) {
            // In lunar mode the wheels show the lunar date, and m is negative for a leap month,
            // matching what fillMonths puts into months.
            Lunar lunar = Solar.fromYmdHms(year, month + 1, day, hour, minute, second).getLunar();
            y = lunar.getYear();
            m = lunar.getMonth();
            d = lunar.getDay();
        }
        yearWheel.setAdapter(new Items(numbers(START_YEAR, END_YEAR)));
        yearWheel.setCurrentItem(y - START_YEAR);
        // Builds the year's months first, then looks m up. indexOf gives -1 if the month is
        // absent, and Math.max turns that into row 0.
        fillMonths(y, 0);
        monthWheel.setCurrentItem(Math.max(0, months.indexOf(m)));
        // fillDays clamps the day row to the month's length.
        fillDays(d - 1);
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(minute);
        secondWheel.setCurrentItem(second);
    }

    /** Keeps the shown moment and switches the wheels between solar and lunar dates. */
    public void setLunarMode(boolean lunar) {
        if (lunar == lunarMode) {
            return;
        }
        // The year wheel gets items only in setDateTime. Without them there is no moment to
        // convert, and only the flag changes.
        boolean hasDate = yearWheel.getAdapter() != null;
        // The moment is read before the flag flips, because selectedSolar reads the wheels
        // according to lunarMode.
        Solar solar = hasDate ? selectedSolar() : null;
        lunarMode = lunar;
        if (solar != null) {
            setDateTime(solar.getYear(), solar.getMonth() - 1, solar.getDay(), solar.getHour(), solar.getMinute(), solar.getSecond());
        }
    }

    public boolean isLunarMode() {
        return lunarMode;
    }

    /** The selected solar moment as {@link #dateFormat} text. */
    public String getTime() {
        return selectedSolar().toYmdHms();
    }

    public final Solar selectedSolar() {
        int y = yearWheel.getCurrentItem() + START_YEAR;
        // Maps the wheel row to a month number, which is negative for a lunar leap month.
        int m = months.get(monthWheel.getCurrentItem());
        int d = dayWheel.getCurrentItem() + 1;
        int h = hourWheel.getCurrentItem();
        int mi = minuteWheel.getCurrentItem();
        int s = secondWheel.getCurrentItem();
        if (lunarMode) {
            // Lunar.fromYmdHms takes the negative leap month as is, and getSolar gives the
            // matching solar moment.
            return Lunar.fromYmdHms(y, m, d, h, mi, s).getSolar();
        }
        return Solar.fromYmdHms(y, m, d, h, mi, s);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setLabels(String year, String month, String day, String hour, String minute) {
        yearWheel.setLabel(year);
        monthWheel.setLabel(month);
        dayWheel.setLabel(day);
        hourWheel.setLabel(hour);
        minuteWheel.setLabel(minute);
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(count);
        }
    }

    public void setCenterLabel(boolean centerLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(centerLabel);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(color);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(color);
        }
    }

    public void setOnPickerConfirmListener(OnPickerConfirmListener listener) {
        // Also fires on every wheel settle, not on a separate confirm action, and replaces any
        // other change listener.
        changeListener = listener::onConfirm;
    }

    // The other callers name the same members differently.

    public void setTime(int year, int month, int day, int hour, int minute, int second) {
        setDateTime(year, month, day, hour, minute, second);
    }

    public void setLunarCalendar(boolean lunar) {
        setLunarMode(lunar);
    }

    public String getTimeText() {
        return getTime();
    }

    public String getSelectedText() {
        return getTime();
    }

    public void setTexts(String year, String month, String day, String hour, String minute) {
        setLabels(year, month, day, hour, minute);
    }

    public void setItemCount(int count) {
        setItemsVisible(count);
    }

    public void setItemsVisibleCount(int count) {
        setItemsVisible(count);
    }

    public void setIndicatorVisible(boolean visible) {
        setCenterLabel(visible);
    }

    public void setLineSpacing(float multiplier) {
        setLineSpacingMultiplier(multiplier);
    }

    public void setTextColor(int color) {
        setTextColorOut(color);
    }

    public void setSelectedTextColor(int color) {
        setTextColorCenter(color);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        changeListener = listener::onChanged;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        changeListener = listener::onValueChanged;
    }

    public final void changed() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    /**
     * The index is kept but clamped. Moving from a 13-month lunar year at row 12 to a 12-month
     * year lands on row 11.
     */
    public final void fillMonths(int year, int index) {
        months = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (lunarMode) {
            for (LunarMonth month : LunarYear.fromYear(year).getMonths()) {
                // LunarYear.getMonths can include months whose getYear is another year; only this
                // year's months are kept.
                if (month.getYear() == year) {
                    months.add(month.getMonth());
                    // Math.abs drops the minus sign of a leap month, so month -4 is labelled "闰4".
                    labels.add(month.isLeap() ? "闰" + Math.abs(month.getMonth()) : String.valueOf(month.getMonth()));
                }
            }
        } else {
            for (int m = 1; m <= 12; m++) {
                months.add(m);
                labels.add(String.valueOf(m));
            }
        }
        monthWheel.setAdapter(new Items(labels));
        monthWheel.setCurrentItem(Math.min(index, months.size() - 1));
    }

    public final void fillDays(int index) {
        int year = yearWheel.getCurrentItem() + START_YEAR;
        int month = months.get(monthWheel.getCurrentItem());
        int count;
        if (lunarMode) {
            // Lunar months have 29 or 30 days; solar months have 28 to 31, leap Februaries
            // included.
            count = LunarMonth.fromYm(year, month).getDayCount();
        } else {
            count = SolarUtil.getDaysOfMonth(year, month);
        }
        dayWheel.setAdapter(new Items(numbers(1, count)));
        // Clamps the kept index. Day 31 (row 30) moved to February 2023 has 28 days, so it becomes
        // row 27.
        dayWheel.setCurrentItem(Math.min(index, count - 1));
    }

    public static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Lists that end above 59, that is the years, are not padded; the others are
            // zero-padded to two digits, so day 5 shows "05" and year 1900 shows "1900".
            list.add(String.format(Locale.ROOT, to > 59 ? "%d" : "%02d", i));
        }
        return list;
    }

    /**
     * Wraps the given list without copying it; the wheel reads items by index.
     */
    public static class Items implements WheelAdapter<String> {
        public final List<String> items;

        public Items(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return items.get(index);
        }
    }
}
