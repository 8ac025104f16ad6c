/*
 * Static pass-throughs for resource lookups. Color state lists are resolved by ColorResolver, and
 * drawables by the singleton from AppCompat's ResourceManagerInternal.get(), with the context and
 * id passed on unchanged.
 */
package appcompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import colorres.ColorResolver;

@SuppressLint("RestrictedAPI")
public final class CompatResources {
    public static ColorStateList getColorStateList(Context context, int i) {
        return ColorResolver.getColorStateList(context, i);
    }

    public static Drawable getDrawable(Context context, int i) {
        return ResourceManagerInternal.get().getDrawable(context, i);
    }
}
