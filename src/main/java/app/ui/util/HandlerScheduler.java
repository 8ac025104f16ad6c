/*
 * Posts runnables on the shared main Handler, using the Scheduler as the token. cancelAll
 * therefore removes everything posted with that token. postDelayedOn clamps a negative delay to
 * zero, so -50 posts at the current uptime.
 */
package app.ui.util;

import android.os.SystemClock;

public final class HandlerScheduler {
   public static boolean postAtTimeOn(Scheduler scheduler, Runnable runnable, long uptimeMillis) {
      return Scheduler.mainHandler.postAtTime(runnable, scheduler, uptimeMillis);
   }

   public static boolean postDelayedOn(Scheduler scheduler, Runnable runnable, long delayMillis) {
      long delay = delayMillis;
      if (delayMillis < 0L) {
         delay = 0L;
      }

      long now = SystemClock.uptimeMillis();
      return scheduler.postAtTime(runnable, now + delay);
   }

   public static void cancelAll(Scheduler scheduler) {
      Scheduler.mainHandler.removeCallbacksAndMessages(scheduler);
   }
}
