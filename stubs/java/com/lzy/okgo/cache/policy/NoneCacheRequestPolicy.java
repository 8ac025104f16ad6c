// Stand-in for OkGo 3's com.lzy.okgo.cache.policy.NoneCacheRequestPolicy (not served): cache mode IF_NONE_CACHE_REQUEST (the cache if any, else the network).
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

public class NoneCacheRequestPolicy<T> extends BaseCachePolicy<T> {

    public NoneCacheRequestPolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, Callback<T> callback) {
        if (cacheEntity != null) deliverCache(cacheEntity, callback, true); else requestNetworkAsync(callback, null);
    }
}
