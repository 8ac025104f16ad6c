/*
 * Adds exception to e's suppressed list through Kotlin's platform implementation; both must be
 * non-null.
 */
package app.util;

import kotlin.internal.PlatformImplementationsKt;

import kotlin.jvm.internal.Intrinsics;

public class ThrowablesKt {
    public static final void addSuppressed(Throwable e, Throwable exception) {
        Intrinsics.checkNotNullParameter(e, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Skipped for the same instance, since a throwable cannot suppress itself.
        if (e != exception)
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(e, exception);
    }
}
