/*
 * Base for key-value extras handed to a ViewModel factory. Entries live in an insertion-ordered
 * map keyed by ExtrasKey, and subclasses decide how get reads them. EmptyExtras is a shared
 * instance whose get always returns null.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewModelExtras {
    public final Map<ExtrasKey<?>, Object> values = new LinkedHashMap<ExtrasKey<?>, Object>();

    public final Map<ExtrasKey<?>, Object> getValues() {
        return this.values;
    }

    public abstract <T> T get(ExtrasKey<T> extrasKey);

    public static final class EmptyExtras extends ViewModelExtras {
        public static final EmptyExtras INSTANCE;

        @Override
        public <T> T get(ExtrasKey<T> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }

        static {
            INSTANCE = new EmptyExtras();
        }
    }

    public static interface ExtrasKey<T> {
    }
}
