package guard;

import android.content.Context;
import android.os.SystemClock;

/**
 * Drops a tap that comes within 500 ms of the previous accepted one.
 */
public class ClickGuard {
    public static final long INTERVAL_MS = 500;
    public static long lastClickTime;

    public static boolean shouldIgnore(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
