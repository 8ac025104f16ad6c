// Stand-in for OkGo 3's com.lzy.okgo.callback.AbsCallback (not served): empty defaults for the
// Callback steps a subclass does not need.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

import response.HttpResponse;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onCacheSuccess(HttpResponse<T> response) {
    }

    @Override
    public void onError(HttpResponse<T> response) {
        OkLogger.printStackTrace(response.getException());
    }

    @Override
    public void onFinish() {
    }
}
