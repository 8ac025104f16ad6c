package cn.selmevik.SelmeVikSellaTecAndroid;

import android.app.Application;

import app.channel.AppHelper;
import app.text2.AppContextHolder;

import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.qimenwidget.CZSellaTecWidget;

import storage.PrefsUtils;

/**
 * The application: holds the app context for the static helpers and the logged-in user, which
 * is kept in preferences under "baopu_user" (the login screen writes it there too).
 */
public class App extends Application {
    public static final String KEY_USER = "baopu_user";
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHelper.init(this);
        AppContextHolder.init(this);
        CZSellaTecWidget.registerPrefsListener(this);
    }

    /** The logged-in user, or null. */
    public CZUser getUser() {
        return PrefsUtils.getObject(this, KEY_USER, CZUser.class);
    }

    /** null logs the user out. */
    public void setUser(CZUser user) {
        PrefsUtils.putObject(this, KEY_USER, user);
    }

    /**
     * Analytics start after the privacy consent. The analytics SDK is not part of this build, so
     * nothing is started.
     */
    public void initUmeng() {
    }
}
