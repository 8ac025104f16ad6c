// Stand-in for OkGo 3's com.lzy.okgo.cache.policy.BaseCachePolicy (not served): the network call
// on okhttp3, an in-memory cache, and delivery of every callback on the main thread.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Response;
import response.HttpResponse;

@SuppressWarnings("unchecked")
public abstract class BaseCachePolicy<T> implements CachePolicy<T> {
    /**
     * Entries live only in this map for the life of the process; OkGo keeps its cache entries in a
     * database, so there they outlast a restart, but here they do not.
     */
    private static final Map<String, CacheEntity<?>> MEMORY = new ConcurrentHashMap<>();

    protected final Request<T, ? extends Request> request;

    public BaseCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    private boolean usesCache() {
        CacheMode mode = request.getCacheMode();
        return mode != CacheMode.NO_CACHE && mode != CacheMode.DEFAULT;
    }

    @Override
    public CacheEntity<T> prepareCache() {
        if (!usesCache()) return null;
        CacheEntity<T> entity = (CacheEntity<T>) MEMORY.get(request.getCacheKey());
        if (entity != null && entity.checkExpire(request.getCacheMode(), request.getCacheTime(), System.currentTimeMillis())) {
            MEMORY.remove(request.getCacheKey());
            return null;
        }
        return entity;
    }

    protected void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    protected void deliverCache(final CacheEntity<T> cacheEntity, final Callback<T> callback, final boolean finish) {
        runOnUiThread(() -> {
            callback.onCacheSuccess(HttpResponse.success(true, cacheEntity.getData(), null, null));
            if (finish) callback.onFinish();
        });
    }

    /** Network request; on failure the fallback entry (if any) is delivered instead of the error. */
    protected void requestNetworkAsync(final Callback<T> callback, final CacheEntity<T> fallback) {
        Call rawCall = request.getRawCall();
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) fail(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    fail(call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    fail(call, response, t);
                    return;
                } finally {
                    response.close();
                }
                if (usesCache() && body != null) {
                    CacheEntity<T> entity = new CacheEntity<>();
                    entity.setKey(request.getCacheKey());
                    entity.setData(body);
                    entity.setLocalExpire(System.currentTimeMillis());
                    MEMORY.put(request.getCacheKey(), entity);
                }
                runOnUiThread(() -> {
                    // A screen that cancelled before this ran on the main thread gets no callback.
                    if (call.isCanceled()) return;
                    callback.onSuccess(HttpResponse.success(false, body, call, response));
                    callback.onFinish();
                });
            }

            private void fail(Call call, Response response, Throwable t) {
                if (fallback != null) {
                    deliverCache(fallback, callback, true);
                    return;
                }
                runOnUiThread(() -> {
                    if (call.isCanceled()) return;
                    callback.onError(HttpResponse.error(false, call, response, t));
                    callback.onFinish();
                });
            }
        });
    }
}
