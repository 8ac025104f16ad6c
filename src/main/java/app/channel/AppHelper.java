/*
 * Provides app-wide helpers: it reads the release channel from the manifest meta-data, reads the
 * installed version code and reads display metrics, and it decides whether the screen counts as
 * large. The channel checks all go through getChannel, so each call reads the package info again
 * and caches nothing. fixOrientation relies on isLargeScreen. The static appContext is filled only
 * after init runs.
 */
package app.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.selmevik.SelmeVikSellaTecAndroid.App;

import java.util.regex.Pattern;

public class AppHelper {
    /**
     * Holds the application context rather than the passed context, so keeping it in a static
     * field does not hold on to an activity; it stays null until init is called.
     */
    public static Context appContext;
    /**
     * With matches(), this accepts zero or more ASCII digits, so an empty input also matches.
     */
    public static final Pattern digitPattern = Pattern.compile("[0-9]*");


    public static void init(Context cxt) {
        appContext = cxt.getApplicationContext();
    }

    /**
     * Returns null when the package lookup fails or when the manifest has no CZQM_CHANNEL entry; a
     * null channel makes every channel check below false.
     */
    public static String getChannel(Context context) {
        String channel = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            channel = metaData.getString("CZQM_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static boolean isAppStore(Context context) {
        String channel = getChannel(context);
        // Both values count as the app store, so isHuaweiHarmony being true always makes
        // isAppStore true as well.
        return "app_store".equals(channel) || "huawei_harmony".equals(channel);
    }

    public static boolean isHuaweiHarmony(Context context) {
        String channel = getChannel(context);
        return "huawei_harmony".equals(channel);
    }

    /** App-store builds (app_store, huawei_harmony) read the channel variant of some texts. */
    public static boolean isChannelVariant(Context context) {
        return isAppStore(context);
    }

    /**
     * A null context falls back to the App singleton's application context, so this still works
     * before any activity exists.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        if (null == context) {
            context = App.getInstance().getApplicationContext();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm;
    }

    /**
     * 获取app (本地)版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, which makes any server version code greater than
        // it.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Compares the shorter window side in pixels with 600 dp converted to pixels; at density 2.0,
     * a 1080x2340 window gives 1080 < 1200 (not large), while 1600x2560 gives 1600 >= 1200
     * (large).
     */
    public static boolean isLargeScreen(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // ✅ API 30+ 使用新 API 获取窗口尺寸
            WindowManager windowManager = activity.getWindowManager();
            // Maximum window metrics describe the largest window the app could get, so
            // split-screen or a resized window does not change the answer.
            android.view.WindowMetrics metrics = windowManager.getMaximumWindowMetrics();
            android.graphics.Rect rect = metrics.getBounds();

            int widthPixels = rect.width();
            int heightPixels = rect.height();
            return Math.min(widthPixels, heightPixels) >= 600 * density;
        } else {
            // ✅ 兼容旧版本
            DisplayMetrics dm2 = new DisplayMetrics();
            //noinspection deprecation
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm2);
            int widthPixels = dm2.widthPixels;
            int heightPixels = dm2.heightPixels;
            return Math.min(widthPixels, heightPixels) >= 600 * density;
        }
    }

    /**
     * Acts only when the activity asks for SCREEN_ORIENTATION_USER: small screens are pinned to
     * portrait, and large screens keep free rotation.
     */
    public static void fixOrientation(Activity activity) {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER) {
            if (!AppHelper.isLargeScreen(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
