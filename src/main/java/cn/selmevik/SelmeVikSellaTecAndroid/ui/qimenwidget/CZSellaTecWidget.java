/*
 * Keeps a home-screen widget showing a chart for the current time period. updateWidgets reads the
 * chart config saved by the home screen, with null fields filled from defaults, and asks
 * CalendarParams for the period. It then builds the chart and RemoteViews, pushes them to every
 * placed widget, and sets an alarm for the next update. onReceive routes alarms, refresh taps,
 * boot, package replacement, locale, time and time-zone changes, and a custom config-changed
 * broadcast into updateWidgets. A refresh time stored in preferences pins the chart to that moment
 * while it lies in the current period.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.qimenwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.SplashV2026Activity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

import java.util.Date;

import calendar.SellaTecChart;
import storage.PrefsUtils;
import widget.CalendarParams;
import widget.WidgetRenderer;

public class CZSellaTecWidget extends AppWidgetProvider {
    /**
     * Kept in a static field because SharedPreferences holds its change listeners only weakly;
     * without a strong reference the listener could be collected and stop firing.
     */
    public static final SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener = (prefs, key) -> onPrefsChanged(prefs, key);

    /**
     * Every widget PendingIntent uses request code 0 and differs only by action. Each action
     * therefore has its own PendingIntent, and the cancel in onDisabled matches the alarm set in
     * updateWidgets.
     */
    public static PendingIntent buildWidgetIntent(Context context, String action) {
        Intent intent = new Intent(context, CZSellaTecWidget.class).setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static void onPrefsChanged(SharedPreferences prefs, String key) {
        // Only the config key triggers a broadcast. The refresh time that updateWidgets writes is
        // ignored, so saving it does not start an update loop.
        if ("HomeFragment_JUCONFIG".equals(key)) {
            Context context = App.getInstance();
            context.sendBroadcast(new Intent(context, CZSellaTecWidget.class).setAction("selmevik.action.WIDGET_HOME_CONFIG_CHANGED"));
        }
    }

    /**
     * Returns the default config when nothing is saved; otherwise it fills only the five checked
     * fields from the defaults and keeps every other stored field as it is.
     */
    public static CZJuShiConifgEntity loadJuShiConfig(Context context) {
        CZJuShiConifgEntity defaultConfig = CZJuShiConifgEntity.getDefaultConfig();
        CZJuShiConifgEntity config = PrefsUtils.getObject(context, "HomeFragment_JUCONFIG", CZJuShiConifgEntity.class);
        if (config == null) {
            return defaultConfig;
        }
        if (config.qiJuType == null) {
            config.qiJuType = defaultConfig.qiJuType;
        }
        if (config.qiPanType == null) {
            config.qiPanType = defaultConfig.qiPanType;
        }
        if (config.juShiTheme == null) {
            config.juShiTheme = defaultConfig.juShiTheme;
        }
        if (config.jiGongType == null) {
            config.jiGongType = defaultConfig.jiGongType;
        }
        if (config.anGanPaiFa == null) {
            config.anGanPaiFa = defaultConfig.anGanPaiFa;
        }
        return config;
    }

    public static void updateWidgets(Context context, long manualRefreshTime) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CZSellaTecWidget.class));
        // With no widget placed, nothing is saved, drawn or scheduled.
        if (appWidgetIds.length == 0) {
            return;
        }

        long now = System.currentTimeMillis();
        SharedPreferences prefs = PrefsUtils.getPrefs(context);
        // Zero means no new manual refresh. A non-zero time is written before the read below, so
        // it becomes the active one.
        if (manualRefreshTime != 0L) {
            prefs.edit().putLong("qi_men_widget_manual_refresh_time", manualRefreshTime).apply();
        }

        long activeRefreshTime = prefs.getLong("qi_men_widget_manual_refresh_time", 0L);
        CZJuShiConifgEntity config = loadJuShiConfig(context);
        // The ten-minute fallback of 600,000 ms stays only if CalendarParams throws; once it
        // succeeds, its nextUpdateTime is used even if a later step fails.
        long nextUpdateTime = now + 10 * 60 * 1000L;

        try {
            CalendarParams calendarParams = new CalendarParams(now,
                    config.useZaoWanZiShi,
                    config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.MAOSHAN,
                    config.isKeJia());
            nextUpdateTime = calendarParams.nextUpdateTime;
            // A manual refresh time is shown only while it lies within the current period
            long widgetTimeMillis = activeRefreshTime < calendarParams.startTime || activeRefreshTime > now
                    ? calendarParams.startTime
                    : activeRefreshTime;

            // Example: the period starts at 12:00 and it is now 12:40. A stored time of 12:25
            // draws the chart for 12:25, while 11:50 or 0 draws it for 12:00.
            Date widgetTime = new Date(widgetTimeMillis);

            CZJuDataEntity sellaTecChart = SellaTecChart.buildChart(widgetTime, config);

            // Tapping the widget starts SplashV2026Activity with this action; NEW_TASK is needed
            // because the launch comes from outside any activity.
            Intent intent = new Intent(context, SplashV2026Activity.class)
                    .setAction("selmevik.action.OPEN_WIDGET_CHART")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent openAppPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
            );

            RemoteViews views = WidgetRenderer.render(context, config, widgetTime, sellaTecChart, openAppPendingIntent, buildWidgetIntent(context, "selmevik.action.REFRESH_WIDGET_CHART"));

            // The same views go to every placed widget, so all of them show the same chart.
            appWidgetManager.updateAppWidget(appWidgetIds, views);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught: the widgets keep their previous content, and the
            // alarm below is still set.
            Log.e("CZSellaTecWidget", context.getString(R.string.widget_chart_update_error), e);
        }

        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // setAndAllowWhileIdle may fire later than asked under idle mode. Setting it again with an
        // equal PendingIntent replaces the pending alarm, so only one is ever queued.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextUpdateTime, buildWidgetIntent(context, "selmevik.action.UPDATE_WIDGET_CHART"));
    }

    public static void registerPrefsListener(Context context) {
        // Config edits reach the widget only after this runs. Registering the same listener object
        // again adds no second copy.
        PrefsUtils.getPrefs(context).registerOnSharedPreferenceChangeListener(prefsChangeListener);
    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last widget is removed. Forgetting the manual time means a newly placed
        // widget starts at its period's start.
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        alarmManager.cancel(buildWidgetIntent(context, "selmevik.action.UPDATE_WIDGET_CHART"));
        PrefsUtils.getPrefs(context).edit().remove("qi_men_widget_manual_refresh_time").apply();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super routes the standard widget broadcasts to onUpdate and onDisabled; custom actions
        // fall through to the checks below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ("selmevik.action.REFRESH_WIDGET_CHART".equals(action)) {
            // Stores the present moment as the manual time, so the chart shows this moment until
            // the period moves past it.
            updateWidgets(context, System.currentTimeMillis());
        } else if ("selmevik.action.WIDGET_HOME_CONFIG_CHANGED".equals(action)
                || Intent.ACTION_TIME_CHANGED.equals(action)
                || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            // Config or clock changes discard the manually refreshed time
            PrefsUtils.getPrefs(context).edit().remove("qi_men_widget_manual_refresh_time").apply();
            updateWidgets(context, 0L);
        } else if ("selmevik.action.UPDATE_WIDGET_CHART".equals(action)
                || Intent.ACTION_BOOT_COMPLETED.equals(action)
                || Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)
                || Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            // These keep any stored manual time, which still applies as long as it lies in the
            // current period.
            updateWidgets(context, 0L);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Ignores the ids passed in; updateWidgets looks up and redraws every placed widget.
        updateWidgets(context, 0L);
    }
}
