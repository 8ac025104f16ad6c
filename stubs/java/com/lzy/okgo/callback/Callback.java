// Stand-in for OkGo 3's com.lzy.okgo.callback.Callback (not served): the members this project
// calls. OkGo's model.Response is the project's response.HttpResponse.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.base.Request;

import response.HttpResponse;

public interface Callback<T> {

    /** Before the request, on the thread that called execute. */
    void onStart(Request<T, ? extends Request> request);

    /** The network answer, converted; main thread. */
    void onSuccess(HttpResponse<T> response);

    /** The cached answer; main thread. */
    void onCacheSuccess(HttpResponse<T> response);

    /** Network failure, error status or conversion failure; main thread. */
    void onError(HttpResponse<T> response);

    /** After onSuccess/onCacheSuccess/onError; main thread. */
    void onFinish();

    /** Turns the raw response into T; runs on the okhttp thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
