/*
 * Drawable helpers: one sets a ripple's radius, the other builds a color filter that tints a
 * drawable for its current state.
 */
package app.drawable;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

public final class DrawableHelper {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setRippleRadius(RippleDrawable drawable, int radius) {
        drawable.setRadius(radius);
    }

    public static PorterDuffColorFilter createTintFilter(
            Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        // A null list or mode means no tint. Otherwise drawable must be non-null, since its state
        // selects the color, and transparent is used when no state in the list matches.
        if (colorStateList == null || mode == null) {
            return null;
        }
        final int color = colorStateList.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, mode);
    }
}
