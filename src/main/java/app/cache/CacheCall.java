package app.cache;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import callback.CacheCallback;

import httputil.Preconditions;

import policy.CachePolicy;
import policy.DefaultCachePolicy;
import policy.FirstCacheThenRequestPolicy;
import policy.IfNoneCachePolicy;
import policy.NoCachePolicy;
import policy.RequestFailedReadCachePolicy;

/**
 * Runs a request through the cache policy chosen at construction. That policy decides how the
 * cached entry and the network response are combined.
 */
public class CacheCall<T> implements Call<T> {
    public Request<T, ? extends Request> request;

    public CachePolicy<T> policy = null;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;

        // createPolicy both assigns the field and returns it.
        policy = createPolicy();
    }

    @Override
    public void enqueue(CacheCallback<T> callback) {
        Preconditions.checkNotNull(callback, "callback == null");

        // The cache is read first and passed to the policy together with the callback.
        CacheEntity<T> cache = policy.prepareCache();
        policy.requestAsync(cache, callback);
    }

    @Override
    public Call<T> clone() {
        // The clone shares the same request object but gets a newly built policy.
        return new CacheCall<>(request);
    }

    /** 按请求的缓存模式创建缓存策略，请求自带的策略优先 */
    public final CachePolicy<T> createPolicy() {
        switch (request.getCacheMode()) {
            case DEFAULT:
                policy = new DefaultCachePolicy<>(request);
                break;
            case NO_CACHE:
                policy = new NoCachePolicy<>(request);
                break;
            case IF_NONE_CACHE_REQUEST:
                policy = new IfNoneCachePolicy<>(request);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                policy = new FirstCacheThenRequestPolicy<>(request);
                break;
            case REQUEST_FAILED_READ_CACHE:
                policy = new RequestFailedReadCachePolicy<>(request);
                break;
            default:
                break;
        }
        // A policy set on the request wins over the one chosen by cache mode. This also covers
        // modes that match no case.
        if (request.getCachePolicy() != null) policy = request.getCachePolicy();
        // Fails only when the mode matched no case and the request carries no policy of its own.
        Preconditions.checkNotNull(policy, "policy == null");
        return policy;
    }
}
