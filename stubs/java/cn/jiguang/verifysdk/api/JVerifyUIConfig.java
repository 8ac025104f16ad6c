// Stand-in for the JVerify (Jiguang one-tap login) SDK, which no public Maven repository serves.
// Only the members the app calls. The builder keeps every option it is given by name; the stand-in
// never shows the one-tap page, so nothing reads them but getOption.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each Builder setter stores its value under a fixed name, a repeated call replacing the earlier
 * value, and build copies the option map and the custom-view lists, so setters called on the same
 * Builder afterwards leave an already built config unchanged. getOption gives null for a name that
 * was never set.
 */
public class JVerifyUIConfig {
    private final Map<String, Object> options;
    private final List<View> customViews;
    private final List<JVerifyUIClickCallback> customViewCallbacks;

    private JVerifyUIConfig(Builder builder) {
        options = new HashMap<>(builder.options);
        customViews = new ArrayList<>(builder.customViews);
        customViewCallbacks = new ArrayList<>(builder.customViewCallbacks);
    }

    public Object getOption(String name) {
        return options.get(name);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> options = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();
        private final List<JVerifyUIClickCallback> customViewCallbacks = new ArrayList<>();

        private Builder put(String name, Object value) {
            options.put(name, value);
            return this;
        }
        public Builder setAuthBGImgPath(String value) { return put("authBGImgPath", value); }
        public Builder setNavColor(int value) { return put("navColor", value); }
        public Builder setNavText(String value) { return put("navText", value); }
        public Builder setNavTextColor(int value) { return put("navTextColor", value); }
        public Builder setNavReturnImgPath(String value) { return put("navReturnImgPath", value); }
        public Builder setNavReturnBtnOffsetX(int value) { return put("navReturnBtnOffsetX", value); }
        public Builder setNavReturnBtnHidden(boolean value) { return put("navReturnBtnHidden", value); }
        public Builder setNeedCloseAnim(boolean value) { return put("needCloseAnim", value); }
        public Builder setNeedStartAnim(boolean value) { return put("needStartAnim", value); }
        public Builder setLogoWidth(int value) { return put("logoWidth", value); }
        public Builder setLogoHeight(int value) { return put("logoHeight", value); }
        public Builder setLogoHidden(boolean value) { return put("logoHidden", value); }
        public Builder setNumberColor(int value) { return put("numberColor", value); }
        public Builder setLogBtnText(String value) { return put("logBtnText", value); }
        public Builder setLogBtnTextColor(int value) { return put("logBtnTextColor", value); }
        public Builder setLogBtnImgPath(String value) { return put("logBtnImgPath", value); }
        public Builder setLogBtnHeight(int value) { return put("logBtnHeight", value); }
        public Builder setLogBtnWidth(int value) { return put("logBtnWidth", value); }
        public Builder setLogBtnTextSize(int value) { return put("logBtnTextSize", value); }
        public Builder setPrivacyMarginL(int value) { return put("privacyMarginL", value); }
        public Builder setPrivacyMarginR(int value) { return put("privacyMarginR", value); }
        public Builder setPrivacyTextCenterGravity(boolean value) { return put("privacyTextCenterGravity", value); }
        public Builder setPrivacyTextSize(int value) { return put("privacyTextSize", value); }
        public Builder setUncheckedImgPath(String value) { return put("uncheckedImgPath", value); }
        public Builder setCheckedImgPath(String value) { return put("checkedImgPath", value); }
        public Builder setSloganTextColor(int value) { return put("sloganTextColor", value); }
        public Builder setSloganTextSize(int value) { return put("sloganTextSize", value); }
        public Builder setLogoOffsetY(int value) { return put("logoOffsetY", value); }
        public Builder setLogoImgPath(String value) { return put("logoImgPath", value); }
        public Builder setNumFieldOffsetY(int value) { return put("numFieldOffsetY", value); }
        public Builder setSloganOffsetY(int value) { return put("sloganOffsetY", value); }
        public Builder setLogBtnOffsetY(int value) { return put("logBtnOffsetY", value); }
        public Builder setPrivacyCheckboxSize(int value) { return put("privacyCheckboxSize", value); }
        public Builder setNumberSize(int value) { return put("numberSize", value); }
        public Builder setPrivacyState(boolean value) { return put("privacyState", value); }
        public Builder setNavTransparent(boolean value) { return put("navTransparent", value); }
        public Builder setStatusBarHidden(boolean value) { return put("statusBarHidden", value); }
        public Builder setStatusBarTransparent(boolean value) { return put("statusBarTransparent", value); }
        public Builder setStatusBarDarkMode(boolean value) { return put("statusBarDarkMode", value); }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return put("privacyWithBookTitleMark", value); }
        public Builder setPrivacyCheckboxInCenter(boolean value) { return put("privacyCheckboxInCenter", value); }

        public Builder overridePendingTransition(int enterAnim, int exitAnim) {
            put("enterAnim", enterAnim);
            return put("exitAnim", exitAnim);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            return put("privacyNameAndUrlBeanList", new ArrayList<>(beans));
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyLinkColor", linkColor);
        }

        public Builder setPrivacyText(String begin, String end) {
            put("privacyTextBegin", begin);
            return put("privacyTextEnd", end);
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            put("enableHintToast", enable);
            return put("hintToast", toast);
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            customViewCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
