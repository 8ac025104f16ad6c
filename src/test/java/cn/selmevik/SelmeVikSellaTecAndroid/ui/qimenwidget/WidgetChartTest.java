/*
 * Exercises the home-screen chart widget under Robolectric's AppWidgetManager shadow. Before each
 * test a CZSellaTecWidget widget is placed, and its rendered view is compared with a chart that
 * SellaTecChart computes on its own for the same moment and config. The expected moment is either
 * the start of the current period from CalendarParams or a refresh time pinned in preferences. The
 * tests cover the wake-up alarm, the refresh broadcast, the tap intent, and config changes made
 * either straight in preferences or through the settings screens reached from the Mine tab.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.qimenwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Date;

import app.sellatec.chart.SellaTecDateUtil;
import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZJuShiSetActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.MineAccountTest;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.MineFragment;
import storage.PrefsUtils;
import widget.CalendarParams;
import widget.WidgetRenderer;

@RunWith(RobolectricTestRunner.class)
public class WidgetChartTest {
    private Application app;
    private ShadowAppWidgetManager widgets;
    private int widgetId;

    @Before
    public void placeWidget() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget has the provider render the given layout for a new widget id, so a view is
        // already present when a test starts.
        widgetId = widgets.createWidget(CZSellaTecWidget.class, R.layout.widget_qi_men);
    }

    private View widget() {
        // Each call fetches the view currently held for the id, so a redraw after an update is
        // seen.
        return widgets.getViewFor(widgetId);
    }

    private String text(int id) {
        return ((TextView) widget().findViewById(id)).getText().toString();
    }

    /** The nine cells must be the palaces of the chart computed for that moment and config. */
    private void assertCellsShow(Date moment, CZJuShiConifgEntity config) {
        CZJuDataEntity chart = SellaTecChart.buildChart(moment, config);
        for (int i = 0; i < 9; i++) {
            // Cells follow the UI order list, not palace order. Cell i shows the palace whose
            // value sits at position i of jiuGongIndexUIList.
            int palace = CZJuStaticDatas.CZJiuGong.jiuGongIndexUIList.get(i).value;
            assertEquals("cell_" + i, WidgetRenderer.cellText(chart.gongDatas.get(palace)),
                    text(WidgetRenderer.CELL_IDS[i]));
        }
        // The date line must be the same moment formatted, which ties the cells to the moment the
        // widget actually used.
        assertEquals(SellaTecDateUtil.formatDateTime(moment), text(R.id.widget_date));
    }

    private long now() {
        return System.currentTimeMillis();
    }

    @Test
    public void showsTheChartOfTheCurrentPeriodAndWakesAtItsEnd() {
        CZJuShiConifgEntity config = CZSellaTecWidget.loadJuShiConfig(app);
        // CalendarParams derives the current period from now and three config flags. The widget is
        // expected to draw the chart for the period's start, not for the current instant.
        CalendarParams period = new CalendarParams(now(), config.useZaoWanZiShi,
                config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.MAOSHAN, config.isKeJia());

        assertCellsShow(new Date(period.startTime), config);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The next alarm must fire exactly at the period's nextUpdateTime.
        assertEquals(period.nextUpdateTime, alarms.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void refreshPinsTheChartToNow() {
        // The refresh action is sent as an explicit broadcast to the provider, and idling the
        // looper delivers it.
        app.sendBroadcast(new Intent(app, CZSellaTecWidget.class).setAction("selmevik.action.REFRESH_WIDGET_CHART"));
        shadowOf(Looper.getMainLooper()).idle();

        // Zero is the fallback for a missing key, so a positive value shows the refresh stored its
        // moment there.
        long pinned = PrefsUtils.getPrefs(app).getLong("qi_men_widget_manual_refresh_time", 0L);
        assertTrue(pinned > 0);
        // After a refresh the cells show the chart for the pinned moment instead of the period's
        // start.
        assertCellsShow(new Date(pinned), CZSellaTecWidget.loadJuShiConfig(app));
    }

    @Test
    public void tapOpensTheAppWithTheWidgetAction() {
        widget().findViewById(R.id.widget_board).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // The tap starts an activity whose intent carries MainActivity's widget-chart action.
        assertEquals(MainActivity.ACTION_OPEN_WIDGET_CHART, started.getAction());
    }

    @Test
    public void changedHomeSettingsRedrawTheWidget() {
        CZJuShiConifgEntity config = CZSellaTecWidget.loadJuShiConfig(app);
        config.qiJuType = CZJuShiConifgEntity.CZQMQiJuType.KEJIAYANGPAN;
        // Only a preferences save under the home screen's config key happens here, with no
        // broadcast. Idling the looper must be enough for the widget to redraw.
        PrefsUtils.saveJuShiConfig(app, "HomeFragment_JUCONFIG", config);
        shadowOf(Looper.getMainLooper()).idle();

        // The flags are written out for KEJIAYANGPAN: false for the MAOSHAN check and true for
        // isKeJia.
        CalendarParams period = new CalendarParams(now(), config.useZaoWanZiShi, false, true);
        assertCellsShow(new Date(period.startTime), CZSellaTecWidget.loadJuShiConfig(app));
    }

    @Test
    public void settingsScreenFromTheMineTabChangesWhatTheWidgetShows() {
        MineFragment mine = MineAccountTest.openMineTab();
        MineAccountTest.click(mine.requireView().findViewById(R.id.rl_widget_chart));
        Intent settings = shadowOf(mine.requireActivity()).getNextStartedActivity();
        CZSellaTecWidgetActivity screen = Robolectric.buildActivity(CZSellaTecWidgetActivity.class, settings).setup().get();
        screen.findViewById(R.id.tv_open_config).performClick();
        Intent options = shadowOf(screen).getNextStartedActivity();
        CZJuShiSetActivity set = Robolectric.buildActivity(CZJuShiSetActivity.class, options).setup().get();
        // The current jiGongType decides which option to tap, so the test changes the value
        // whichever one it starts from.
        boolean kun2 = CZSellaTecWidget.loadJuShiConfig(app).jiGongType == CZJuShiConifgEntity.CZQMJiGongType.JIGONG2GONG;
        ((TextView) widget().findViewById(R.id.widget_date)).setText("");

        MineAccountTest.click(set.findViewById(kun2 ? R.id.jgfs_yang8yin2 : R.id.jgfs_kun2gong));
        // The toolbar's right action saves the settings, and the widget is then expected to redraw
        // from the saved config.
        MineAccountTest.click(set.findViewById(R.id.id_toolbar_right));

        CZJuShiConifgEntity config = CZSellaTecWidget.loadJuShiConfig(app);
        assertEquals(kun2 ? CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2 : CZJuShiConifgEntity.CZQMJiGongType.JIGONG2GONG,
                config.jiGongType);
        CalendarParams period = new CalendarParams(now(), config.useZaoWanZiShi,
                config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.MAOSHAN, config.isKeJia());
        assertCellsShow(new Date(period.startTime), config);
    }
}
