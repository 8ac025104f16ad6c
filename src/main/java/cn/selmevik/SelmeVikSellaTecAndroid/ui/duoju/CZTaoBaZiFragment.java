/*
 * Hosts a chart view object that draws into the fl_bg container. The chart tag arrives through the
 * fragment arguments. The chart is refreshed on the first resume only, and its bus registration is
 * released when the fragment is destroyed.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZTaoBaZiJuShiView;

import app.ui.base.BaseFragment;

public class CZTaoBaZiFragment extends BaseFragment {

    @BindView(R.id.fl_bg)
       FrameLayout fl_bg;
    public String juShiTag;
    /**
     * Guards onResume so the forced refresh runs once per fragment instance, not on every return
     * to the screen.
     */
    public boolean hasLoaded = false;

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tao_ba_zi;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void initView() {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance or given equivalent arguments.
        juShiTag = getArguments().getString("juShiTag");
        baZiView = new CZTaoBaZiJuShiView(getActivity(),fl_bg,juShiTag,getString(R.string.may_not_be_accurate),getChildFragmentManager());
    }

    public CZTaoBaZiJuShiView baZiView;

    @Override
    public void onDestroy() {
        if(baZiView!=null){
            // The null check covers a destroy that happens before initView has built the view.
            baZiView.unregisterBus();
        }
        super.onDestroy();
    }

    @Override
       public void onResume() {
           super.onResume();
           if (!hasLoaded) {
               hasLoaded = true;
               // Relies on initView having set baZiView before the first resume.
               baZiView.refreshJu(true);
           }
       }


    /**
     * Puts the tag under the same "juShiTag" key that initView reads back.
     */
    public static CZTaoBaZiFragment newInstance(String juShiTag) {
        CZTaoBaZiFragment fragment = new CZTaoBaZiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("juShiTag", juShiTag);
        fragment.setArguments(bundle);
        return fragment;
    }
}
