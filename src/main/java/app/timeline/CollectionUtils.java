/*
 * Builds a one-item list from a single object by passing a one-element array to
 * NonNullListCopier.copyNonNull.
 */
package app.timeline;

import java.util.List;

import app.sellatec.util.NonNullListCopier;

public final class CollectionUtils {

  public static List listOf(Object item) {
    return NonNullListCopier.copyNonNull(new Object[]{item});
  }
}
