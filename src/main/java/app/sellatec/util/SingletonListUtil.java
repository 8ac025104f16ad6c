/*
 * Wraps one element in an unmodifiable single-element list, throwing NullPointerException when the
 * element is null.
 */
package app.sellatec.util;

import java.util.List;

public final class SingletonListUtil {
	public static <T> List<T> ofSingle(T element) {
		return NonNullListCopier.copyNonNull(element);
	}
}
