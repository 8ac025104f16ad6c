package util;

import android.content.Context;

import storage.PrefsUtils;

/**
 * When the last complete update check ran, so UpdateManager can throttle its checks.
 */
public class UpdateTimeStore {
    public static final String KEY_LAST_CHECK_TIME = "update_last_check_time";

    public static void saveLastCheckTime(Context context, long time) {
        PrefsUtils.getPrefs(context).edit().putLong(KEY_LAST_CHECK_TIME, time).apply();
    }

    public static long getLastCheckTime(Context context) {
        return PrefsUtils.getPrefs(context).getLong(KEY_LAST_CHECK_TIME, 0L);
    }
}
