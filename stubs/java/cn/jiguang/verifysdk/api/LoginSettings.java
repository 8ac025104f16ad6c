// Stand-in for the JVerify (Jiguang one-tap login) SDK, which no public Maven repository serves.
// Only the members the app calls. One-tap login is unavailable here, so the app falls back to its SMS login page.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish;
    private int timeout;

    public void setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
}
