/*
 * Decoder contract: handles says whether a source can be decoded with the given options, and
 * decode then builds a resource at the requested size or returns null.
 */
package glide.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * 资源解码接口。
 * @param <T>
 * @param <Z>
 */
public interface ResourceDecoder<T, Z> {

    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
        throws IOException;
}
