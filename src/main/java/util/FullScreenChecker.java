/*
 * Tells whether an activity's window attributes currently carry FLAG_FULLSCREEN, tested by
 * bitmask.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

public class FullScreenChecker {

    // 窗口带全屏标志时视为全屏
    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
