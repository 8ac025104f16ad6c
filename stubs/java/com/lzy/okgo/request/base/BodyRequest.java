// Stand-in for OkGo 3's com.lzy.okgo.request.base.BodyRequest (not served): the members this
// project calls. The body is the one set by upRequestBody, else the parameters as a form.
package com.lzy.okgo.request.base;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    public RequestBody generateRequestBody() {
        if (requestBody != null) return requestBody;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) form.add(entry.getKey(), value);
        }
        return form.build();
    }
}
