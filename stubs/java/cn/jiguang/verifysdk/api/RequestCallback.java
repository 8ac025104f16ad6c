// Stand-in for the JVerify (Jiguang one-tap login) SDK, which no public Maven repository serves.
// Only the members the app calls. One-tap login is unavailable here, so the app falls back to its SMS login page.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
