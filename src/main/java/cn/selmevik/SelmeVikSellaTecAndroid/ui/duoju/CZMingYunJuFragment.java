/*
 * Hosts a JuShiPanelView in the fl_bg container, titled with the sellatec_MingYunJu string and
 * keyed by the tag given to newInstance. initView builds the panel and, unless
 * AppHelper.isAppStore reports true for the context, calls refreshDayunView on it at once. The
 * first onResume then calls refreshJu a single time, and onDestroy calls unregisterBus on the
 * panel.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.channel.AppHelper;

import app.home.sellatec.JuShiPanelView;

import app.ui.base.BaseFragment;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZMingYunJuFragment extends BaseFragment {

    @BindView(R.id.fl_bg) FrameLayout fl_bg;

    public String juShiTag;
    public JuShiPanelView panel;

    public static CZMingYunJuFragment newInstance(String juShiTag) {
        CZMingYunJuFragment fragment = new CZMingYunJuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("juShiTag", juShiTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        juShiTag = getArguments().getString("juShiTag");

        panel = new JuShiPanelView(getActivity(), fl_bg, juShiTag, getString(R.string.sellatec_MingYunJu), getChildFragmentManager());
        // refreshDayunView is skipped in the app-store case; when it runs, it runs before the
        // deferred refreshJu in onResume.
        if (!AppHelper.isAppStore(getContext())) {
            panel.refreshDayunView();
        }
    }

    @Override
    public void onDestroy() {
        if (panel != null) {
            panel.unregisterBus();
        }

        super.onDestroy();
    }

    public boolean loaded = false;
    @Override
    public void onResume() {
        super.onResume();

        // 延迟加载
        if (!loaded) {
            loaded = true;
            panel.refreshJu(true);
        }
    }
}
