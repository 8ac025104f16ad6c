/*
 * Passes the holder's context and the requested class to ColorResolver.getSystemService and
 * returns its result.
 */
package app.ui.util;

import colorres.ColorResolver;

public final class ServiceLocator {
   public static Object getService(ContextHolder holder, Class serviceClass) {
      return ColorResolver.getSystemService(holder.getContext(), serviceClass);
   }
}
