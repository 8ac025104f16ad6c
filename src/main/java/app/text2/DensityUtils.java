/*
 * Converts dp to whole pixels with the display density; the three other methods delegate to dp2px.
 */
package app.text2;

import android.content.Context;

/**
 * dp to pixel conversion for the current display density.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results, e.g. 11 dp at density 1.5: 16.5 +
        // 0.5 = 17.0, giving 17 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
