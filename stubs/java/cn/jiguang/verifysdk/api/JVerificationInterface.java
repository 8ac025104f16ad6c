// Stand-in for the JVerify (Jiguang one-tap login) SDK, which no public Maven repository serves.
// Only the members the app calls. One-tap login is unavailable here, so the app falls back to its SMS login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Code the real SDK gives when the one-tap pre-check fails (no carrier network / not supported). */
    public static final int CODE_LOGIN_FAILED = 6002;
    /** Code the real SDK gives for a finished init. */
    public static final int CODE_INIT_SUCCESS = 8000;

    private static boolean initSuccess;
    private static JVerifyUIConfig uiConfig;

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        if (callback != null) {
            callback.onResult(CODE_INIT_SUCCESS, "");
        }
    }

    /** One-tap login needs the carrier's network check, which this stand-in cannot do. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config, JVerifyUIConfig landscapeConfig) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_LOGIN_FAILED, "one-tap login unavailable", null, null);
        }
    }
}
