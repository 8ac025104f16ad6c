// Stand-in for OkGo 3's com.lzy.okgo.cache.policy.CachePolicy (not served): the members this project calls.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;

public interface CachePolicy<T> {

    /** The cached entry this request may use, or null. */
    CacheEntity<T> prepareCache();

    /** Sends the request and combines its answer with the cached entry as the policy says. */
    void requestAsync(CacheEntity<T> cacheEntity, Callback<T> callback);
}
