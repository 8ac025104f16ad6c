/*
 * Builds a tab screen holding a saved-items fragment and, unless AppHelper.isAppStore is true, a
 * library fragment, paged by a ViewPager and labelled by a MagicIndicator. initView sizes the
 * header below the status bar, picks the tab titles, fills a TabPagerAdapter in the same order and
 * then restores the last selected tab from preferences. A page listener saves each new selection
 * and hides the search icon's parent on tab 1. Tapping the search icon opens the search activity.
 */
package ui.tabs;

import app.channel.AppHelper;
import app.text2.IndicatorBinder;
import app.ui.base.BaseFragment;
import app.ui.base.TabPagerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.CZSearchSaveJuActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment.CZAnLiSelmeVikAnLiKuFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment.CZAnLiMySavedFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

import storage.PrefsUtils;

public class AnLiTabsFragment extends BaseFragment {

    public ViewPager viewPager;
    public LinearLayout headerLayout;
    public MagicIndicator magicIndicator;
    public ImageView searchIcon;

    public static AnLiTabsFragment newInstance() {
        return new AnLiTabsFragment();
    }

    public TabPagerAdapter<BaseFragment> pagerAdapter;

    public CZAnLiMySavedFragment savedFragment;
    public CZAnLiSelmeVikAnLiKuFragment libraryFragment;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anli_tabs;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findView(R.id.view_pager);
        headerLayout = (LinearLayout) findView(R.id.header_layout);
        searchIcon = (ImageView) findView(R.id.search_icon);
        magicIndicator = (MagicIndicator) findView(R.id.magic_indicator);

        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Header height is 50dp plus the status bar. For example, a 72px bar at density 3 gives
        // 150 + 72 = 222px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(getContext(), 50) + statusBarHeight);
        headerLayout.setLayoutParams(layoutParams);

        // Top padding pushes the content 5dp below the status bar, which leaves 45dp of the header
        // for the indicator and icon.
        headerLayout.setPadding(0, statusBarHeight + QMUIDisplayHelper.dp2px(getContext(), 5), 0, 0);

        final String[] titles;
        // The titles chosen here must match the addFragment calls below: one page when isAppStore
        // is true and two otherwise. A mismatch would label pages that do not exist.
        if (AppHelper.isAppStore(AppHelper.appContext)) {
            // 只显示一个tab，隐藏头部布局并显示标题栏
            headerLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titles = new String[]{getContext().getString(R.string.my_saved_anli_no_text)};
        } else {
            titles = new String[]{getContext().getString(R.string.my_saved_anli_no_text), getContext().getString(R.string.anli_ku_no_text)};
        }

        IndicatorBinder.setupDefault(getContext(), magicIndicator, viewPager, new IndicatorBinder.TitleSource() {
            @Override
            public int count() {
                return titles.length;
            }

            @Override
            public String title(int index) {
                return titles[index];
            }
        }, false);

        savedFragment = CZAnLiMySavedFragment.newInstance();
        libraryFragment = CZAnLiSelmeVikAnLiKuFragment.newInstance();

        pagerAdapter = new TabPagerAdapter<>(getChildFragmentManager());
        pagerAdapter.addFragment(savedFragment);

        if (!AppHelper.isAppStore(AppHelper.appContext)) {
            pagerAdapter.addFragment(libraryFragment);
        }

        // Once the pager calls startUpdate, the adapter holds this ViewPager and, with
        // keepAllPages at its default true, sets the offscreen limit to the page count.
        viewPager.setAdapter(pagerAdapter);

        // === 恢复上次选择的页签 ===
        int lastTab = PrefsUtils.getPrefs(getContext()).getInt("lastAnLiTabIndex", 1);
        // The default of 1 selects the library tab. The clamp keeps the index in range: a stored 5
        // with two pages becomes 1, and with one page any value becomes 0.
        lastTab = Math.max(0, Math.min(lastTab, pagerAdapter.getCount() - 1)); // 防越界
        // Index 1 is the library tab, where the search icon's parent is hidden. Any other tab
        // shows it.
        viewPager.setCurrentItem(lastTab);
        ((View) searchIcon.getParent()).setVisibility(lastTab == 1 ? View.GONE : View.VISIBLE);

        // === 监听切换并保存 ===
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // apply writes asynchronously. The key matches the one read above, so the
                // selection is restored the next time initView runs.
                PrefsUtils.getPrefs(getContext()).edit().putInt("lastAnLiTabIndex", position).apply();
                ((View) searchIcon.getParent()).setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CZSearchSaveJuActivity.start(getContext());
            }
        });
    }

    @Override
    public void loadData() {

    }
}
