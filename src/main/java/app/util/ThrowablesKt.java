package app.util;

import platform.Platform;

import runtime.Intrinsics;

public class ThrowablesKt {
    public static final void addSuppressed(Throwable e, Throwable exception) {
        Intrinsics.checkNotNullParameter(e, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Self-suppression is skipped, because Throwable.addSuppressed rejects it with
        // IllegalArgumentException.
        if (e != exception)
            Platform.IMPLEMENTATIONS.addSuppressed(e, exception);
    }
}
