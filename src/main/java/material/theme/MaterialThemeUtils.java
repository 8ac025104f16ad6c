package material.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

/**
 * 按 {@link #MATERIAL_THEME_OVERLAY_ATTRS} 主题包装 {@link Context}，
 * 将新创建的 {@link Context} 作为控件的主题
 */
public class MaterialThemeUtils {

    /**
     * getAppThemeResId reads these by index, 0 for android:theme and 1 for the other, so their
     * order matters.
     */
    public static final int[] THEME_ATTRS = new int[]{
            android.R.attr.theme,
            R.attr.theme,
    };

    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    /**
     * Gets the style from the "theme" attribute or the "android:theme" attribute.
     *
     * @param context        The context.
     * @param attributeSet   The attribute set containing the style.
     * @return The style found.
     */
    public static int getAppThemeResId(Context context, AttributeSet attributeSet) {
        final int appTheme;
        TypedArray a = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int themeRes = a.getResourceId(0, 0);
        int earlyAccessRes = a.getResourceId(1, 0);
        a.recycle();
        // android:theme wins. The second attribute applies only when the first is unset. 0 means
        // neither is set.
        appTheme = (themeRes == 0) ? earlyAccessRes : themeRes;
        return appTheme;
    }

    /**
     * Gets the materialThemeOverlay theme attribute in the current Context.
     *
     * @return The materialThemeOverlay theme resource ID, or 0 if not found.
     *
     * @see #createThemeOverlayContext(Context, AttributeSet, int, int)
     */
    public static int getMaterialThemeOverlayId(Context context,
                                                AttributeSet attributeSet,
                                                int defStyleAttr,
                                                int defStyleRes) {
        int overlayId;
        // Unlike getAppThemeResId, this also consults defStyleAttr and defStyleRes, so the overlay
        // can come from a default style.
        TypedArray a = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        overlayId = a.getResourceId(0, 0);
        a.recycle();

        return overlayId;
    }


    /**
     * Wraps the context in the materialThemeOverlay found in the attributes, then applies the
     * "theme" or "android:theme" style on top of it.
     *
     * @param context      The theme wrapper's parent context.
     * @param attributeSet The attribute set containing the style.
     * @return The wrapped context, or the given one if there is no overlay or it is already applied.
     */
    public static Context createThemeOverlayContext(Context context,
                                             AttributeSet attributeSet,
                                             int defStyleAttr,
                                             int defStyleRes) {

        int materialThemeOverlayId = getMaterialThemeOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        // If the context is already a ContextThemeWrapper whose theme id equals this overlay id, it is returned as is,
        // so the same overlay is never wrapped twice.
        boolean themeOverlaid = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId()==materialThemeOverlayId;

        if (materialThemeOverlayId == 0 || themeOverlaid) {
            return context;
        }

        ContextThemeWrapper linkedContext = new ContextThemeWrapper(context, materialThemeOverlayId);

        // The app theme is read from the original context but applied with force true, so its
        // values override the overlay's.
        int appThemeId = getAppThemeResId(context, attributeSet);
        if (appThemeId != 0) {
            linkedContext.getTheme().applyStyle(appThemeId, true);
        }

        return linkedContext;
    }
}
