// Stand-in for OkGo 3's com.lzy.okgo.cache.policy.DefaultCachePolicy (not served): cache mode DEFAULT (network only; no HTTP cache in this stand-in).
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

public class DefaultCachePolicy<T> extends BaseCachePolicy<T> {

    public DefaultCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, Callback<T> callback) {
        requestNetworkAsync(callback, null);
    }
}
