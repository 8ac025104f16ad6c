/*
 * Drives the Home tab of MainActivity. open builds the activity and returns its Home fragment.
 * awaitChart idles until the chart view shows. assertShowsChartOf recomputes the chart with
 * SellaTecChart.buildChart for the same date and the panel's config, then compares the pillars and
 * the ju text on screen. The tests set the moment in different ways: confirming now, a SolarLabel
 * or a city LabelEntry posted on EventBus with the panel's tag "HomeFragment_JUCONFIG", the
 * two-hour step buttons, and the widget's saved refresh time read when the activity opens with the
 * widget action.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import app.sellatec.chart.SolarTermCalculator;
import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;
import com.nlf.calendar.Solar;
import lunar.CityItem;
import sellatec.pairs.LabelEntry;
import sellatec.pairs.SolarLabel;
import storage.PrefsUtils;

/** The Home tab: the chart of the chosen moment, its date bar, hour steps and the widget's moment. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * A null intent gives a plain launch; the widget test passes its own action here.
     */
    static HomeFragment open(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) main.getTabFragment(MainActivity.TAB_HOME);
    }

    /** Runs the chart computation (io thread, then the main thread) until the chart shows. */
    static CZJuShiPanel awaitChart(HomeFragment home) throws InterruptedException {
        CZJuShiPanel panel = home.widget;
        // Polls at most 500 times with 10 ms sleeps, about 5 s, then asserts visibility, so a
        // chart that never shows fails here. If the view is already visible, as on repeat calls,
        // it returns at once.
        for (int i = 0; i < 500 && panel.mJuShiShowDataView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, panel.mJuShiShowDataView.getVisibility());
        return panel;
    }

    static String text(CZJuShiPanel panel, int id) {
        return ((TextView) panel.mRootView.findViewById(id)).getText().toString();
    }

    /** The pillars and the ju shown are those the chart computation gives for the panel's moment. */
    static void assertShowsChartOf(CZJuShiPanel panel, Date date) {
        // Recomputing with the panel's own config keeps the expected chart in step with whatever
        // settings the panel uses.
        CZJuDataEntity ju = SellaTecChart.buildChart(date, panel.getJuShiConfig());
        assertEquals(ju.baZi.nianGan.name, text(panel, R.id.pillar_1_stem_text));
        assertEquals(ju.baZi.riGan.name, text(panel, R.id.pillar_3_stem_text));
        assertEquals(ju.baZi.shiGan.name + ju.baZi.shiZhi.name,
                text(panel, R.id.pillar_4_stem_text) + text(panel, R.id.pillar_4_branch_text));
        assertTrue(text(panel, R.id.ju_text), text(panel, R.id.ju_text).contains(ju.juStr + "局"));
    }

    @Test
    public void openHomeAndStartTheChartOfNow() throws Exception {
        HomeFragment home = open(null);
        // The time is taken before the click, so the chosen moment must fall within one minute of
        // it.
        long before = System.currentTimeMillis();
        home.widget.mRootView.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = awaitChart(home);
        assertTrue(Math.abs(panel.getSelectedDate().getTime() - before) < 60_000);
        assertShowsChartOf(panel, panel.getSelectedDate());
    }

    /** On a 320dp screen the chart's row of round buttons scrolls rather than squeezing its last button to one character a line. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chartButtonsKeepTheirTextOnOneLine() throws Exception {
        HomeFragment home = open(null);
        home.widget.mRootView.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = awaitChart(home);
        CZRoundSmallBtnView save = panel.mJuShiShowDataView.findViewById(R.id.rl_btn_save_case);
        // Idling for 100 ms lets posted layout passes finish. Native graphics measures text as a
        // device would, so the width comparison is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        TextView text = save.textView;
        // If the view is at least as wide as its measured text, the text fits on one line.
        assertTrue(text.getWidth() + "px", text.getWidth() >= text.getPaint().measureText(text.getText().toString()));
    }

    @Test
    public void aMomentPickedForTheDateBarGivesItsChart() throws Exception {
        HomeFragment home = open(null);
        View root = home.widget.mRootView;
        root.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = awaitChart(home);
        // The day pillar of the current chart is saved so the test can show that the picked 2001
        // moment changed it.
        String dayBefore = text(panel, R.id.pillar_3_stem_text) + text(panel, R.id.pillar_3_branch_text);

        // The reverse-date and search screens hand their pick to the date bar of the panel's tag.
        root.findViewById(R.id.btn_switch_cz_detail_show_status).performClick();
        // The posted tag must match the panel's tag, or the date bar ignores the pick.
        EventBus.getDefault().post(new SolarLabel("HomeFragment_JUCONFIG", Solar.fromYmdHms(2001, 5, 20, 10, 30, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        // The pick only fills the date bar; the chart is redrawn when tv_confirm is pressed.
        root.findViewById(R.id.tv_confirm).performClick();
        awaitChart(home);
        Calendar picked = Calendar.getInstance();
        picked.setTime(panel.getSelectedDate());
        assertEquals(2001, picked.get(Calendar.YEAR));
        assertEquals(10, picked.get(Calendar.HOUR_OF_DAY));
        assertShowsChartOf(panel, panel.getSelectedDate());
        assertNotEquals(dayBefore, text(panel, R.id.pillar_3_stem_text) + text(panel, R.id.pillar_3_branch_text));
    }

    @Test
    public void aCityGivesTheChartOfItsTrueSolarTime() throws Exception {
        HomeFragment home = open(null);
        CityItem city = new CityItem();
        city.setName("乌鲁木齐");
        // Longitude 87.6°E is 120 − 87.6 = 32.4° west of the 120°E zone meridian, which is 32.4 ×
        // 4 min ≈ 130 min of mean solar time.
        city.setJ(87.6);
        city.setW(43.8);
        // What the city screen posts for the panel's tag.
        EventBus.getDefault().post(new LabelEntry(city, "乌鲁木齐", "HomeFragment_JUCONFIG"));
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.widget.mRootView;
        // After the event the bar's hint shows the city's name.
        assertEquals("乌鲁木齐", ((TextView) root.findViewById(R.id.tv_hint)).getText().toString());
        long before = System.currentTimeMillis();
        root.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = awaitChart(home);
        // Urumqi lies about 2 h west of the 120°E zone time.
        long shift = before - panel.getSelectedDate().getTime();
        // The window of 90 to 150 minutes around the expected ≈130 min leaves room for the
        // equation of time, which moves true solar time by up to about a quarter of an hour.
        assertTrue(String.valueOf(shift), shift > 90 * 60_000L && shift < 150 * 60_000L);
        assertShowsChartOf(panel, panel.getSelectedDate());
    }

    @Test
    public void nextAndPreviousStepTwoHours() throws Exception {
        HomeFragment home = open(null);
        home.widget.mRootView.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = awaitChart(home);
        long start = panel.getSelectedDate().getTime();

        // The _u button steps the moment forward by two hours, and each _s tap steps it back by
        // two. From +2 h, two taps of _s reach −2 h.
        panel.mRootView.findViewById(R.id.side_btn_button_u).performClick();
        awaitChart(home);
        assertEquals(start + 2 * 3600_000L, panel.getSelectedDate().getTime());
        assertShowsChartOf(panel, panel.getSelectedDate());

        panel.mRootView.findViewById(R.id.side_btn_button_s).performClick();
        panel.mRootView.findViewById(R.id.side_btn_button_s).performClick();
        awaitChart(home);
        assertEquals(start - 2 * 3600_000L, panel.getSelectedDate().getTime());
        assertShowsChartOf(panel, panel.getSelectedDate());
    }

    @Test
    public void theWidgetOpensHomeAtItsMoment() throws Exception {
        long refreshed = System.currentTimeMillis() - 1;
        // The saved manual-refresh time is what the widget intent opens Home at, down to the
        // millisecond.
        PrefsUtils.getPrefs(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putLong("qi_men_widget_manual_refresh_time", refreshed).apply();
        HomeFragment home = open(new Intent(MainActivity.ACTION_OPEN_WIDGET_CHART));
        CZJuShiPanel panel = awaitChart(home);
        // The chart's moment equals the stored value exactly, not the current time.
        assertEquals(refreshed, panel.getSelectedDate().getTime());
        assertShowsChartOf(panel, panel.getSelectedDate());
    }
}
