/*
 * Encoder for resources that also reports, for given Options, which EncodeStrategy to use when
 * writing them.
 */
package glide.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Resource 编码接口。
 *
 * @param <T>
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);

}
