/*
 * Runs the SMS login screen: the user types a phone number and the text from a server image
 * captcha, requests an SMS code, then enters it to log in. initData builds the agreement links and
 * loads the first captcha. onClickGetSmsCode sends the code request; on success startCountdown
 * drives countdownHandler, which locks the SMS button for 60 seconds. A six-character SMS code
 * calls login(), which first requires privacyChecked (toggled by onClickPrivacy), then posts a
 * JSON body, saves the returned user and finishes the screen.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.user;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;

import account.LoginHelper;
import app.text2.DensityUtils;
import app.text2.SpanLinks;
import colorres.ColorResolver;
import response.HttpResponse;
import callback.JsonCallback;
import storage.PrefsUtils;
import http.HttpClient;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import com.lzy.okgo.callback.BitmapCallback;
import http.ServerConfig;

public class LoginV2026Activity extends BaseActivity {
    @BindView(R.id.et_activity_login_phone)
    EditText et_activity_login_phone;
    @BindView(R.id.et_image_code)
    EditText et_image_code;
    @BindView(R.id.iv_image_code)
    ImageView iv_image_code;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.tv_obtain_phone_code)
    TextView mObtainPhoneCodeTV;
    @BindView(R.id.btn_login)
    QMUIButton btn_login;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    /**
     * Flipped by each tap on tv_privacy; while false, login() shows a hint and shakes the text
     * instead of sending anything.
     */
    public boolean privacyChecked = false;
    //倒计时秒数
    public int countdown;

    //倒计时handler
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each message shows the current count, decrements it and posts itself again one
                // second later. After startCountdown sets 60, the texts 60 down to 1 appear over
                // about 60 seconds, and the message that finds 0 restores the button and ends the
                // loop.
                case 11000:
                    int count = countdown;
                    //倒计时结束
                    if (count <= 0) {
                        resetSmsButton();
                        return;
                    }
                    //显示倒计时
                    String text = getString(R.string.obtain_code_countdown, count);
                    mObtainPhoneCodeTV.setText(text);
                    countdown--;
                    // The loop stops only at count 0 or when onDestroy removes pending messages.
                    countdownHandler.sendEmptyMessageDelayed(11000, 1000);
                    break;
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginV2026Activity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task is brought back with
        // the activities above it cleared, instead of a second login screen being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_2026;
    }

    @Override
    public void initData() {
        String privacy = getString(R.string.privacy);
        String user = getString(R.string.user_agree);
        // The agreement sentence is formatted with both link titles, so SpanLinks can find those
        // substrings and turn them into links to the server pages.
        String desText = getString(R.string.login_agree_desc, privacy, user);
        SpannableString spanString = new SpannableString(desText);
        int linkColor = ColorResolver.getColor(this, R.color._colorPrimary_);
        SpanLinks.addLink(spanString, privacy, ServerConfig.BASE_URL + "/view/yinsibaohu.html", linkColor);
        SpanLinks.addLink(spanString, user, ServerConfig.BASE_URL + "/view/yonghuxieyi.html", linkColor);
        tv_privacy.setText(spanString);
        // Without LinkMovementMethod the link spans would not receive taps; the transparent
        // highlight hides the pressed-link background.
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The first captcha is loaded at startup, because an SMS code cannot be requested without
        // its text.
        getImageCaptcha();
    }

    /**
     * 初始化控件
     */
    @Override
    public void onViewsReady() {
        super.onViewsReady();
        btn_login.setRadius(DensityUtils.dp2px(getApplicationContext(), 21.0F));

        // 登录
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginV2026Activity.this.login();
            }
        });

        // 验证码输入监听
        et_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_sms_code.getText().toString();
                // Exactly six characters hides the keyboard and submits at once. Any other length
                // disables the button again. The watcher runs on every edit, so retyping the sixth
                // character submits again.
                if (text.length() == 6) {
                    KeyboardUtils.hideSoftInput(et_sms_code);
                    LoginV2026Activity.this.enableLoginButton();
                    LoginV2026Activity.this.login();
                } else {
                    LoginV2026Activity.this.disableLoginButton();
                }
            }
        });

        // The button starts disabled until a six-character code is typed.
        disableLoginButton();
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.tv_obtain_phone_code)
    public void onClickGetSmsCode() {
        String imageCode = et_image_code.getText().toString().trim();
        // Validation is by length only: the trimmed captcha needs at least 4 characters (e.g.
        // "123" is rejected), and the phone at least 11.
        if (TextUtils.isEmpty(imageCode) || imageCode.length() < 4) {
            Toast.makeText(this, getString(R.string.phone_error_image), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = et_activity_login_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            Toast.makeText(this, getString(R.string.phone_code_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before the request so repeated taps cannot send duplicates. Every
        // failure path re-enables it through resetSmsButton, and success leaves it to the
        // countdown.
        disableSmsButton();

        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("imgCaptcha", imageCode);

        // The dialog is held in a final one-element array so the anonymous callback can reach it
        // and dismiss it.
        final QMUITipDialog[] loadingDialog = new QMUITipDialog[1];
        loadingDialog[0] = new QMUITipDialog.Builder(LoginV2026Activity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        loadingDialog[0].show();

        // GET request with phone and imgCaptcha as parameters, tagged with this activity. A
        // successful wrapper starts the countdown; a failed one shows the server message, or the
        // generic send-fail text if there is none.
        HttpClient.get(ServerConfig.BASE_URL + "/qmApp/user/smsCodeV2026").tag(this).params(params).execute(new JsonCallback<CZEntityWapper<String>>() {
            @Override
            public void onSuccess(HttpResponse<CZEntityWapper<String>> response) {
                loadingDialog[0].dismiss();
                Toast toast;
                if (response == null) {
                    resetSmsButton();
                    toast = Toast.makeText(LoginV2026Activity.this, getString(R.string.send_fail), Toast.LENGTH_SHORT);
                } else {
                    CZEntityWapper<String> wapper = response.body();
                    if (wapper.isSuccess()) {
                        startCountdown();
                        toast = Toast.makeText(LoginV2026Activity.this, getString(R.string.send_success), Toast.LENGTH_SHORT);
                    } else if (wapper.getMessage() != null) {
                        resetSmsButton();
                        toast = Toast.makeText(LoginV2026Activity.this, wapper.getMessage(), Toast.LENGTH_LONG);
                    } else {
                        resetSmsButton();
                        toast = Toast.makeText(LoginV2026Activity.this, getString(R.string.send_fail), Toast.LENGTH_SHORT);
                    }
                }
                toast.show();
            }

            @Override
            public void onFailure(CZEntityWapper wapper) {
                loadingDialog[0].dismiss();
                resetSmsButton();
                Toast.makeText(LoginV2026Activity.this, wapper.getMessage() != null ? wapper.getMessage() : getString(R.string.send_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取图片验证码
     */
    @OnClick(R.id.iv_image_code)
    public void getImageCaptcha() {
        // Each tap on the image fetches a new captcha bitmap; on error the image shown before is
        // kept and a toast is shown.
        final QMUITipDialog[] loadingDialog = new QMUITipDialog[1];
        loadingDialog[0] = new QMUITipDialog.Builder(LoginV2026Activity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        loadingDialog[0].show();
        HttpClient.get(ServerConfig.BASE_URL + "/qmApp/user/getLoginCodeImage").tag(this).execute(new BitmapCallback() {
            @Override
            public void onSuccess(HttpResponse<Bitmap> response) {
                loadingDialog[0].dismiss();
                iv_image_code.setImageBitmap(response.body());
            }

            @Override
            public void onError(HttpResponse<Bitmap> response) {
                loadingDialog[0].dismiss();
                Toast.makeText(LoginV2026Activity.this, getString(R.string.image_captcha_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 登录协议
     */
    @OnClick(R.id.tv_privacy)
    public void onClickPrivacy() {
        int rightResId;
        // The flag and the left check icon are switched together, so the icon always shows what
        // login() will check.
        privacyChecked = !privacyChecked;
        if (privacyChecked) {
            rightResId = R.drawable.icon_right_checked;
            tv_privacy.setCompoundDrawablesWithIntrinsicBounds(rightResId, 0, 0, 0);
        } else {
            rightResId = R.drawable.icon_right_unchecked;
            tv_privacy.setCompoundDrawablesWithIntrinsicBounds(rightResId, 0, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing pending messages stops the countdown loop from updating views after the screen
        // is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取验证码倒计时
     */
    public void startCountdown() {
        countdown = 60;
        // The first tick is sent without delay, so "60" appears at once.
        countdownHandler.sendEmptyMessage(11000);
    }

    /**
     * 禁用登录
     */
    public final void disableLoginButton() {
        // The gray background shows the disabled state, along with setEnabled(false).
        int backgroundColor = ColorResolver.getColor(this, R.color._color_BBBBBB);
        btn_login.setBackgroundColor(backgroundColor);
        btn_login.setEnabled(false);
    }

    /**
     * 禁用短信按钮
     */
    public void disableSmsButton() {
        // The SMS text stays grayed and unclickable until resetSmsButton runs, either at countdown
        // end or after a failed send.
        int alphaColor = ColorResolver.getColor(this, R.color._color_88888888);
        mObtainPhoneCodeTV.setTextColor(alphaColor);
        mObtainPhoneCodeTV.setEnabled(false);
    }

    /**
     * 启用登录按钮
     */
    public final void enableLoginButton() {
        int backgroundColor = ColorResolver.getColor(this, R.color._colorPrimary_);
        btn_login.setBackgroundColor(backgroundColor);
        btn_login.setEnabled(true);
    }

    /**
     * 恢复短信验证码按钮初始状态
     */
    public void resetSmsButton() {
        // Restores the prompt text, the primary color and clickability.
        mObtainPhoneCodeTV.setText(getString(R.string.obtain_phone_code));
        int primaryColor = ColorResolver.getColor(this, R.color._colorPrimary_);
        mObtainPhoneCodeTV.setTextColor(primaryColor);
        mObtainPhoneCodeTV.setEnabled(true);
    }

    /**
     * 登录
     */
    public final void login() {
        hideKeyboard();
        // The agreement check comes before field validation. The shake moves translationX through
        // decreasing keyframes over 1000 ms and ends at 0, so the view comes back to rest.
        if (!privacyChecked) {
            ToastUtils.showLong(getString(R.string.privacy_hint));
            ObjectAnimator animator = ObjectAnimator.ofFloat(tv_privacy, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
            animator.setDuration(1000);
            animator.start();
            return;
        }
        String phone = et_activity_login_phone.getText().toString().trim();
        String code = et_sms_code.getText().toString().trim();
        // Only emptiness is checked here, not the length rules used when requesting the code.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.phone_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getString(R.string.code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        final QMUITipDialog[] loadingDialog = new QMUITipDialog[1];
        loadingDialog[0] = new QMUITipDialog.Builder(LoginV2026Activity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        loadingDialog[0].show();

        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("captcha", code);
            // An exception from put is only logged, and the request is still sent with whatever
            // fields were added.
            json.put("longinWay", "SMS");
        } catch (Exception e) {
            e.printStackTrace();
        }


        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // Sent as a JSON request body with HttpParams.MEDIA_TYPE_JSON as its type, not as form
        // parameters.
        RequestBody body = RequestBody.create(HttpParams.MEDIA_TYPE_JSON, json.toString());
        HttpClient.post(ServerConfig.BASE_URL + "/qmApp/user/loginV2026").tag(this).upRequestBody(body).
                execute(new JsonCallback<CZEntityWapper<CZUser>>() {
            @Override
            public void onSuccess(HttpResponse<CZEntityWapper<CZUser>> response) {
                loadingDialog[0].dismiss();
                Toast toast;
                if (response == null) {
                    toast = Toast.makeText(LoginV2026Activity.this, LoginV2026Activity.this.getString(R.string.login_fail), Toast.LENGTH_SHORT);
                } else {
                    CZEntityWapper<CZUser> wapper = response.body();
                    CZUser user = wapper.getResult();
                    // Login counts as successful only when the result and its token are both
                    // non-null; otherwise the server message is shown, or the generic failure
                    // text.
                    if (user == null || user.getToken() == null) {
                        if (wapper.getMessage() != null) {
                            toast = Toast.makeText(LoginV2026Activity.this, wapper.getMessage(), Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(LoginV2026Activity.this, LoginV2026Activity.this.getString(R.string.login_fail), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Toast.makeText(LoginV2026Activity.this, LoginV2026Activity.this.getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                        // The user is stored under the key "baopu_user" and its token is passed to
                        // LoginHelper.fetchUserInfo before the screen closes. The return skips
                        // toast.show because the success toast has already been shown.
                        PrefsUtils.saveObject(LoginV2026Activity.this, "baopu_user", wapper.getResult());
                        LoginHelper.fetchUserInfo(getApplicationContext(), wapper.getResult().getToken());
                        finish();
                        return;
                    }
                }
                toast.show();
            }

            @Override
            public void onFailure(CZEntityWapper wapper) {
                loadingDialog[0].dismiss();
                // A failure with no message only dismisses the dialog and shows nothing to the
                // user.
                if (wapper.getMessage() != null) {
                    Toast.makeText(LoginV2026Activity.this, wapper.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
