package widget;

import com.nlf.calendar.JieQi;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * The chart period that contains a moment, for the home-screen widget: startTime is when the
 * chart shown at that moment began, nextUpdateTime when it next changes.
 *
 * <p>An hour chart lasts one double hour (子 23-1, 丑 1-3, ...); a 刻家 chart lasts one 刻 of ten
 * minutes. The chart also changes at a solar term (the dun and ju follow the current term), and
 * at midnight when the day pillar changes there: with early/late 子 hours, or with 茅山, whose
 * 三元 counts days since the term.
 */
public class CalendarParams {
    public static final long MINUTE = 60 * 1000L;

    public final long startTime;
    public final long nextUpdateTime;

    public CalendarParams(long now, boolean useZaoWanZiShi, boolean maoShan, boolean keJia) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(now);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar next = (Calendar) start.clone();
        if (keJia) {
            start.set(Calendar.MINUTE, start.get(Calendar.MINUTE) / 10 * 10);
            next.setTimeInMillis(start.getTimeInMillis());
            next.add(Calendar.MINUTE, 10);
        } else {
            start.set(Calendar.MINUTE, 0);
            // Double hours begin at odd clock hours: 23, 1, 3 ... 21.
            if (start.get(Calendar.HOUR_OF_DAY) % 2 == 0) {
                start.add(Calendar.HOUR_OF_DAY, -1);
            }
            next.setTimeInMillis(start.getTimeInMillis());
            next.add(Calendar.HOUR_OF_DAY, 2);
        }
        long periodStart = start.getTimeInMillis();
        long periodEnd = next.getTimeInMillis();

        if (useZaoWanZiShi || maoShan) {
            Calendar midnight = Calendar.getInstance();
            midnight.setTimeInMillis(now);
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            periodStart = Math.max(periodStart, midnight.getTimeInMillis());
            midnight.add(Calendar.DAY_OF_MONTH, 1);
            periodEnd = Math.min(periodEnd, midnight.getTimeInMillis());
        }

        Lunar lunar = Solar.fromCalendar(toCalendar(now)).getLunar();
        JieQi prev = lunar.getPrevJieQi(false);
        if (prev != null) {
            long prevTime = prev.getSolar().getCalendar().getTimeInMillis();
            if (prevTime <= now) {
                periodStart = Math.max(periodStart, prevTime);
            }
        }
        JieQi nextJieQi = lunar.getNextJieQi(false);
        if (nextJieQi != null) {
            long nextTime = nextJieQi.getSolar().getCalendar().getTimeInMillis();
            if (nextTime > now) {
                periodEnd = Math.min(periodEnd, nextTime);
            }
        }
        this.startTime = periodStart;
        this.nextUpdateTime = periodEnd;
    }

    private static Calendar toCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
