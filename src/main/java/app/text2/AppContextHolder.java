/*
 * Keeps the application context in a static field once init has run; getAppContext returns null
 * before that.
 */
package app.text2;

import android.content.Context;

public class AppContextHolder {

    public static Context appContext;

    public static final AppContextHolder instance = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // Storing the application context instead of the given one keeps an Activity from being
        // held by this static field.
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

}
