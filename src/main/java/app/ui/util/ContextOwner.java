/*
 * Declares the same getContext method as ContextHolder, under a separate type.
 */
package app.ui.util;

import android.content.Context;

public interface ContextOwner {
   Context getContext();
}
