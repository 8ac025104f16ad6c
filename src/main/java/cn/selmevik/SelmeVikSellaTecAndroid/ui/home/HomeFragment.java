/*
 * Home screen fragment that hosts a panel widget inside the fl_bg frame, fetches the logged-in
 * user's profile and posts device details to the server. initView builds the panel, schedules an
 * update check and reports the device. loadData refreshes the user profile. A date passed to
 * applyPendingDate before the panel exists is held in pendingDate and applied on the next
 * onResume. The initialized flag makes the panel's initial refreshJu run at most once, and skips
 * it once a date has been applied.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.widget.FrameLayout;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;

import app.ui.base.BaseFragment;
import app.channel.AppHelper;
import app.channel.UpdateChecker;
import account.LoginHelper;
import util.DeviceInfo;
import http.HttpClient;
import response.HttpResponse;
import callback.JsonCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;
import http.ServerConfig;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    /**
     * Created in initView and null until then, which is what applyPendingDate checks.
     */
    public CZJuShiPanel widget;
    /**
     * Set once the panel has had a date selected or its first refresh; onResume calls refreshJu
     * only while this is false.
     */
    public boolean initialized;
    /**
     * Date held back because the panel did not exist yet; onResume applies it and clears it.
     */
    public Date pendingDate;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_ju;
    }

    @Override
    public void loadData() {
        //刷新用户信息
        refreshUserInfo(true);
    }

    @Override
    public void initView() {
        widget = new CZJuShiPanel(getActivity(), fl_bg, "HomeFragment_JUCONFIG", getString(R.string.current_time), getParentFragmentManager());
        // Size adjustment is enabled only when the helper reports a large screen.
        if (AppHelper.isLargeScreen(requireActivity())) {
            widget.enableSizeAdjust();
        }
        // Posted through the frame's handler, so the update check runs about 500 ms after initView
        // returns rather than during view setup.
        fl_bg.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateChecker.checkUpdate(false);
            }
        }, 500);
        reportDevice();
    }

    /**
     * Selects the date on the panel if it exists, otherwise stores it for onResume; setting
     * initialized here means onResume's default refreshJu is skipped.
     */
    public void applyPendingDate(Date date) {
        if (widget == null) {
            pendingDate = date;
            return;
        }
        initialized = true;
        widget.selectDate(date);
    }

    /**
     * 上报设备信息
     */
    public final void reportDevice() {
        // Nothing is reported unless the login check passes.
        if (!LoginHelper.checkLogin(false, getActivity())) {
            return;
        }
        String deviceNo = DeviceInfo.getDeviceId(App.getInstance());
        String deviceBrand = DeviceInfo.getDeviceBrand();
        String systemModel = DeviceInfo.getSystemModel();
        String systemLanguage = Locale.getDefault().toString();
        String systemVersion = DeviceInfo.getSystemVersion();
        String channel = AppHelper.getChannel(App.getInstance());
        Map<String, String> params = new HashMap<>();
        params.put("deviceNo", deviceNo);
        params.put("appVersion", "2.9.3");
        params.put("appPlatform", "Android");
        // Brand, model, version and channel are put only when non-null, so absent values leave
        // their keys out of the body; deviceNo and systemLanguage are always put.
        if (deviceBrand != null) {
            params.put("deviceBrand", deviceBrand);
        }
        if (systemModel != null) {
            params.put("systemModel", systemModel);
        }
        params.put("systemLanguage", systemLanguage);
        if (systemVersion != null) {
            params.put("systemVersion", systemVersion);
        }
        if (channel != null) {
            params.put("channel", channel);
        }
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(HttpParams.MEDIA_TYPE_JSON, json);
        // Posts the JSON body with the stored user's token in the token header and tags the
        // request with this fragment.
        HttpClient.post(ServerConfig.BASE_URL + "/qmApp/device/addDevice").headers("token", App.getInstance().getUser().getToken()).upRequestBody(body).tag(this).execute(
                new JsonCallback<CZEntityWapper<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<String>> response) {

                    }

                    @Override
                    public void handleErrorCode(CZEntityWapper wapper) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // widget is null if initView never ran, so the bus is unregistered only for a panel that
        // was built.
        if (widget != null) {
            widget.unregisterBus();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending date is applied first so that applyPendingDate sets initialized and the
        // default refreshJu below does not also run.
        if (pendingDate != null) {
            applyPendingDate(pendingDate);
            pendingDate = null;
        }
        // The first resume without a pending date triggers one full panel refresh; later resumes
        // skip it.
        if (!initialized) {
            initialized = true;
            widget.refreshJu(true);
        }
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo(boolean refresh) {
        // Without a stored user or token the request is not sent at all.
        CZUser user = App.getInstance().getUser();
        if (user == null || user.getToken() == null) {
            return;
        }
        // With refresh false the method returns after the user check; loadData always passes true.
        if (!refresh) {
            return;
        }
        String token = user.getToken();
        // The token is captured before the request so the callback can put it back on the returned
        // user.
        HttpClient.get(ServerConfig.BASE_URL + "/qmApp/user/userInfo").headers("token", token).tag(this).execute(
                new JsonCallback<CZEntityWapper<CZUser>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<CZUser>> response) {
                        if (response != null) {
                            CZEntityWapper<CZUser> wapper = response.getBody();
                            CZUser userRsp = wapper.getResult();
                            // The stored user is replaced only when the wrapper reports success
                            // and carries a user, otherwise the old one stays. The request's token
                            // is set on the new object so the replacement still holds it.
                            if (wapper.isSuccess() && userRsp != null) {
                                userRsp.setToken(token);
                                App.getInstance().setUser(userRsp);
                            }
                        }
                    }

                    @Override
                    public void handleErrorCode(CZEntityWapper wapper) {
                    }
                });
    }

}
