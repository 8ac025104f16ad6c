/*
 * Runs the five-tab main screen: each bottom-bar child selects the tab at its own index, and Home
 * is selected first. A widget intent, at launch or on a later onNewIntent, selects Home and hands
 * it a date. selectTab is the one place that adds, shows and hides the tab fragments and recolours
 * the bar. The tab constants, TAB_TAGS, the cases of createTabFragment and the order of the bar's
 * children all index the same tabs, so they must stay aligned.
 */
package cn.selmevik.SelmeVikSellaTecAndroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseController;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa.DuanFaFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.HomeFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.MineFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.qimenwidget.CZSellaTecWidget;

import colorres.ColorResolver;
import sellatec.ui.DuoJuTabFragment;
import ui.tabs.AnLiTabsFragment;
import storage.PrefsUtils;
import widget.CalendarParams;

import java.util.Date;

/**
 * The main screen: five tabs (Home, DuoJu, DuanFa, AnLi, Mine) over a bottom bar. Each tab's
 * fragment is created the first time it is selected and kept, hidden, while another tab shows.
 */
public class MainActivity extends BaseActivity<BaseController> {
    public static final String ACTION_OPEN_WIDGET_CHART = "selmevik.action.OPEN_WIDGET_CHART";
    public static final int TAB_HOME = 0;
    public static final int TAB_DUOJU = 1;
    public static final int TAB_DUANFA = 2;
    public static final int TAB_ANLI = 3;
    public static final int TAB_MINE = 4;
    /**
     * Fragments are found by these tags, so TAB_TAGS[i] must name the tab whose constant is i.
     */
    public static final String[] TAB_TAGS = {"tab_home", "tab_duoju", "tab_duanfa", "tab_anli", "tab_mine"};

    public LinearLayout bottomBar;
    /**
     * -1 until the first selectTab call in initData.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initData() {
        bottomBar = findViewById(R.id.ll_bottom);
        // Child i selects tab i, so the layout's children must follow the TAB_ order.
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            final int index = i;
            bottomBar.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        selectTab(TAB_HOME);
        handleWidgetAction(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleWidgetAction(intent);
    }

    /** Opened from the home-screen widget: the Home tab shows the widget's moment. */
    public void handleWidgetAction(Intent intent) {
        if (intent != null && ACTION_OPEN_WIDGET_CHART.equals(intent.getAction())) {
            // Selecting first commits Home synchronously, so getTabFragment below finds it even on
            // a cold launch instead of returning null.
            selectTab(TAB_HOME);
            CZJuShiConifgEntity cfg = CZSellaTecWidget.loadJuShiConfig(this);
            long now = System.currentTimeMillis();
            CalendarParams params = new CalendarParams(now, cfg.useZaoWanZiShi,
                    cfg.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.MAOSHAN, cfg.isKeJia());
            // 0 when the widget was never refreshed by hand; e.g. a refresh time of 0, or one
            // later than now, falls back to params.startTime, while one between startTime and now
            // is kept.
            long refreshTime = PrefsUtils.getPrefs(this).getLong("qi_men_widget_manual_refresh_time", 0L);
            // The widget shows its manual refresh time only while it lies in the current period.
            long widgetTime = refreshTime < params.startTime || refreshTime > now ? params.startTime : refreshTime;
            ((HomeFragment) getTabFragment(TAB_HOME)).applyPendingDate(new Date(widgetTime));
        }
    }

    /**
     * Any index other than 0 to 3 falls to the default and yields MineFragment.
     */
    public Fragment createTabFragment(int index) {
        switch (index) {
            case TAB_HOME: return HomeFragment.newInstance();
            case TAB_DUOJU: return DuoJuTabFragment.newInstance();
            case TAB_DUANFA: return DuanFaFragment.newInstance();
            case TAB_ANLI: return AnLiTabsFragment.newInstance();
            default: return MineFragment.newInstance();
        }
    }

    /**
     * Returns null for a tab never selected, since its fragment is only added on first selection.
     */
    public Fragment getTabFragment(int index) {
        return getSupportFragmentManager().findFragmentByTag(TAB_TAGS[index]);
    }

    public void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment f = fm.findFragmentByTag(TAB_TAGS[i]);
            if (i == index) {
                if (f == null) {
                    // Created only on the first selection; later selections show the existing
                    // fragment, so its state survives tab switches.
                    ft.add(R.id.fl_main_activity, createTabFragment(i), TAB_TAGS[i]);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        // commitNow applies the transaction before returning, which the widget path relies on when
        // it looks Home up right after selecting it.
        ft.commitNow();
        currentTab = index;
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            View tab = bottomBar.getChildAt(i);
            // Each child is also cast to TextView for its colour, so every bar child must be a
            // TextView.
            tab.setSelected(i == index);
            ((TextView) tab).setTextColor(ColorResolver.getColor(this,
                    i == index ? R.color.cz_primary : R.color.cz_tab_normal));
        }
    }
}
