/*
 * Shows the account screen: a greeting with a masked phone number, a VIP button whose label
 * depends on membership, and links to help, feedback, about, the widget settings and an outside
 * store page. loadData first paints the user cached in App and then asks the server for fresh user
 * info. EventBus VIP-status and refresh events repaint from the cache only. The account row opens
 * a two-item sheet that leads either to an account screen or to a logout confirmation, which
 * clears the stored user and restarts MainActivity in a new task. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import app.channel.AppHelper;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.qimenwidget.CZSellaTecWidgetActivity;

import com.blankj.utilcode.util.ToastUtils;

import account.LoginHelper;
import app.ui.ActionSheet;
import app.ui.MessageDialogs;
import app.ui.base.ActivityStack;
import app.ui.base.BaseFragment;

import response.HttpResponse;
import event.VipStatusEvent;
import lunar.RefreshEvent;
import callback.JsonCallback;
import http.HttpClient;
import app.home.sellatec.VipGate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import http.ServerConfig;

public class MineFragment extends BaseFragment {
    @BindView(R.id.tv_shiyongshuomingChangjianwenti)
    TextView tvShiyongshuomingChangjianwenti;
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;

    public MineFragment() {
        // Required empty public constructor
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void loadData() {
        // Only this first load passes true and so reaches the server; both event handlers pass
        // false and repaint from the cached user.
        loadUserInfo(true);
    }

    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so this must not run
        // again before the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_about)
    public void onClickAbout() {
        CZAboutActivity.start(getContext());
    }

    @OnClick(R.id.tv_fankui)
    public void onClickFanKui() {
        CZFeedBackActivity.start(getContext());
    }

    @OnClick(R.id.rl_lizhen_recommend)
    public void onClickLiZhenRecommend() {
        // Picks one of two store pages by a device check in AppHelper and hands it to any app that
        // handles VIEW; startActivity throws ActivityNotFoundException if no app does.
        String url = AppHelper.isHuaweiHarmony(getContext())
                ? "https://appgallery.huawei.com/app/C117859197"
                : "https://m.malink.cn/s/QVJnim";
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @OnClick(R.id.tv_account)
    public void onClickLogin() {
        // The change/logout sheet opens only when LoginHelper.checkLogin reports a logged-in
        // state.
        if (LoginHelper.checkLogin(true, getContext())) {
            showLoginOptions();
        }
    }

    @OnClick(R.id.tv_open_vip)
    public void onClickOpenVip() {
        CZVipOpenActivity.openVipPage(getContext());
    }

    @OnClick(R.id.tv_shiyongshuomingChangjianwenti)
    public void onClickShiYongShuoMing() {
        CZShiYongShuoMingActivity.start(getContext());
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps MAIN-thread events from calling loadUserInfo
        // on a torn-down fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent event) {
        // A null event, or a false result from checkVipOrOpen called with false, leaves the screen
        // as it is.
        if (event != null && VipGate.checkVipOrOpen(getContext(), false)) {
            loadUserInfo(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null) {
            loadUserInfo(false);
        }
    }

    @OnClick(R.id.rl_widget_chart)
    public void openWidgetSettings() {
        startActivity(new Intent(requireContext(), CZSellaTecWidgetActivity.class));
    }

    /**
     * The string is fetched by a raw resource id. On confirm the user is cleared first, so the
     * next loadUserInfo sees no user and shows the login prompt.
     */
    public final void showLogoutDialog() {
        MessageDialogs.show(getContext(), getString(2131755945), null, new MessageDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                App.getInstance().setUser(null);
                ToastUtils.showLong(MineFragment.this.getString(R.string.label_logout_success));
                // The stack is trimmed before MainActivity starts, so no screen of the logged-out
                // session stays open above it.
                ActivityStack.getInstance().finishActivitiesUntil(BaseActivity.class);

                Intent intent = new Intent(MineFragment.this.getContext(), MainActivity.class);
                // CLEAR_TASK works only together with NEW_TASK; the pair empties the existing
                // task, so Back cannot lead into the old session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MineFragment.this.startActivity(intent);
            }
        });
    }

    public final void showLoginOptions() {
        ActionSheet actionSheet = ActionSheet.create(getActivity());
        actionSheet.setItems(new String[]{getString(R.string.label_change_account), getString(R.string.label_login_out)});
        actionSheet.show();
        actionSheet.setOnItemClickListener(new ActionSheet.ItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                // Positions follow the items array: 0 is the change-account label and opens
                // CZCloseAccountTipsActivity, 1 is logout.
                if (position == 0) {
                    Intent intent = new Intent(MineFragment.this.getContext(), CZCloseAccountTipsActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    showLogoutDialog();
                }
                // Dismissed after any tap, including a position neither branch handles.
                actionSheet.dismiss();
            }
        });
    }

    public final void bindUserInfo(CZUser user) {
        // Mask the middle digits of the phone number
        if (user.getPhone() != null && user.getPhone().length() > 8) {
            // Keeps the first three and last length-7 characters. For example, "12345678901"
            // becomes "123****8901". A number of eight or fewer characters leaves the greeting
            // text untouched.
            String phoneNumber = user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7);
            tvAccount.setText(getString(R.string.label_hello) + phoneNumber);
        }
        // Set even when the phone is skipped: vip_manage for members, vip_open for everyone else.
        tvOpenVip.setText(getString(user.isSelmeVik() ? R.string.vip_manage : R.string.vip_open));
    }

    public final void loadUserInfo(boolean requestRemote) {
        final CZUser user = App.getInstance().getUser();
        // With no user or no token, only the greeting changes; the VIP label keeps whatever it
        // showed before.
        if (user == null || user.getToken() == null) {
            tvAccount.setText(getString(R.string.label_hello) + getString(R.string.label_toddlerness_login));
            return;
        }

        bindUserInfo(user);
        if (!requestRemote) {
            return;
        }

        // Captured so the callback can give the same token to the returned user.
        final String token = user.getToken();
        // The token goes out as the "token" parameter, and the reply is parsed as a wrapper around
        // a CZUser.
        HttpClient.<CZEntityWapper<CZUser>>get(ServerConfig.BASE_URL + "/qmApp/user/userInfo")
                .params("token", token)
                .tag(this)
                .execute(new JsonCallback<CZEntityWapper<CZUser>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<CZUser>> response) {
                        // A null response ends the callback silently.
                        if (response == null) {
                            return;
                        }
                        CZEntityWapper<CZUser> wrapper = response.body();
                        CZUser latestUser = wrapper.getResult();
                        // Only a success flag with a non-null result updates the cache and the
                        // screen; any other reply changes nothing and shows no message.
                        if (wrapper.isSuccess() && latestUser != null) {
                            // The fresh user gets the token used for this request, so the stored
                            // user still passes the token check above on the next load.
                            latestUser.setToken(token);
                            App.getInstance().setUser(latestUser);
                            bindUserInfo(latestUser);
                        }
                    }

                    @Override
                    public void onError(CZEntityWapper error) {
                        // A server message is toasted when present; otherwise handleErrorCode from
                        // BaseFragment decides what to show.
                        if (error.getMessage() != null) {
                            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            handleErrorCode(error);
                        }
                    }
                });
    }
}
