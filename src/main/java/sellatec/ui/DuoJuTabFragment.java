/*
 * Hosts six tab pages in a ViewPager2 under a MagicIndicator tab strip. initView finds the views,
 * sizes the strip to sit below the status bar, picks the tab titles and binds them to the pager.
 * It then creates the six page fragments, places them in the adapter's array, and tunes the
 * pager's inner RecyclerView before setting the adapter. onConfigurationChanged re-reads a
 * background color and a minimum height from resources for the new configuration.
 */
package sellatec.ui;

import app.channel.AppHelper;
import app.text2.IndicatorBinder;
import app.ui.base.BaseFragment;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZJuShiFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZMingYunJuFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZMoreSellaTecFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZTaoBaZiFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 *    desc   : 多局
 */
public class DuoJuTabFragment extends BaseFragment {

    public MagicIndicator indicator;
    public LinearLayout llTabBg;
    public ViewPager2 viewPager;

    public CZJuShiFragment firstJuShiFragment; //第一局
    public CZJuShiFragment secondJuShiFragment;//第二局
    public CZJuShiFragment thirdJuShiFragment; //第三局
    public CZMingYunJuFragment mingYunJuFragment;        //命运局
    public CZTaoBaZiFragment taoBaZiFragment;            //桃八字
    public CZMoreSellaTecFragment moreSellaTecFragment;        //更多奇门


    public DuoJuTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DuoJuTabFragment.
     */
    public static DuoJuTabFragment newInstance() {
        return new DuoJuTabFragment();
    }


    @Override
    public boolean hasTitleBar() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_duoju;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

        viewPager = (ViewPager2) findView(R.id.fdj_view_pager);
        llTabBg= (LinearLayout) findView(R.id.ll_tab_bg);
        indicator = (MagicIndicator) findView(R.id.fdj_indicator);

        // The strip is 50dp plus the status bar height tall, with top padding of that height plus
        // 5dp, so its content starts 5dp below the status bar. With a 24px status bar at 3x
        // density, the height is 150 + 24 = 174px and the top padding is 24 + 15 = 39px.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
            QMUIDisplayHelper.dp2px(getContext(),50) + statusbarHeight);
        llTabBg.setLayoutParams(params);
        llTabBg.setPadding(0,statusbarHeight+ QMUIDisplayHelper.dp2px(getContext(),5),0,0);

        final String[] titles;
        // The two title sets differ only at index 3; both hold six entries, matching the adapter's
        // six slots.
        if(AppHelper.isAppStore(getContext())){
            titles=new String[] {
                    getString(R.string.menu_duoju),
                    getString(2131755824),
                    getString(2131755823),
                    getString(R.string.menu_qimenrendunjia),
                    getString(R.string.duoju_fragment_tab_title_tbz),
                    getString(R.string.menu_home_gengduoqimen),
                };
        }else{
            titles=new String[] {
                    getString(R.string.menu_duoju),
                    getString(2131755824),
                    getString(2131755823),
                    getString(R.string.menu_aishangtuibarendunjia),
                    getString(R.string.duoju_fragment_tab_title_tbz),
                    getString(R.string.menu_home_gengduoqimen),
            };
        }

        // The title source reads the final titles array, so the tab count is six and index i
        // labels page i.
        IndicatorBinder.setupDefaultViewPager2(getContext(),
                indicator,
                viewPager,
                new IndicatorBinder.TitleSource() {
                    @Override
                    public int count() {
                        return titles.length;
                    }

                    @Override
                    public String title(int index) {
                        return titles[index];
                    }
                },
                false);

        // The three CZJuShiFragment pages differ only in their string key and tab title.
        firstJuShiFragment = CZJuShiFragment.newInstance("DuoJuFragment_JUCONFIG1",getString(R.string.duoju_fragment_tab_title_jushi1));//第一局
        secondJuShiFragment = CZJuShiFragment.newInstance("DuoJuFragment_JUCONFIG2",getString(R.string.duoju_fragment_tab_title_jushi2));//第二局
        thirdJuShiFragment = CZJuShiFragment.newInstance("DuoJuFragment_JUCONFIG3",getString(R.string.duoju_fragment_tab_title_jushi3));//第三局



        DuoJuPagerAdapter pagerAdapter = new DuoJuPagerAdapter(this);
        // getFragments returns the adapter's own array, so these writes fill the slots that
        // createFragment reads. Every slot from 0 to 5 must be set before the pager asks for a
        // page, because createFragment returns the slot as it is.
        pagerAdapter.getFragments()[0] = firstJuShiFragment;
        pagerAdapter.getFragments()[1] = secondJuShiFragment;
        pagerAdapter.getFragments()[2] = thirdJuShiFragment;

        mingYunJuFragment = CZMingYunJuFragment.newInstance("DuoJuFragment_JUCONFIG_MingYunJu");//命运局
        taoBaZiFragment = CZTaoBaZiFragment.newInstance("DuoJuFragment_JUCONFIG_TaoBaZi");//桃八字
        moreSellaTecFragment = CZMoreSellaTecFragment.newInstance();//更多奇门

        pagerAdapter.getFragments()[3] = mingYunJuFragment; //命运局
        pagerAdapter.getFragments()[4] = taoBaZiFragment; //桃八字
        pagerAdapter.getFragments()[5] = moreSellaTecFragment;//更多奇门

        // 缓存全部页面，并关闭预取
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        // A cache size equal to the six pages lets views that leave the screen be kept and reused
        // without rebinding.
        recyclerView.setItemViewCacheSize(pagerAdapter.getItemCount());
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setItemPrefetchEnabled(false);
        // The adapter is set last, after its array is full and the RecyclerView is configured.
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View view = getView();
        // getView is null before the view is created or after it is destroyed, so nothing is
        // updated then.
        if (view == null) {
            return;
        }
        // Reading the color and dimension again picks up resource values qualified for the new
        // configuration.
        view.setBackgroundColor(requireContext().getColor(R.color.cz_bg_rendunjia_config_jushi_bg));
        View stubInclude = view.findViewById(R.id.stub_include);
        // The cast requires stub_include to sit directly inside a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) stubInclude
                .getLayoutParams();
        lp.matchConstraintMinHeight = getResources().getDimensionPixelSize(R.dimen.dimen_duoju_fragment_stub_inlude_margin_top);
        stubInclude.setLayoutParams(lp);
    }

    public static class DuoJuPagerAdapter extends FragmentStateAdapter {
        /**
         * Fixed at six slots, which initView fills; getItemCount returns the array length whether
         * or not the slots are filled.
         */
        public Fragment[] fragments = new Fragment[6];

        public DuoJuPagerAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        public DuoJuPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }

        public Fragment[] getFragments() {
            return fragments;
        }
    }

}
