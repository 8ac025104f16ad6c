package http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Entry point for the app's requests (OkGo). Requests carry their screen as tag, so a screen that
 * goes away cancels its requests with unregister.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return OkGo.get(url);
    }

    public static PostRequest post(String url) {
        return OkGo.post(url);
    }

    /** Cancels the requests tagged with this object; they get no callback. */
    public void unregister(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
