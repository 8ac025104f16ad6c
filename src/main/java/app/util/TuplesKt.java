/*
 * Pairs two values into a Kotlin Pair; either may be null, as nothing checks them.
 */
package app.util;

import kotlin.Pair;

public final class TuplesKt {
    public static final <A, B extends Object> Pair<A, B> to(A receiver, B that) {
        return new Pair<A, B>(receiver, that);
    }
}
