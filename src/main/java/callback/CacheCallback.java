package callback;

import com.lzy.okgo.callback.Callback;

/**
 * The callback a cache policy answers (OkGo's Callback).
 */
public interface CacheCallback<T> extends Callback<T> {
}
