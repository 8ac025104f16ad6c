package glide.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * 图片变化接口。
 * @param <T>
 */
public interface Transformation<T> extends Key, com.bumptech.glide.load.Transformation<T> {

    /**
     * 对资源进行变换，返回变换后的资源。
     * @param context
     * @param resource
     * @param outWidth
     * @param outHeight
     * @return
     */
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
