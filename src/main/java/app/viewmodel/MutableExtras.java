/*
 * Extras that can be written. Construction copies the entries of given extras into this object's
 * own map, and get and set then read and write only that copy.
 */
package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends ViewModelExtras {
    // bit 0 of mask set: use the empty extras instead of the given ones
    public MutableExtras(ViewModelExtras viewModelExtras, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? EmptyExtras.INSTANCE : viewModelExtras);
    }

    public MutableExtras(ViewModelExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // The copy is shallow: keys and values are shared with the source, but later puts here do
        // not change the source's map.
        this.getValues().putAll(initialExtras.getValues());
    }

    public MutableExtras() {
        // Mask 1 selects EmptyExtras, so the no-argument instance starts with no entries.
        this(null, 1, null);
    }

    @Override
    public <T> T get(ExtrasKey<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (T) this.getValues().get(key);
    }

    public final <T> void set(ExtrasKey<T> key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.getValues().put(key, value);
    }
}
