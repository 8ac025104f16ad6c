/*
 * Single-method interface for objects that can supply an Android Context.
 */
package app.ui.util;

import android.content.Context;

public interface ContextHolder {
   Context getContext();
}
