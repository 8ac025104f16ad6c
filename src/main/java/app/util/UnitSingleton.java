/*
 * Shared Unit-like instance whose toString prints "kotlin.Unit", as Kotlin's own Unit does.
 */
package app.util;

public final class UnitSingleton {

    public static final UnitSingleton INSTANCE
            = new UnitSingleton();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
