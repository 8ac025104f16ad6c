package app.dialog;

import java.util.List;

import app.sellatec.util.NonNullListCopier;

/**
 * Wraps a single value in a list.
 */
public final class SingletonLists {

    /**
     * The result, including for a null value, is whatever NonNullListCopier.copyNonNull returns.
     */
    public static <T> List<T> wrapInList(T value) {
        return NonNullListCopier.copyNonNull(value);
    }
}
