/*
 * Reports a navigation bar when the display's usable height differs from its real height.
 */
package app.text2;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public class NavBarChecker {

    // 可用高度与实际屏幕高度不一致时视为存在导航栏
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point realSize = new Point();
        Point size = new Point();

        display.getSize(size);
        display.getRealSize(realSize);

        // getSize leaves out system decorations and getRealSize does not. Only heights are
        // compared, so a side-placed bar returns false.
        return realSize.y != size.y;
    }
}
