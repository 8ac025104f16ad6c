/*
 * Runs an OkGo request through a cache policy picked from the request's cache mode. The
 * constructor chooses the policy once. enqueue asks the policy for the cached entry, then hands
 * that entry and the callback to its async request. clone builds a new call, with its own policy,
 * around the same request object.
 */
package app.cache;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import callback.CacheCallback;

import com.lzy.okgo.utils.HttpUtils;

import com.lzy.okgo.cache.policy.CachePolicy;
import com.lzy.okgo.cache.policy.DefaultCachePolicy;
import com.lzy.okgo.cache.policy.FirstCacheRequestPolicy;
import com.lzy.okgo.cache.policy.NoneCacheRequestPolicy;
import com.lzy.okgo.cache.policy.NoCachePolicy;
import com.lzy.okgo.cache.policy.RequestFailedCachePolicy;

public class CacheCall<T> implements Call<T> {
    public Request<T, ? extends Request> request;

    public CachePolicy<T> policy = null;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;

        // createPolicy already assigns the field itself; this assignment stores the same object.
        policy = createPolicy();
    }

    @Override
    public void enqueue(CacheCallback<T> callback) {
        // A null callback fails here, before any cache is read.
        HttpUtils.checkNotNull(callback, "callback == null");

        CacheEntity<T> cache = policy.prepareCache();
        policy.requestAsync(cache, callback);
    }

    @Override
    public Call<T> clone() {
        return new CacheCall<>(request);
    }

    /** 按请求的缓存模式创建缓存策略，请求自带的策略优先 */
    public final CachePolicy<T> createPolicy() {
        // A null cache mode makes this switch throw NullPointerException; a mode with no case
        // leaves policy null.
        switch (request.getCacheMode()) {
            case DEFAULT:
                policy = new DefaultCachePolicy<>(request);
                break;
            case NO_CACHE:
                policy = new NoCachePolicy<>(request);
                break;
            case IF_NONE_CACHE_REQUEST:
                policy = new NoneCacheRequestPolicy<>(request);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                policy = new FirstCacheRequestPolicy<>(request);
                break;
            case REQUEST_FAILED_READ_CACHE:
                policy = new RequestFailedCachePolicy<>(request);
                break;
            default:
                break;
        }
        // A policy set on the request overrides the one chosen from the mode; if neither exists,
        // the check below throws.
        if (request.getCachePolicy() != null) policy = request.getCachePolicy();
        HttpUtils.checkNotNull(policy, "policy == null");
        return policy;
    }
}
