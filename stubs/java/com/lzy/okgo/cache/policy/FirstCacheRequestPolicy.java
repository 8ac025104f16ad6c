// Stand-in for OkGo 3's com.lzy.okgo.cache.policy.FirstCacheRequestPolicy (not served): cache mode FIRST_CACHE_THEN_REQUEST (the cache first, then the network).
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

public class FirstCacheRequestPolicy<T> extends BaseCachePolicy<T> {

    public FirstCacheRequestPolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, Callback<T> callback) {
        if (cacheEntity != null) deliverCache(cacheEntity, callback, false);
        requestNetworkAsync(callback, null);
    }
}
