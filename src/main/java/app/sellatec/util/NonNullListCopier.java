/*
 * Copies varargs elements into an unmodifiable list in order, throwing NullPointerException at the
 * first null element.
 */
package app.sellatec.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 非空列表拷贝
 */
public final class NonNullListCopier {
	public static <T> List<T> copyNonNull(T... elements) {
		List<T> list = new ArrayList<>(elements.length);
		for (T element : elements) {
			list.add(Objects.requireNonNull(element));
		}
		return Collections.unmodifiableList(list);
	}
}
