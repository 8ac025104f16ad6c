package callback;

import app.ui.base.BaseFragment;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.net.ResponseException;
import okhttp3.ResponseBody;
import response.HttpResponse;

/**
 * Parses the answer with fastjson into the type argument of the subclass. An envelope with code
 * 1001 (session expired) and every failed request (code 1002, network error) go to
 * onError(CZEntityWapper); by default that passes on through onFailure and onRequestFailed to
 * handleErrorCode.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    public static final int CODE_SESSION_EXPIRED = 1001;
    public static final int CODE_NETWORK_ERROR = 1002;

    private Request<T, ? extends Request> request;

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T result = JSON.parseObject(body.string(), type);
        if (result instanceof CZEntityWapper) {
            CZEntityWapper wrapper = (CZEntityWapper) result;
            if (wrapper.getCode() != null && wrapper.getCode() == CODE_SESSION_EXPIRED) {
                throw new ResponseException(wrapper);
            }
        }
        return result;
    }

    @Override
    public void onError(HttpResponse<T> response) {
        Throwable exception = response.getException();
        if (exception instanceof ResponseException) {
            onError(((ResponseException) exception).getWrapper());
            return;
        }
        CZEntityWapper wrapper = new CZEntityWapper();
        wrapper.setCode(CODE_NETWORK_ERROR);
        wrapper.setSuccess(false);
        onError(wrapper);
    }

    /** The parsed body of a successful answer. */
    public void onResult(T result) {
    }

    public void onError(CZEntityWapper wrapper) {
        onFailure(wrapper);
    }

    public void onFailure(CZEntityWapper wrapper) {
        onRequestFailed(wrapper);
    }

    public void onRequestFailed(CZEntityWapper wrapper) {
        handleErrorCode(wrapper);
    }

    /** The request's tag (its screen) shows the error state for the code. */
    public void handleErrorCode(CZEntityWapper wrapper) {
        if (request != null && request.getTag() instanceof BaseFragment) {
            ((BaseFragment) request.getTag()).handleErrorCode(wrapper);
        }
    }

    /** The request this callback answers (set in onStart). */
    public Request<T, ? extends Request> getRequest() {
        return request;
    }
}
