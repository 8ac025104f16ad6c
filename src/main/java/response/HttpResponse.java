/*
 * Holds the outcome of one request. success stores the converted body and error stores the
 * throwable. Both also keep the OkHttp call, raw response and a cache flag. No setters exist, so
 * these factories are the only code here that fills the fields.
 */
package response;

import okhttp3.Call;

/**
 * One answer of an OkGo request: the converted body, or the exception that ended it.
 */
public class HttpResponse<T> {
    private T body;
    private Throwable exception;
    private boolean isFromCache;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> HttpResponse<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        HttpResponse<T> response = new HttpResponse<>();
        response.isFromCache = isFromCache;
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> HttpResponse<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        HttpResponse<T> response = new HttpResponse<>();
        response.isFromCache = isFromCache;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }

    public T body() {
        // body() and getBody() return the same field, which stays null for responses built by
        // error.
        return body;
    }

    public T getBody() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        // Judged only by whether an exception was stored, not by the HTTP status that code()
        // reports.
        return exception == null;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    /** HTTP status, or -1 when no answer came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Call getRawCall() {
        return rawCall;
    }
}
