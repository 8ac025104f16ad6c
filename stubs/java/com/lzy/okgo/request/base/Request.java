// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request (not served): the members this project
// calls. execute() runs the request through its cache policy on okhttp3; callbacks reach the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.policy.CachePolicy;
import com.lzy.okgo.cache.policy.DefaultCachePolicy;
import com.lzy.okgo.cache.policy.FirstCacheRequestPolicy;
import com.lzy.okgo.cache.policy.NoCachePolicy;
import com.lzy.okgo.cache.policy.NoneCacheRequestPolicy;
import com.lzy.okgo.cache.policy.RequestFailedCachePolicy;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.utils.HttpUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected String baseUrl;
    protected Object tag;
    protected String cacheKey;
    protected long cacheTime = -1;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected CachePolicy<T> cachePolicy;
    protected HttpParams params = new HttpParams();
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /**
     * OkGo's constructor also takes the global common headers and parameters, retry count, cache
     * mode and cache time from OkGo; this stub starts from the fixed field defaults instead.
     */
    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpParams getParams() {
        return params;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public CachePolicy<T> getCachePolicy() {
        return cachePolicy;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** The cache key defaults to the url with its parameters. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
    }

    /** The okhttp3 request this builder describes (method, url, body, headers, tag). */
    public abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder withHeaders(okhttp3.Request.Builder builder) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.tag(tag);
    }

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Asynchronous request; onStart runs at once on the calling thread, the rest on the main thread. */
    public void execute(Callback<T> callback) {
        HttpUtils.checkNotNull(callback, "callback == null");
        callback.onStart(this);
        CachePolicy<T> policy = cachePolicy;
        if (policy == null) {
            switch (cacheMode) {
                case IF_NONE_CACHE_REQUEST:
                    policy = new NoneCacheRequestPolicy<>(this);
                    break;
                case FIRST_CACHE_THEN_REQUEST:
                    policy = new FirstCacheRequestPolicy<>(this);
                    break;
                case REQUEST_FAILED_READ_CACHE:
                    policy = new RequestFailedCachePolicy<>(this);
                    break;
                case DEFAULT:
                    policy = new DefaultCachePolicy<>(this);
                    break;
                default:
                    policy = new NoCachePolicy<>(this);
            }
        }
        policy.requestAsync(policy.prepareCache(), callback);
    }
}
