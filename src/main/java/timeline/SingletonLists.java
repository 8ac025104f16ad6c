/*
 * Wraps a single value in an array and hands it to NonNullListCopier.copyNonNull.
 */
package timeline;

import app.sellatec.util.NonNullListCopier;

import java.util.List;

public final class SingletonLists {

    public static List<Object> toList(Object value) {
        return NonNullListCopier.copyNonNull(new Object[]{value});
    }
}
