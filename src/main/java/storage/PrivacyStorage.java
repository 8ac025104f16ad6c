package storage;

import app.channel.AppHelper;

/**
 * Whether the user has accepted the privacy terms; kept in the app's preferences.
 */
public class PrivacyStorage {
    public static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    public static boolean isPrivacyAgreed() {
        return PrefsUtils.getPrefs(AppHelper.appContext).getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed() {
        PrefsUtils.getPrefs(AppHelper.appContext).edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
    }
}
