/*
 * Maps Option instances to chosen values and serves as a cache key. get falls back to an option's
 * default when no value is stored. updateDiskCacheKey runs each stored option's updater in map
 * order.
 */
package glide.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

/**
 * 多个Option对象，每个都包含一个值。
 */
public final class Options implements Key {

    public final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public <T> Options set(@NonNull Option<T> option, @Nullable T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked rather than testing for a null result, so an explicitly stored
        // null is returned instead of the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options options) {
        values.putAll(options.values);
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @SuppressWarnings("unchecked")
    public static <T> void updateOption(
        @NonNull Option<T> option,
        @NonNull Object value,
        @NonNull MessageDigest md) {
        // The cast is unchecked; it relies on set having stored only values of the option's own
        // type.
        option.updateDiskCacheKey((T) value, md);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The array map's index order decides the order of the digest updates.
        for (int i = 0; i < values.size(); i++) {
            updateOption(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
