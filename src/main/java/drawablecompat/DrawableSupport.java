/*
 * Static facade over Drawable. Each public method forwards to the matching platform Drawable call,
 * mostly through one of three nested helper classes grouped by concern: alpha and mirroring,
 * layout direction, and theme and tint. No state is kept and there is no version branching, so
 * each call behaves like the platform method on the running device. wrap returns its argument, and
 * unwrap peels off only a WrappedDrawable.
 */
package drawablecompat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import java.io.IOException;

import androidx.core.graphics.drawable.WrappedDrawable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableSupport {
    /**
     * Pass-throughs for alpha, container children, inset children and auto-mirroring. The outer
     * class uses only getAlpha, isAutoMirrored and setAutoMirrored from this helper.
     */
    public static class AlphaMirrorHelper {
        public static int getAlpha(Drawable d) {
            return d.getAlpha();
        }

        public static Drawable getChild(DrawableContainer.DrawableContainerState rs, int index) {
            return rs.getChild(index);
        }

        public static Drawable getDrawable(InsetDrawable dr) {
            return dr.getDrawable();
        }

        public static boolean isAutoMirrored(Drawable d) {
            return d.isAutoMirrored();
        }

        public static void setAutoMirrored(Drawable d, boolean mirrored) {
            d.setAutoMirrored(mirrored);
        }
    }

    public static class LayoutDirectionHelper {
        public static int getLayoutDirection(Drawable d) {
            return d.getLayoutDirection();
        }

        /**
         * Returns the platform result, which is true when the direction change altered the
         * drawable's appearance and a redraw is needed.
         */
        public static boolean setLayoutDirection(Drawable d, int layoutDirection) {
            return d.setLayoutDirection(layoutDirection);
        }
    }

    /**
     * Pass-throughs for theme, color filter, inflation, hotspot and tint. Because wrap adds no
     * wrapper, a tint set here lands directly on the caller's drawable.
     */
    public static class ThemeTintHelper {
        public static void applyTheme(Drawable d, Resources.Theme t) {
            d.applyTheme(t);
        }

        public static boolean canApplyTheme(Drawable d) {
            return d.canApplyTheme();
        }

        public static ColorFilter getColorFilter(Drawable d) {
            return d.getColorFilter();
        }

        /**
         * Parser and IO errors raised during inflation propagate unchanged to the caller of the
         * outer inflate.
         */
        public static void inflate(Drawable d, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws org.xmlpull.v1.XmlPullParserException, IOException {
            d.inflate(r, parser, attrs, t);
        }

        public static void setHotspot(Drawable d, float x, float y) {
            d.setHotspot(x, y);
        }

        public static void setHotspotBounds(Drawable d, int left, int top, int right, int bottom) {
            d.setHotspotBounds(left, top, right, bottom);
        }

        public static void setTint(Drawable d, int tintColor) {
            d.setTint(tintColor);
        }

        public static void setTintList(Drawable d, ColorStateList tint) {
            d.setTintList(tint);
        }

        public static void setTintMode(Drawable d, PorterDuff.Mode tintMode) {
            d.setTintMode(tintMode);
        }
    }

    public static void applyTheme(Drawable drawable, Resources.Theme t) {
        ThemeTintHelper.applyTheme(drawable, t);
    }

    public static boolean canApplyTheme(Drawable drawable) {
        return ThemeTintHelper.canApplyTheme(drawable);
    }

    /**
     * Called directly on the drawable rather than through a helper, as jumpToCurrentState is
     * below.
     */
    public static void clearColorFilter(Drawable drawable) {
        drawable.clearColorFilter();
    }

    public static int getAlpha(Drawable drawable) {
        return AlphaMirrorHelper.getAlpha(drawable);
    }

    public static ColorFilter getColorFilter(Drawable drawable) {
        return ThemeTintHelper.getColorFilter(drawable);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return LayoutDirectionHelper.getLayoutDirection(drawable);
    }

    public static void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws XmlPullParserException, IOException {
        ThemeTintHelper.inflate(drawable, r, parser, attrs, t);
    }

    public static boolean isAutoMirrored(Drawable drawable) {
        return AlphaMirrorHelper.isAutoMirrored(drawable);
    }

    /**
     * Asks the drawable to jump straight to its current state and skip any running
     * state-transition animation.
     */
    @Deprecated
    public static void jumpToCurrentState(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
        AlphaMirrorHelper.setAutoMirrored(drawable, mirrored);
    }

    public static void setHotspot(Drawable drawable, float x, float y) {
        ThemeTintHelper.setHotspot(drawable, x, y);
    }

    public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        ThemeTintHelper.setHotspotBounds(drawable, left, top, right, bottom);
    }

    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return LayoutDirectionHelper.setLayoutDirection(drawable, layoutDirection);
    }

    public static void setTint(Drawable drawable, int tintColor) {
        ThemeTintHelper.setTint(drawable, tintColor);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        ThemeTintHelper.setTintList(drawable, tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        ThemeTintHelper.setTintMode(drawable, tintMode);
    }

    /**
     * Only a WrappedDrawable is unwrapped, and only one level deep. Anything else is returned as
     * is. The cast to T is unchecked, so a wrong T fails with ClassCastException at the caller.
     */
    public static <T extends Drawable> T unwrap(Drawable drawable) {
        return drawable instanceof WrappedDrawable ? (T) ((WrappedDrawable) drawable).getWrappedDrawable() : (T) drawable;
    }

    /**
     * Returns the same object, so tint and mode calls on the result affect the original. unwrap on
     * the result returns it unchanged unless it already was a WrappedDrawable.
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
