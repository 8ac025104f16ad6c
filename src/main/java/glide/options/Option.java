/*
 * Describes one named option with an optional default and a CacheKeyUpdater that decides how a
 * chosen value reaches a disk-cache digest. When the memory factories are given no updater, they
 * use the shared no-op one, so such values never change the digest. Equality and hashing use only
 * the key string. The key's bytes are encoded lazily and cached for updater calls.
 */
package glide.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * 这个类代表一个单一的选项。
 * @param <T> 类型选项
 */
public final class Option<T> {

    /**
     * 不更新摘要的默认updater。
     */
    public static final CacheKeyUpdater<Object> NO_OP_UPDATER =
        new CacheKeyUpdater<Object>() {
            @Override
            public void update(
                @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                // Do nothing.
            }
        };

    /**
     * 使用提供的默认值和updater创建Option。
     * @param key              选项的唯一键。
     * @param defaultValue     此选项的默认值。
     * @param cacheKeyUpdater  用此选项的键和值更新摘要。
     * @param <T>              选项值的类型。
     * @return
     */
    public static <T> Option<T> memory(
        @NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(key, defaultValue, cacheKeyUpdater);
    }

    public static <T> Option<T> memory(@NonNull String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    public static <T> Option<T> memory(@NonNull String key, @Nullable T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> CacheKeyUpdater<T> emptyUpdater() {
        // One shared instance serves every type parameter; the unchecked cast holds because its
        // update ignores all of its arguments.
        return (CacheKeyUpdater<T>) NO_OP_UPDATER;
    }

    public final T defaultValue;

    public final CacheKeyUpdater<T> updater;

    public final String key;

    /**
     * Filled on the first getKeyBytes call; volatile makes the written array visible to other
     * threads.
     */
    public volatile byte[] keyBytes;

    public Option(
        @NonNull String key,
        @Nullable T defaultValue,
        @NonNull CacheKeyUpdater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    public final byte[] getKeyBytes() {
        // Concurrent first calls may both encode the key; this is harmless, since both produce
        // equal bytes.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.charset);
        }
        return keyBytes;
    }

    @Override
    public String toString() {
        return "Option{"
            + "key='"
            + key
            + '\''
            + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Two options with the same key are equal even if their defaults or updaters differ.
            return this.key.equals(other.key);
        }
        return false;
    }

    public void updateDiskCacheKey(
        @NonNull T value, @NonNull MessageDigest messageDigest) {
        // Passes the cached UTF-8 key bytes along with the value, so an updater can mix both into
        // the digest.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public interface CacheKeyUpdater<T> {
        void update(
            @NonNull byte[] keyBytes,
            @NonNull T value,
            @NonNull MessageDigest messageDigest);

    }
}
