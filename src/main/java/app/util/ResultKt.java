/*
 * Wraps a non-null throwable in a Kotlin Result failure, typed Object as Result's underlying
 * value.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

public final class ResultKt {
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }
}
