/*
 * Hands out a new, empty OkGo HttpParams container on each call.
 */
package app.text2;

import com.lzy.okgo.model.HttpParams;

/**
 * 创建空的 OkGo 请求参数
 */
public class HttpParamsFactory {

    public static HttpParams newParams() {
        return new HttpParams();
    }

}
