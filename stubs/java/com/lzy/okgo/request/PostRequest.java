// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (not served): the members this project
// calls. tag and headers are re-declared so that a raw PostRequest chain stays a PostRequest up to
// upRequestBody (the other builders come from Request and BodyRequest).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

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
    public okhttp3.Request generateRequest() {
        return withHeaders(new okhttp3.Request.Builder().post(generateRequestBody()).url(url)).build();
    }
}
