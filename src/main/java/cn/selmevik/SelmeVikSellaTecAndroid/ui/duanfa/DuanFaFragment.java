/*
 * Hosts two CZDuanFaDatasFragment pages, one with the JiChu manager and one with the ShiZhan
 * manager, in a ViewPager with a tab indicator. initView sizes the header below the status bar,
 * binds the tab titles, creates both pages, restores the last page index from preferences and
 * saves the index on every page change. The zoom button opens CZDuanFaBigZoomActivity for the
 * sub-category selected on the current page.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa;

import app.channel.AppHelper;
import storage.PrefsUtils;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import app.text2.IndicatorBinder;
import app.ui.base.BaseFragment;
import app.ui.base.TabPagerAdapter;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZJiChuDuanFaDatasUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZShiZhanDuanFaDatasUtil;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

//断法
public class DuanFaFragment extends BaseFragment {

    public static DuanFaFragment newInstance() {
        return new DuanFaFragment();
    }

    /**
     * These views are found in initView with findView rather than bound by annotation.
     */
    LinearLayout headerLayout;
    //分类标签
    MagicIndicator indicator;
    ViewPager viewPager;

    private CZDuanFaDatasFragment jiChuFragment;
    private CZDuanFaDatasFragment shiZhanFragment;
    private TabPagerAdapter<BaseFragment> pagerAdapter;

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duan_fa;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findView(R.id.viewPager);
        headerLayout = (LinearLayout) findView(R.id.headerLayout);
        indicator = (MagicIndicator) findView(R.id.indicator);

        //计算状态栏高度
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        //强制设置headerLayout的高度为: 状态栏高度+50dp
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight + QMUIDisplayHelper.dp2px(getContext(), 50));
        headerLayout.setLayoutParams(layoutParams);
        //设置顶部内边距为状态栏高度+5dp
        headerLayout.setPadding(0, statusbarHeight + QMUIDisplayHelper.dp2px(getContext(), 5), 0, 0);

        // Title order must match the addFragment order below, with index 0 for JiChu and 1 for
        // ShiZhan. onClickZoom relies on the same mapping.
        String[] strs = new String[]{getContext().getString(R.string.duan_ji_chu), getContext().getString(R.string.duan_shi_zhan)};
        IndicatorBinder.setupDefault(getContext(), indicator, viewPager, new IndicatorBinder.TitleSource() {
            @Override
            public int count() {
                return strs.length;
            }

            @Override
            public String title(int index) {
                return strs[index];
            }
        }, false);

        // Each page gets its own manager instance, and its type decides whether that page is
        // VIP-gated and which preference keys it uses.
        jiChuFragment = CZDuanFaDatasFragment.newInstance(new CZJiChuDuanFaDatasUtil());
        shiZhanFragment = CZDuanFaDatasFragment.newInstance(new CZShiZhanDuanFaDatasUtil());

        pagerAdapter = new TabPagerAdapter<>(getChildFragmentManager());
        pagerAdapter.addFragment(jiChuFragment);
        pagerAdapter.addFragment(shiZhanFragment);

        viewPager.setAdapter(pagerAdapter);

        //设置选中项
        viewPager.setCurrentItem(getSavedPagerIndex());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                saveSelectedPagerIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btnZoom)
    public void onClickZoom() {
        CZDuanFaSubCategoryEntity subCategoryEntitySelected = null;
        // Page 0 maps to the JiChu page and any other index to the ShiZhan page.
        if (viewPager.getCurrentItem() == 0) {
            subCategoryEntitySelected = jiChuFragment.getSelectedSubCategory();
        } else {
            subCategoryEntitySelected = shiZhanFragment.getSelectedSubCategory();
        }

        // The selection is null before the page has loaded or when the chosen parent has no
        // sub-categories. In those cases the click does nothing.
        if (subCategoryEntitySelected == null) {
            return;
        }

        CZDuanFaBigZoomActivity.start(getContext(), subCategoryEntitySelected);
    }

    /**
     * This key is separate from the per-page category keys, so the tab choice and category choices
     * are stored independently.
     */
    private void saveSelectedPagerIndex(int index) {
        PrefsUtils.getPreferences(AppHelper.appContext).edit().putInt("SelectDuanFaPagerIndex", index).apply();
    }

    private int getSavedPagerIndex() {
        return PrefsUtils.getPreferences(AppHelper.appContext).getInt("SelectDuanFaPagerIndex", 0);
    }
}
