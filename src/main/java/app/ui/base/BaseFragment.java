/*
 * Provides the shared lifecycle for fragments. onCreateView inflates the subclass layout and binds
 * its views. onViewCreated then runs initBeforeView, registers any controller as a lifecycle
 * observer, wires the title bar back button, finds the empty view, and calls initView and then
 * loadData. The show methods replace the empty view's content with a state and a button that
 * retries through loadData, or show a toast when the layout has no empty view. onDestroy
 * unregisters from HttpClient and releases the view bindings.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import account.LoginHelper;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseController;
import cn.selmevik.SelmeVikSellaTecAndroid.base.HooEmptyView;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.titlebar.TitleBar;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import menu.MenuClickListener;
import http.HttpClient;

public abstract class BaseFragment<BC extends BaseController> extends RxFragment {
    public View rootView;

    public Unbinder unbinder;

    public HooEmptyView emptyView;

    public TitleBar titleBar;
    /**
     * Registered as a lifecycle observer in onViewCreated only if it is already set by then, for
     * example in initBeforeView.
     */
    public BC controller;

    public abstract boolean hasTitleBar();//是否有标题

    public void initBeforeView() {
    }

    /**
     * 返回布局id
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void loadData();

    /**
     * Works only after onCreateView has set rootView; the view type is inferred from the
     * assignment target.
     */
    public <v extends View> v findView(int id) {
        if (rootView == null) {
            throw new IllegalStateException("are you ok?");
        }
        return rootView.findViewById(id);
    }

    public void hideEmptyView() {
        if (null != emptyView) {
            emptyView.hide();
        }
    }

    public void handleErrorCode(CZEntityWapper entityWapper){
        // Maps the response code to a state: 1001 shows the session-expired state, 1002 the
        // network error, and any other code the load-failed state.
        switch (entityWapper.getCode()) {
            case 1001:
                showSessionExpired();
                break;
            case 1002:
                showNetworkError();
                break;
            default:
                showLoadFailed();
        }
    }

    public void showNetworkError() {
        if (null != emptyView) {
            // Hiding first clears whatever state was shown before the new one is drawn.
            emptyView.hide();
            emptyView.show(false, "", getString(R.string.string_network_error), "刷新", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Retry reruns the subclass load, which may end by calling one of these show
                    // methods again.
                    BaseFragment.this.loadData();
                }
            });
        }else{
            ToastUtils.showShort(getString(R.string.string_network_error));
        }
    }

    /** An empty result: the empty view says so, with nothing to retry. */
    public void showEmptyState(){
        if (null != emptyView) {
            emptyView.hide();
            emptyView.show(getString(R.string.string_empty_result), null);
        }else{
            ToastUtils.showShort(getString(R.string.string_empty_result));
        }
    }

    public void showSessionExpired(){
        if (null != emptyView) {
            emptyView.hide();
            emptyView.show(false, getString(R.string.string_session_expired), getString(R.string.string_load_state_not_login), getString(R.string.string_try_again), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    BaseFragment.this.loadData();
                }
            });
        }else{
            ToastUtils.showShort(getString(R.string.string_load_state_not_login));
        }
    }

    public void showLoadFailed(){
        if (null != emptyView) {
            emptyView.hide();
            emptyView.show(false, getString(R.string.string_error_unknown), getString(R.string.string_load_failed), getString(R.string.string_try_again), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    BaseFragment.this.loadData();
                }
            });
        }else{
            ToastUtils.showShort(getString(R.string.string_error_unknown));
        }
    }

    public void showLoginPrompt(){
        if (null != emptyView) {
            emptyView.hide();
            // Unlike the other states, this button starts the login flow instead of reloading.
            emptyView.show(false, getString(R.string.string_login),getString(R.string.string_no_login_warn),"去登录", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LoginHelper.initVerify(BaseFragment.this.getContext());
                }
            });
        }else{
            ToastUtils.showShort(getString(R.string.string_no_login_warn));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters this fragment from HttpClient before unbinding the views.
        HttpClient.getInstance().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the controller check, so a subclass can assign controller here and have it
        // observe the lifecycle.
        initBeforeView();
        if(controller!=null)
            getLifecycle().addObserver(controller);
        if (hasTitleBar()) {
            titleBar = view.findViewById(R.id.titleBar);
            if (null != titleBar) {
                titleBar.setOnClickMenuListener(new MenuClickListener() {
                    @Override
                    public void onRightClick() {
                    }

                    @Override
                    public void onLeftClick() {
                        BaseFragment.this.getActivity().onBackPressed();
                    }
                });
            }
        }

        // Looked up before initView and loadData so the show methods they trigger can use it; it
        // is null when the layout lacks this view, and those methods then fall back to a toast.
        emptyView = view.findViewById(R.id.qmuiEmptyView);

        hideEmptyView();
        initView();
        loadData();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The bottom slide animation is applied only while the fragment is attached to an
        // activity.
        if (getActivity() != null)
            getActivity().overridePendingTransition(R.anim.nim_bottom_in, R.anim.nim_bottom_out);
    }
}
