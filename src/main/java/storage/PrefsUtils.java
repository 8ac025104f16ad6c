package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * The app's one SharedPreferences file. Objects are stored as fastjson text under their key.
 */
public class PrefsUtils {
    public static final String PREFS_NAME = "selmevik_prefs";

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getPrefs(context).getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public static void putObject(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, JSON.toJSONString(value));
        }
        editor.apply();
    }

    public static void saveObject(Context context, String key, Object value) {
        putObject(context, key, value);
    }

    public static void save(Context context, String key, Object value) {
        putObject(context, key, value);
    }

    /** A chart panel's settings live under its tag itself (e.g. "HomeFragment_JUCONFIG"), the key its date bar reads. */
    public static void saveJuShiConfig(Context context, String tag, Object config) {
        putObject(context, tag, config);
    }
}
