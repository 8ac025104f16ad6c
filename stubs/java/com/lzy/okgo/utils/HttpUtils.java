// Stand-in for OkGo 3's com.lzy.okgo.utils.HttpUtils (not served): the members this project calls.
package com.lzy.okgo.utils;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class HttpUtils {

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }

    /** Appends the parameters to the url as an encoded query string. */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || params == null || params.isEmpty()) return url;
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return builder.build().toString();
    }

    public static String createUrlFromParams(String url, HttpParams params) {
        return createUrlFromParams(url, params.urlParamsMap);
    }
}
