/*
 * Declares timed posting and shares one main-looper Handler across all implementers.
 */
package app.ui.util;

import android.os.Handler;
import android.os.Looper;

public interface Scheduler {
   Handler mainHandler = new Handler(Looper.getMainLooper());

   boolean postAtTime(Runnable runnable, long uptimeMillis);
}
