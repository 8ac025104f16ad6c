/*
 * Static pass-throughs to ContextCompat for colors, color state lists, drawables, system services
 * and the self-permission check; no state is kept, and each method only forwards its context and
 * argument.
 */
package colorres;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource and system-service look-ups through ContextCompat.
 */
public class ColorResolver {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Alias of getColor, so both names give the same resolved color value for a color resource id.
     */
    public static int resolve(Context context, int id) {
        return getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as ContextCompat reports for
     * this app.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
