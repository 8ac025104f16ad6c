package app.cache;

import callback.CacheCallback;

/**
 * 自定义Call，不继承okHttp的Call，自己定义
 */
public interface Call<T> {

    /**
     * 非阻塞的异步请求
     *
     * @param callback 请求完成后的回调
     */
    void enqueue(final CacheCallback<T> callback);

}
