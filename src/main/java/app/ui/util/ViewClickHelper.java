package app.ui.util;

import android.view.View;

/**
 * Static holder for click wiring; it keeps no state of its own.
 */
public final class ViewClickHelper {
   // Sets the listener as the view's click listener.
   public static void attachClick(ClickListener listener, View view) {
      view.setOnClickListener(listener);
   }
}
