/*
 * Connects LoginV2026Activity to its layout for ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. For the captcha image, the SMS
 * button and the agreement text it also adds click listeners that call the activity's methods, and
 * keeps those three views. unbind later removes their listeners and clears every field, and may
 * run only once per binding.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.qmuiteam.qmui.layout.QMUIButton;

public class LoginV2026Activity_ViewBinding implements Unbinder {
    private LoginV2026Activity target;

    private View view7f09014a;

    private View view7f090244;

    private View view7f090379;

    public LoginV2026Activity_ViewBinding(LoginV2026Activity loginActivity) {
        // Uses the window's decor view as the root, so all ids are searched in the whole activity
        // layout.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    public LoginV2026Activity_ViewBinding(final LoginV2026Activity loginActivity, View view) {
        this.target = loginActivity;
        // The quoted description names the field, and the method where there is one, for the error
        // raised when a required view is missing or has the wrong type.
        loginActivity.et_activity_login_phone = Utils.findRequiredViewAsType(view, R.id.et_activity_login_phone, "field 'et_activity_login_phone'", EditText.class);
        loginActivity.et_image_code = Utils.findRequiredViewAsType(view, R.id.et_image_code, "field 'et_image_code'", EditText.class);
        View view2 = Utils.findRequiredView(view, R.id.iv_image_code, "field 'iv_image_code' and method 'getImageCaptcha'");
        loginActivity.iv_image_code = Utils.castView(view2, R.id.iv_image_code, "field 'iv_image_code'", ImageView.class);
        this.view7f09014a = view2;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps loads only
        // one new captcha.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                loginActivity.getImageCaptcha();
            }
        });
        loginActivity.et_sms_code = Utils.findRequiredViewAsType(view, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_obtain_phone_code, "field 'mObtainPhoneCodeTV' and method 'onClickGetSmsCode'");
        loginActivity.mObtainPhoneCodeTV = Utils.castView(view3, R.id.tv_obtain_phone_code, "field 'mObtainPhoneCodeTV'", TextView.class);
        this.view7f090244 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view4) {
                loginActivity.onClickGetSmsCode();
            }
        });
        loginActivity.btn_login = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btn_login'", QMUIButton.class);
        View view4 = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tv_privacy' and method 'onClickPrivacy'");
        loginActivity.tv_privacy = Utils.castView(view4, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        this.view7f090379 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view5) {
                loginActivity.onClickPrivacy();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LoginV2026Activity loginActivity = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of clearing
        // the fields twice.
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        loginActivity.et_activity_login_phone = null;
        loginActivity.et_image_code = null;
        loginActivity.iv_image_code = null;
        loginActivity.et_sms_code = null;
        loginActivity.mObtainPhoneCodeTV = null;
        loginActivity.btn_login = null;
        loginActivity.tv_privacy = null;
        // Removing the listeners drops the views' references to the activity through the anonymous
        // callbacks.
        this.view7f09014a.setOnClickListener(null);
        this.view7f09014a = null;
        this.view7f090244.setOnClickListener(null);
        this.view7f090244 = null;
        this.view7f090379.setOnClickListener(null);
        this.view7f090379 = null;
    }
}
