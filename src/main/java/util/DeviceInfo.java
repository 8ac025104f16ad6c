/*
 * Static readers for the fields the device report sends: ANDROID_ID from secure settings, and the
 * build's brand, model and release version string.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device fields the device report sends.
 */
public class DeviceInfo {
    public static String getDeviceId(Context context) {
        // A Context is needed only for its content resolver; the three Build readers take no
        // arguments.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
