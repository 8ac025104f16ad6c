// Stand-in for OkGo 3's com.lzy.okgo.cache.policy.RequestFailedCachePolicy (not served): cache mode REQUEST_FAILED_READ_CACHE (the network, the cache when it fails).
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

public class RequestFailedCachePolicy<T> extends BaseCachePolicy<T> {

    public RequestFailedCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, Callback<T> callback) {
        requestNetworkAsync(callback, cacheEntity);
    }
}
