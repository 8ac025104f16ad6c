/*
 * Hosts a CZJuShiPanel inside the fl_bg container of the fragment_home layout, set up from the tag
 * and title given to newInstance. initView reads both arguments back and builds the panel. The
 * first onResume calls refreshJu once per fragment instance, and onDestroy calls unregisterBus on
 * the panel. initView must have run before onResume, because onResume dereferences panel without a
 * null check.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.ui.base.BaseFragment;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;

public class CZJuShiFragment extends BaseFragment {

    @BindView(R.id.fl_bg) FrameLayout fl_bg;

    public String juShiTag;
    public CZJuShiPanel panel;

    /**
     * Both strings go into the arguments Bundle under the keys "juShiTag" and "setTitle", and
     * initView reads them back under the same keys.
     */
    public static CZJuShiFragment newInstance(String juShiTag, String setTitle) {
        CZJuShiFragment fragment = new CZJuShiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("juShiTag", juShiTag);
        bundle.putString("setTitle", setTitle);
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

        panel = new CZJuShiPanel(getActivity(), fl_bg, juShiTag, getArguments().getString("setTitle"), getChildFragmentManager());
    }

    @Override
    public void onDestroy() {
        if (panel != null) {
            panel.unregisterBus();
        }

        super.onDestroy();
    }

    /**
     * Set on the first onResume, so that later resumes of the same instance do not call refreshJu
     * again.
     */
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
