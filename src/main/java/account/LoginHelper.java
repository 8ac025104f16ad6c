/*
 * Runs phone login for the app. A user counts as logged in when App holds a user with a non-null
 * token. Otherwise login goes through the JVerification one-click flow with a custom auth page,
 * and falls back to LoginV2026Activity when the SDK is not usable, auth returns another code, or
 * the server rejects the token. A successful auth token is posted to the server login endpoint and
 * the returned user is stored; its full profile is then fetched with the same token, stored again
 * and announced over EventBus. initVerify initializes the SDK before startAuthLogin, which applies
 * the page config before calling loginAuth.
 */
package account;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.user.LoginV2026Activity;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import lunar.RefreshEvent;

import response.HttpResponse;
import event.VipStatusEvent;
import callback.JsonCallback;
import http.HttpClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import http.ServerConfig;

/**
 * 登录帮助类
 * 包含：极光一键登录、降级跳转登录页、Token登录及用户信息拉取
 */
public class LoginHelper {

    /**
     * Same as startAuthLogin; it does not check SDK initialization, which initVerify does before
     * reaching this path.
     */
    public static void login(final Context context) {
        startAuthLogin(context);
    }

    /**
     * 校验用户登录状态
     * @param isForceLogin 未登录时是否强制跳转登录页
     * @return true=已登录，false=未登录
     */
    public static boolean checkLogin(boolean isForceLogin, final Context context) {
        CZUser cZUser = App.getInstance().getUser();
        // A user object with a null token counts as logged out, which is why fetchUserInfo puts
        // the token back before storing.
        boolean isLogin = cZUser != null && cZUser.getToken() != null;

        // Login starts only when forced, a context exists and no token is stored; the return value
        // still reports the state before that attempt, since login finishes asynchronously.
        if (isForceLogin && context != null && !isLogin) {
            LoginHelper.initVerify(context);
        }
        return isLogin;
    }

    public static void startAuthLogin(final Context context) {
        // When the SDK reports one-click auth unusable, no dialog or auth page is shown and the
        // manual login screen opens directly.
        boolean isEnable = JVerificationInterface.checkVerifyEnable(context);

        if (isEnable) {
            applyVerifyUi(context);

            LoginSettings loginSettings = new LoginSettings();
            // The auth page closes itself after a result, and the SDK waits at most 5000 ms for
            // one.
            loginSettings.setAutoFinish(true);
            loginSettings.setTimeout(5000);

            QMUITipDialog loadingDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            // The dialog is shown before loginAuth and must be closed on every outcome: the
            // callback dismisses it itself, except on the 6000 path, where requestTokenLogin takes
            // it over and dismisses it.
            loadingDialog.show();

            JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
                @Override
                public void onResult(int code, String loginToken, String operator, JSONObject info) {
                    // Three outcomes: 6004 only closes the dialog, 6000 sends the token to the
                    // server, and any other code closes the dialog and opens the manual login
                    // screen.
                    if (code == 6004) {
                        loadingDialog.dismiss();
                    } else if (code == 6000) {
                        onAuthSuccess(loginToken, loadingDialog, context);
                    } else {
                        loadingDialog.dismiss();
                        LoginV2026Activity.start(context);
                    }
                }
            });
        } else {
            LoginV2026Activity.start(context);
        }
    }

    public static void onAuthSuccess(String jgToken, QMUITipDialog loadingDialog, final Context context) {
        requestTokenLogin(jgToken, loadingDialog, context);
    }

    /**
     * Delegates to showLoginError, so every failure also reopens the manual login screen.
     */
    public static void onLoginFailed(final Context context, String msg, QMUITipDialog loadingDialog) {
        showLoginError(context, msg, loadingDialog);
    }

    public static void requestTokenLogin(String jgToken, final QMUITipDialog loadingDialog, final Context context) {
        // The body sent is {"jgLoginToken": token, "longinWay": "JG_ONE_CLICK"}, with the keys
        // exactly as written; a put failure is only printed and the request still goes out.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("jgLoginToken", jgToken);
            jsonObject.put("longinWay", "JG_ONE_CLICK");
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(HttpParams.MEDIA_TYPE_JSON, jsonObject.toString());

        // Tagging with the context lets OkGo cancel this request by that tag.
        PostRequest postRequest = (PostRequest) HttpClient.post(ServerConfig.BASE_URL + "/qmApp/user/login").tag(context);
        ((PostRequest) postRequest.upRequestBody(requestBody)).execute(new JsonCallback<CZEntityWapper<CZUser>>() {
            @Override
            public void onSuccess(HttpResponse<CZEntityWapper<CZUser>> responses) {
                // A null response and a result with no token both end in onLoginFailed, which
                // dismisses the dialog; a null message there shows the unknown-error text.
                if (responses == null) {
                    onLoginFailed(context, null, loadingDialog);
                } else {
                    final CZEntityWapper<CZUser> wrapper = responses.body();
                    if (wrapper.getResult() == null || wrapper.getResult().getToken() == null) {
                        onLoginFailed(context, wrapper.getMessage(), loadingDialog);
                    } else {
                        Toast.makeText(context, context.getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                        // The stored user already holds the token before fetchUserInfo runs, so
                        // checkLogin reports true while the profile request is in flight.
                        App.getInstance().setUser(wrapper.getResult());
                        fetchUserInfo(context, wrapper.getResult().getToken());
                        // The dialog closes as soon as the profile request is sent, not when it
                        // completes.
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(CZEntityWapper responses) {
                onLoginFailed(context, responses.getMessage(), loadingDialog);
            }
        });
    }

    /**
     * A null dialog is allowed; msg is the single format argument of login_failure, replaced by
     * the unknown string when null.
     */
    public static void showLoginError(final Context context, String msg, QMUITipDialog loadingDialog) {
        if (loadingDialog != null) loadingDialog.dismiss();

        if (msg != null) {
            Toast.makeText(context, context.getString(R.string.login_failure, new Object[]{msg}), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getString(R.string.login_failure, new Object[]{context.getString(R.string.unknown)}), Toast.LENGTH_LONG).show();
        }
        LoginV2026Activity.start(context);
    }

    public static void fetchUserInfo(final Context context, final String token) {
        // The token goes out as a query parameter, and the same token is later set on the returned
        // user.
        GetRequest getRequest = (GetRequest) ((GetRequest) HttpClient.get(ServerConfig.BASE_URL + "/qmApp/user/userInfo")
                .params("token", token))
                .tag(context);
        getRequest.execute(new JsonCallback<CZEntityWapper<CZUser>>() {
            @Override
            public void onSuccess(HttpResponse<CZEntityWapper<CZUser>> responses) {
                // A null response is dropped silently, leaving the user stored by
                // requestTokenLogin in place.
                if (responses == null) return;

                final CZEntityWapper<CZUser> wrapper = responses.body();
                final CZUser user = wrapper.getResult();

                if (wrapper.isSuccess() && user != null) {
                    // The returned user replaces the stored one whole, so without this the stored
                    // token would be whatever the response carries and checkLogin could turn
                    // false.
                    user.setToken(token);
                    App.getInstance().setUser(user);
                    // Posted after setUser so subscribers reading App see the new profile.
                    EventBus.getDefault().post(new RefreshEvent());

                    // The VIP event is posted only when isSelmeVik is true.
                    if (user.isSelmeVik()) {
                        EventBus.getDefault().post(new VipStatusEvent());
                    }
                } else {
                    // Reached when the wrapper is not successful or carries no user; the stored
                    // user stays unchanged.
                    ToastUtils.showLong(context.getString(R.string.login_error_try_again));
                }
            }

            @Override
            public void onError(CZEntityWapper responses) {
                // Uses the server message when present, otherwise the generic retry text.
                ToastUtils.showLong(responses.getMessage() != null ? responses.getMessage() : context.getString(R.string.login_error_try_again));
            }
        });
    }

    public static void applyVerifyUi(Context context) {
        // The config and its views are rebuilt on each call, so views are never shared between
        // auth pages.
        JVerificationInterface.setCustomUIWithConfig(buildVerifyUi(context), null);
    }

    /**
     * 一键登录授权页的界面配置
     */
    public static JVerifyUIConfig buildVerifyUi(Context context) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        // 跳转到登录页的按钮
        Button authLoginBtn = new Button(context);
        authLoginBtn.setText(context.getString(2131756223));
        authLoginBtn.setTextColor(0xFF97A3A3);
        authLoginBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        authLoginBtn.setBackgroundResource(2131230970);
        // At density 2.0 this button is 500x96 px, centered horizontally and 800 px below the top
        // of its parent.
        RelativeLayout.LayoutParams btnlp = new RelativeLayout.LayoutParams(dpToPx(context, 250), dpToPx(context, 48));
        btnlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        btnlp.setMargins(0, dpToPx(context, 400), 0, 0);
        authLoginBtn.setLayoutParams(btnlp);
        // 关闭按钮
        RelativeLayout customWidget = new RelativeLayout(context);
        customWidget.setContentDescription(context.getString(R.string.cancel));
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(dpToPx(context, 48), dpToPx(context, 48));
        customWidget.setLayoutParams(relativeParams);
        ImageView clickView = new ImageView(context);
        clickView.setImageResource(R.drawable.icon_arrows_left_black);
        RelativeLayout.LayoutParams clickParams = new RelativeLayout.LayoutParams(dpToPx(context, 12), dpToPx(context, 18));
        clickParams.setMargins(dpToPx(context, 17), 0, 0, 0);
        customWidget.addView(clickView, clickParams);

        List<PrivacyBean> privacyBeans = new ArrayList<>();
        // Single privacy entry: the share-info label linked to a page under BASE_URL, with "和" as
        // its joining text.
        privacyBeans.add(new PrivacyBean(context.getString(R.string.info_share), ServerConfig.BASE_URL + "/view/yonghuxieyi.html", "和"));

        // Vertical offsets run logo 50, number 120, slogan 160, login button 320. The privacy box
        // starts unchecked, so tapping login without ticking it shows the agree-to-agreement
        // toast.
        builder.setAuthBGImgPath("main_bg")
                .setNavColor(0xFF0086D0)
                .setNavText("")
                .setNavTextColor(0xFF222222)
                .setNavReturnImgPath("icon_arrows_left_black")
                .setNavReturnBtnOffsetX(2)
                .setNavReturnBtnHidden(true)
                .setNeedCloseAnim(true)
                .setNeedStartAnim(true)
                .overridePendingTransition(R.anim.activity_slide_bottom_to_top, R.anim.activity_slide_top_to_bottom)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(true)
                .setNumberColor(0xFF000000)
                .setLogBtnText(context.getString(R.string.login_phone_btn_text))
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("selector_common_btn")
                .setLogBtnHeight(48)
                .setLogBtnWidth(250)
                .setLogBtnTextSize(18)
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                .setPrivacyMarginL(20)
                .setPrivacyMarginR(20)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(0xFFAAAAAA, 0xFF1568DE)
                .setUncheckedImgPath("icon_unselected")
                .setCheckedImgPath("icon_selected")
                .setSloganTextColor(0xFF97A3A3)
                .setSloganTextSize(13)
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cor_120")
                .setNumFieldOffsetY(120)
                .setSloganOffsetY(160)
                .setLogBtnOffsetY(320)
                .setPrivacyCheckboxSize(24)
                .setNumberSize(27)
                .setPrivacyState(false)    //SDK设置checkbox是否选中
                .setNavTransparent(true)
                .setStatusBarHidden(false)
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setPrivacyWithBookTitleMark(true) // 设置SDK隐私政策书名，是否加书名标识《》
                .setPrivacyTextCenterGravity(false) // 隐私政策文本居左
                .setPrivacyCheckboxInCenter(true)    //勾选框是否和第一行文字居中
                .setPrivacyText(context.getString(2131756374), context.getString(R.string.user_agreement))
                .enableHintToast(true, Toast.makeText(context, context.getString(R.string.please_agree_to_the_agreement), Toast.LENGTH_LONG)) //当没有勾选服务协议时Toast
                .addCustomView(customWidget, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                })
                .addCustomView(authLoginBtn, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Opens the manual login screen using the context the SDK passes in, which
                        // shadows the outer one.
                        LoginV2026Activity.start(context);
                    }
                });

        return builder.build();
    }

    public static void initVerify(final Context context) {
        // Login runs after init whatever result code init returns; startAuthLogin then falls back
        // to the manual screen if one-click is not usable.
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.init(context, new RequestCallback<String>() {
                @Override
                public void onResult(int code, String result) {
                    login(context);
                }
            });
        } else {
            LoginHelper.startAuthLogin(context);
        }
    }

    /**
     * Converts dp to px, rounding half up: 250 dp at density 2.75 gives 687.5 + 0.5 = 688 px. If
     * reading the density throws, dp is returned unchanged, as at density 1.
     */
    public static int dpToPx(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }

        return (int) (dp * density + 0.5f);
    }

}
