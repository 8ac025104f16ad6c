/*
 * Robolectric tests for the year, month, day and TaiYi day charts, each opened from the DuoJu
 * tab's "more" page. `openFromMore` starts the chosen screen from the intent the tap records.
 * `pickDay` then delivers the fixed moment `DAY` to the screen's date popup over `EventBus` and
 * confirms it. Expected values come from the same chart builders the screens call, so the tests
 * check what is shown rather than the calculations.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Solar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sellatec.chart.GanZhiYears;
import app.sellatec.chart.JuDataFactory;
import app.sellatec.chart.SellaTecJuBuilder;
import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import sellatec.pairs.SolarLabel;
import sellatec.ui.DuoJuTabFragment;

@RunWith(RobolectricTestRunner.class)
public class DuoJuDateChartsTest {

    /**
     * 2024-03-15 14:30:00 solar, used by every date-based test.
     */
    static final Solar DAY = Solar.fromYmdHms(2024, 3, 15, 14, 30, 0);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the DuoJu tab's "more" page, taps an entry and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openFromMore(int entryId) {
        // `visible()` is needed because the popups are looked up through the window's decor view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.selectTab(MainActivity.TAB_DUOJU);
        idle();
        DuoJuTabFragment tab = (DuoJuTabFragment) main.getTabFragment(MainActivity.TAB_DUOJU);
        ((ViewPager2) tab.getView().findViewById(R.id.fdj_view_pager)).setCurrentItem(5, false);
        idle();
        // ButterKnife's debounce re-enables taps through a posted runnable; a test that ended before
        // it ran (its queue is dropped between tests) would leave every later tap ignored.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so a null target sets it for every listener at once.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tab.moreSellaTecFragment.getView().findViewById(entryId).performClick();
        // The tap only records the intent. The screen is built by hand from it, so its extras
        // reach the new activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        try {
            // The unchecked cast trusts the caller's `T` to match the started class; a mismatch
            // only fails where the result is used.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks DAY in the screen's date popup as the reverse-date screen hands it over, then confirms. */
    static void pickDay(Activity activity, View dateRow, String tag) {
        // Opens the date popup first, so it is listening when the moment is posted.
        dateRow.performClick();
        idle();
        // `tag` must be the one the screen's popup listens for; the three date screens each use
        // their own.
        EventBus.getDefault().post(new SolarLabel(tag, DAY));
        idle();
        activity.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    /**
     * Concatenates the views' texts in order, so stem and branch views compare with a
     * two-character pillar, for example 甲子.
     */
    static String pillars(TextView... views) {
        StringBuilder sb = new StringBuilder();
        for (TextView v : views) sb.append(v.getText());
        return sb.toString();
    }

    @Test
    public void yearChartForAPickedYear() {
        CZNianJiaSellaTecActivity a = openFromMore(R.id.tv_nianjia);
        a.llYearPick.performClick();
        // The wheel is set by index, so `yearIndex` maps the year 2000 to its row.
        a.yearPicker.wheels[0].setCurrentItem(GanZhiYears.yearIndex(2000));
        ((ViewGroup) a.yearPicker.titleView.getParent()).getChildAt(2).performClick();

        // Confirming shows the year with its pillar, 2000年 (庚辰).
        assertEquals("2000年 (庚辰)", a.tvYearLabel.getText().toString());
        CZJuDataEntity ju = GanZhiYears.chartForYear(2000);
        // The summary format is dun type (阳 or 阴) with 遁:, the ju number with 局, the xun with 旬,
        // then 值符 and 值使.
        assertEquals((ju.isYang() ? "阳" : "阴") + "遁:" + ju.getJuStr() + "局 " + ju.getXunStr() + "旬 值符:"
                + ju.getZhiFu().getName() + " 值使:" + ju.getZhiShi().getName(), a.tvJuSummary.getText().toString());
    }

    @Test
    public void monthChartForAPickedDate() {
        CZYueJiaSellaTecActivity a = openFromMore(R.id.tv_yuejia);
        pickDay(a, a.llDatePick, "YUEJIA_SELLATEC_DATE");
        EightChar bz = DAY.getLunar().getEightChar();
        assertEquals(bz.getYear() + bz.getMonth(), pillars(a.tvYjNiangan, a.tvYjNianzhi, a.tvYjYuegan, a.tvYjYuezhi));
        // Rebuilt from the screen's own selected date and config, so this checks how the chart is
        // shown, not how it is worked out.
        CZJuDataEntity ju = JuDataFactory.createJuData(a.selectedDate, a.config);
        assertEquals((ju.isYang() ? "阳" : "阴") + "遁:" + ju.getJuStr() + "局", a.tvJuDun.getText().toString());
        assertEquals("值符:" + ju.getZhiFu().getName(), a.tvJuZhifu.getText().toString());
    }

    @Test
    public void dayChartForAPickedDate() {
        CZRiJiaSellaTecActivity a = openFromMore(R.id.tv_rijia);
        pickDay(a, a.llDatePick, "RIJIA_SELLATEC_DATE");
        EightChar bz = DAY.getLunar().getEightChar();
        assertEquals(bz.getDay() + bz.getTime(), pillars(a.tvYjRigan, a.tvYjRizhi, a.tvYjShigan, a.tvYjShizhi));
        // Passes the config's `useZaoWanZiShi` flag as the screen does, so the expected xun and 值使
        // match.
        CZJuDataEntity ju = SellaTecJuBuilder.buildJuData(a.date, a.config, a.config.useZaoWanZiShi);
        assertEquals(ju.getXunStr() + "旬", a.tvJuXun.getText().toString());
        assertEquals("值使:" + ju.getZhiShi().getName(), a.tvJuZhishi.getText().toString());
    }

    /** TaiYi day chart: the day's pillars, nine deities (太乙 among them) and the eight gates in the nine palaces. */
    @Test
    public void taiYiDayChartForAPickedDate() {
        CZTaiYiRiJiaSellaTecActivity a = openFromMore(R.id.tv_taiyirijia);
        pickDay(a, a.llDatePick, "TAIYI_RIJIA_SELLATEC_DATE");
        EightChar bz = DAY.getLunar().getEightChar();
        // Only the day pillar is shown here, two characters.
        assertEquals(bz.getDay(), pillars(a.tvYjRigan, a.tvYjRizhi));
        TextView[] stars = {a.tvStar0, a.tvStar1, a.tvStar2, a.tvStar3, a.tvStar4, a.tvStar5, a.tvStar6, a.tvStar7, a.tvStar8};
        TextView[] gates = {a.tvMen0, a.tvMen1, a.tvMen2, a.tvMen3, a.tvMen4, a.tvMen5, a.tvMen6, a.tvMen7, a.tvMen8};
        int taiYi = 0, filledStars = 0, filledGates = 0;
        for (int i = 0; i < 9; i++) {
            if ("太乙".contentEquals(stars[i].getText())) taiYi++;
            if (stars[i].length() > 0) filledStars++;
            if (gates[i].length() > 0) filledGates++;
        }
        // Exactly one of the nine star cells reads 太乙, all nine have text, and exactly eight of
        // the nine gate cells have text, leaving one palace without a gate.
        assertEquals(1, taiYi);
        assertEquals(9, filledStars);
        assertEquals(8, filledGates);
    }
}
