// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (not served): the members this project
// calls. The builder methods are re-declared so that a raw PostRequest chain stays a PostRequest.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.RequestBody;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public PostRequest<T> tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public PostRequest<T> headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    public PostRequest<T> params(HttpParams params) {
        return super.params(params);
    }

    @Override
    public PostRequest<T> params(String key, String value) {
        return super.params(key, value);
    }

    @Override
    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        return super.upRequestBody(requestBody);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return withHeaders(new okhttp3.Request.Builder().post(generateRequestBody()).url(url)).build();
    }
}
