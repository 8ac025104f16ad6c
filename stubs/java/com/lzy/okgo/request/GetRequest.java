// Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest (not served): the members this project
// calls. tag and params are re-declared so that a raw GetRequest chain stays a GetRequest (the
// other builders come from Request).
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public GetRequest<T> tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public GetRequest<T> params(HttpParams params) {
        return super.params(params);
    }

    @Override
    public okhttp3.Request generateRequest() {
        url = HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
        return withHeaders(new okhttp3.Request.Builder().get().url(url)).build();
    }
}
