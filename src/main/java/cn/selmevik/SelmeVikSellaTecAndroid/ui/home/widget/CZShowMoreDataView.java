/*
 * Hosts a tabbed panel of five chart fragments in a card with a ViewPager and a MagicIndicator, in
 * one of three presentations. Tab types 0-4 index tabTitleIds and map to fixed fragment instances
 * created in initTabs. buildTabTypes drops type 1 when the isAppStore flag is set, and drops type
 * 4 for LUO_PAN. Data comes only through a DataDelegate, which must be set before initPages builds
 * the pager; the refresh methods pull fresh values from it into each fragment. Outside
 * HOME_DETAILS the card height can be dragged and is stored in preferences.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseFragment;
import app.ui.base.TabPagerAdapter;

import app.channel.AppHelper;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment.CZLiuQinTaiJiDianFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment.CZUserDuanFaFragment;

import com.blankj.utilcode.util.ToastUtils;

import dialog.PanelAnimator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import storage.PrefsUtils;

import timeline.TimelineFragment;
import app.timeline.GongFragment;
import app.timeline.GongGridFragment;

import sellatec.timing.LiuTimeline;

import app.text2.DensityUtils;
import app.text2.IndicatorBinder;

public class CZShowMoreDataView extends LinearLayout {

    /**
     * Supplies chart data, the config and the fragment manager, and receives changes made inside
     * the tai ji dian fragment. getJuData feeds the ba zi and tai ji dian tabs; getSecondaryJuData
     * feeds the data and gong tabs.
     */
    public interface DataDelegate {
        CZJuDataEntity getJuData();
        CZJuDataEntity getSecondaryJuData();
        CZJuShiConifgEntity getJuShiConfig();
        CZTaiJiDianEntity getTaiJiDian();
        boolean isDisplayed();
        boolean isLocked();
        void onJuShiConfigChanged(CZJuShiConifgEntity config);
        void onFlagChanged(boolean flag);
        void onTaiJiDianChanged(CZTaiJiDianEntity taiJiDian);
        FragmentManager getFragmentManager();
    }

    public enum Presentation {
        POPUP,
        HOME_DETAILS,
        LUO_PAN;
    }

    /**
     * Indexed by tab type, not by pager position; tabTypes maps each position to one of these
     * types.
     */
    public static final int[] tabTitleIds = {
            R.string.cz_ba_zi,
            R.string.cz_xuan_feiliu,
            R.string.cz_shu_ju,
            R.string.cz_qi_men,
            R.string.cz_tai_ji_dian
    };

    /**
     * A field initializer, so it runs after super() and before the constructor body; this lets
     * buildTabTypes read it.
     */
    public final boolean isTablet = AppHelper.isAppStore(getContext());
    public final CZShowMoreDataView.Presentation presentation;
    public final int[] tabTypes;

    public ViewPager viewPager;
    public MagicIndicator magicIndicator;
    public ImageView closeButton;
    public PanelAnimator controller;
    public CardView cardView;
    public ImageView dragHandle;
    public float startY;
    public float startHeight;
    /**
     * Current card height in pixels; a value below 1 means not loaded yet, see
     * getSelmeVikTiShiViewHeight.
     */
    public float tiShiHeight;

    public TimelineFragment baZiPanel;
    public CZUserDuanFaFragment duanFaFragment;
    public GongGridFragment dataPanel;
    public GongFragment gongPanel;
    public CZLiuQinTaiJiDianFragment taiJiDianFragment;
    public TabPagerAdapter<BaseFragment> pagerAdapter;

    /**
     * Preference key under which the dragged card height is stored as a float.
     */
    public static String heightKey = "kSelmeVikTiShiHeight";

    public void refreshTaiJiDian() {
        CZLiuQinTaiJiDianFragment tab = this.taiJiDianFragment;
        if (tab != null) {
            DataDelegate delegate = this.dataDelegate;
            if (delegate != null) {
                tab.setData(delegate.getJuData(), delegate.getJuShiConfig(), delegate.getTaiJiDian());
                tab.setConversionFlags(delegate.isDisplayed(), delegate.isLocked());
                // setData and the flags are passed on regardless, but refreshView is skipped until
                // the fragment has a view.
                if (tab.getView() != null) {
                    tab.refreshView();
                }
            }
        }
    }

    public DataDelegate dataDelegate;


    public CZShowMoreDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, CZShowMoreDataView.Presentation.POPUP);
    }

    public CZShowMoreDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZShowMoreDataView(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public CZShowMoreDataView(Context context, CZShowMoreDataView.Presentation presentation) {
        this(context, (AttributeSet)null, 0, presentation);
    }

    public CZShowMoreDataView(Context context, AttributeSet attrs, int defStyleAttr,
                            CZShowMoreDataView.Presentation presentation) {
        super(context, attrs, defStyleAttr);
        this.presentation = presentation;
        // Must follow the presentation assignment, since buildTabTypes branches on it.
        this.tabTypes = this.buildTabTypes();
        inflate(getContext(), R.layout.view_main_home_user_data, this);
        this.viewPager = this.findViewById(R.id.view_pager);
        this.cardView = this.findViewById(R.id.card_view);
        this.dragHandle = this.findViewById(R.id.drag_handle);
        this.closeButton = this.findViewById(R.id.close_button);
        this.magicIndicator = this.findViewById(R.id.magic_indicator);
        this.initTabs(context);
        // Only POPUP keeps the bottom margins given by the layout.
        if (presentation != CZShowMoreDataView.Presentation.POPUP) {
            this.adjustBottomMargins();
        }

        if (presentation == CZShowMoreDataView.Presentation.LUO_PAN) {
            setClickable(true);
        }

        if (presentation == CZShowMoreDataView.Presentation.HOME_DETAILS) {
            // HOME_DETAILS fills its parent with a flat card that has no corners, close button or
            // drag handle. The pager gets the alternate id view_pager2, and this view stops
            // receiving saved state from its parent.
            this.viewPager.setId(R.id.view_pager2);
            setSaveFromParentEnabled(false);
            this.cardView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.cardView.setRadius(0.0F);
            this.cardView.setCardElevation(0.0F);
            this.closeButton.setVisibility(View.GONE);
            this.dragHandle.setVisibility(View.GONE);
        } else {
            // Other presentations start at the stored or default height from
            // getSelmeVikTiShiViewHeight.
            this.cardView.getLayoutParams().height = (int)this.getSelmeVikTiShiViewHeight();
            this.cardView.requestLayout();
            // 拖动把手调整卡片高度，松手时保存高度
            this.dragHandle.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            CZShowMoreDataView.this.startY = event.getRawY();
                            CZShowMoreDataView.this.startHeight = (float)CZShowMoreDataView.this.cardView.getHeight();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Dragging up gives a negative deltaY and a taller card. For example,
                            // a card 600px tall dragged up 100px becomes 700px. The result is then
                            // clamped between 120dp and 70% of the screen height.
                            float deltaY = event.getRawY() - CZShowMoreDataView.this.startY;
                            float newHeight = CZShowMoreDataView.this.startHeight - deltaY;
                            int minHeight = DensityUtils.dpToPx(context, 120.0F);
                            DisplayMetrics metrics = AppHelper.getDisplayMetrics2(CZShowMoreDataView.this.getContext());
                            int maxHeight = (int)(metrics.heightPixels * 0.7);
                            newHeight = (float)Math.min(maxHeight, Math.max(minHeight, newHeight));
                            // Kept in tiShiHeight so that ACTION_UP can save the last clamped
                            // value.
                            CZShowMoreDataView.this.tiShiHeight = newHeight;
                            CZShowMoreDataView.this.cardView.getLayoutParams().height = (int)newHeight;
                            CZShowMoreDataView.this.cardView.requestLayout();
                            return true;
                        case MotionEvent.ACTION_UP:
                            v.performClick();
                            // Saves only on release, so the height carries over to later
                            // instances. A tap with no move saves the height already held.
                            PrefsUtils.getPrefs(CZShowMoreDataView.this.getContext()).edit().putFloat(heightKey, CZShowMoreDataView.this.tiShiHeight).apply();
                            return true;
                        // Every event is consumed, so the handle's own touch handling never runs.
                        default:
                            return true;
                    }
                }
            });
        }
    }

    public final void initTabs(Context context) {
        // The PanelAnimator drives show, hide and isAnimating for this view.
        this.controller = new PanelAnimator(context, this);
        IndicatorBinder.setupDefault(context, this.magicIndicator, this.viewPager, new IndicatorBinder.TitleSource() {
            public int count() {
                return CZShowMoreDataView.this.tabTypes.length;
            }

            public String title(int position) {
                int tabType = CZShowMoreDataView.this.tabTypes[position];
                // HOME_DETAILS titles type 4 with cz_home_tai_ji_dian; every other tab uses its
                // tabTitleIds entry.
                return context.getString(CZShowMoreDataView.this.presentation == CZShowMoreDataView.Presentation.HOME_DETAILS && tabType == 4 ? R.string.cz_home_tai_ji_dian : CZShowMoreDataView.tabTitleIds[tabType]);
            }
        }, false);
        this.closeButton.setOnClickListener(v -> this.onCloseClick(v));
        // Fragments are created once here and reused. createFragment only returns these instances,
        // so initPages must run after initTabs.
        this.baZiPanel = TimelineFragment.newInstance(this.presentation == CZShowMoreDataView.Presentation.HOME_DETAILS);
        this.duanFaFragment = CZUserDuanFaFragment.newInstance();
        this.dataPanel = GongGridFragment.newInstance();
        this.gongPanel = GongFragment.newInstance();
        // The callbacks forward to dataDelegate when they fire, so the delegate must be set by
        // then.
        this.taiJiDianFragment = CZLiuQinTaiJiDianFragment.newInstance(new CZLiuQinTaiJiDianFragment.ConfigListener() {
            public void onConfigChanged(CZJuShiConifgEntity config) {
                dataDelegate.onJuShiConfigChanged(config);
            }

            public void onTaiJiDianSelected(CZTaiJiDianEntity taiJiDian) {
                dataDelegate.onTaiJiDianChanged(taiJiDian);
            }

            @Override
            public void onConversionChanged(boolean display) {
                dataDelegate.onFlagChanged(display);
            }
        });
    }

    private void onCloseClick(View v) {
        this.closeController();
    }

    public void closeController() {
        this.controller.hide();
    }

    /**
     * Builds the pager adapter once; later calls do nothing. Without a delegate it shows a toast
     * and returns. Without a fragment manager it returns silently. In both cases the adapter stays
     * null, so a later call tries again.
     */
    public final void initPages() {
        if (this.pagerAdapter == null) {
            if (this.dataDelegate == null) {
                ToastUtils.showShort("未设置数据代理");
                return;
            }

            FragmentManager fragmentManager = this.dataDelegate.getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            this.pagerAdapter = new TabPagerAdapter<>(fragmentManager);
            int[] types = this.tabTypes;
            int count = types.length;

            // Adds one fragment per entry of tabTypes, in order, so pager position i holds
            // tabTypes[i].
            for(int index = 0; index < count; ++index) {
                int tabType = types[index];
                this.pagerAdapter.addFragment(this.createFragment(tabType));
            }

            this.viewPager.setAdapter(this.pagerAdapter);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
                }

                // Loads a tab lazily when it becomes current and still has no data. The type 0 tab
                // checks for an empty getArrLiuNians list; types 2-4 check for null ju data. Type
                // 1 is never refreshed here.
                public void onPageSelected(int postion) {
                    int tabType = CZShowMoreDataView.this.tabTypes[postion];
                    if (tabType == 0) {
                        List<LiuTimeline.YearEntry> arrLiuNians = CZShowMoreDataView.this.baZiPanel.getLiuTimeline().getArrLiuNians();
                        if (arrLiuNians == null || arrLiuNians.size() <= 0) {
                            CZShowMoreDataView.this.refreshBaZi();
                        }
                    } else if (tabType == 2) {
                        if (CZShowMoreDataView.this.dataPanel.getJuData() == null) {
                            CZShowMoreDataView.this.refreshDataPanel();
                        }
                    } else if (tabType == 3) {
                        if (CZShowMoreDataView.this.gongPanel.getJuData() == null) {
                            CZShowMoreDataView.this.refreshGongPanel();
                        }
                    } else if (tabType == 4 && CZShowMoreDataView.this.taiJiDianFragment.getJuData() == null) {
                        CZShowMoreDataView.this.refreshTaiJiDian();
                    }

                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    public final int[] buildTabTypes() {
        if (this.presentation == CZShowMoreDataView.Presentation.LUO_PAN) {
            // Example: with the flag true in LUO_PAN the result is {0, 2, 3}, three tabs. With the
            // flag false outside LUO_PAN all five tabs are kept.
            return this.isTablet ? new int[]{0, 2, 3} : new int[]{0, 1, 2, 3};
        } else {
            return this.isTablet ? new int[]{0, 2, 3, 4} : new int[]{0, 1, 2, 3, 4};
        }
    }

    /**
     * Returns -1 when the type is not among this presentation's tabs, for example type 4 in
     * LUO_PAN.
     */
    public final int indexOfTab(int tabType) {
        for(int i = 0; i < this.tabTypes.length; ++i) {
            if (this.tabTypes[i] == tabType) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Any type outside 0-3 falls through to the tai ji dian fragment.
     */
    public final BaseFragment createFragment(int tabType) {
        switch(tabType) {
            case 0:
                return this.baZiPanel;
            case 1:
                return this.duanFaFragment;
            case 2:
                return this.dataPanel;
            case 3:
                return this.gongPanel;
            default:
                return this.taiJiDianFragment;
        }
    }

    public void refreshGongPanel() {
        GongFragment panel = this.gongPanel;
        if (panel != null) {
            DataDelegate delegate = this.dataDelegate;
            if (delegate != null) {
                // The gong and data panels both read the secondary ju data, unlike the ba zi and
                // tai ji dian tabs.
                panel.setData(delegate.getSecondaryJuData(), delegate.getJuShiConfig());
            }
        }
    }

    public void refreshDataPanel() {
        GongGridFragment panel = this.dataPanel;
        if (panel != null) {
            DataDelegate delegate = this.dataDelegate;
            if (delegate != null) {
                panel.setJuData(delegate.getSecondaryJuData());
            }
        }
    }

    public void refreshBaZi() {
        TimelineFragment panel = this.baZiPanel;
        if (panel != null) {
            DataDelegate delegate = this.dataDelegate;
            // getJuData is called again in the next line, so the delegate must keep returning the
            // same non-null value.
            if (delegate != null && delegate.getJuData() != null) {
                panel.setChartData(this.dataDelegate.getJuData().getBaZi().lunar, delegate.getJuShiConfig(), delegate.getJuData().getBaZi());
            }
        }
    }

    /**
     * Pushes delegate data into every panel first, then builds the pager if it does not exist yet.
     */
    public void refreshAll() {
        this.refreshBaZi();
        this.refreshDataPanel();
        this.refreshGongPanel();
        this.refreshTaiJiDian();
        this.initPages();
    }

    /**
     * Does nothing for a type this presentation lacks. The pager adapter is built before
     * setCurrentItem, so the index refers to a real page.
     */
    public void selectTab(int tabType) {
        int index = this.indexOfTab(tabType);
        if (index >= 0) {
            this.controller.show();
            this.initPages();
            this.viewPager.setCurrentItem(index);
        }
    }

    public void hide() {
        // Stops any running animation and hides at once, without going through the controller.
        this.clearAnimation();
        this.setVisibility(View.GONE);
    }

    public boolean selectGongIfVisible(int gongIndex) {
        // Acts only when the view is visible, no animation is running and the gong
        // tab is current. It returns false when nothing was selected.
        if (this.getVisibility() == View.VISIBLE && !this.controller.isAnimating() && this.viewPager != null && this.viewPager.getCurrentItem() == this.indexOfTab(3)) {
            // The gong tab may not have been opened yet, so its data is loaded on demand before
            // selecting.
            if (this.gongPanel.getJuData() == null) {
                this.refreshGongPanel();
            }

            this.selectGong(gongIndex);
            return true;
        } else {
            return false;
        }
    }

    public void selectGong(int gongIndex) {
        this.gongPanel.selectGong(gongIndex);
    }

    public int getSelectedGong() {
        return this.gongPanel.getSelectedIndex();
    }

    public void setDataDelegate(DataDelegate delegate) {
        this.dataDelegate = delegate;
    }

    public final void adjustBottomMargins() {
        // Only edits the layout params. It runs in the constructor before the first layout pass.
        MarginLayoutParams cardLp = (MarginLayoutParams)this.cardView.getLayoutParams();
        cardLp.bottomMargin = 0;
        // The margin cleared here belongs to the pager's parent, not to the pager.
        MarginLayoutParams pagerLp = (MarginLayoutParams)((View)this.viewPager.getParent()).getLayoutParams();
        pagerLp.bottomMargin = 0;
    }

    public float getSelmeVikTiShiViewHeight() {
        // Loads once. A saved value outside 120dp to 70% of the screen height is replaced by
        // 400dp; this includes the 0 default when nothing is saved. For example, on a 2000px-tall
        // screen the maximum is 1400px, so a saved 1500 becomes 400dp.
        if (this.tiShiHeight < 1.0F) {
            int minHeight = DensityUtils.dpToPx(getContext(),120.0F);
            DisplayMetrics metrics = AppHelper.getDisplayMetrics2(getContext());
            int maxHeight = (int)(metrics.heightPixels * 0.7);
            float saved = PrefsUtils.getPrefs(getContext()).getFloat(heightKey, 0.0F);
            this.tiShiHeight = (float)(saved < (float)minHeight || saved > (float)maxHeight ? DensityUtils.dpToPx(getContext(),400.0F) : saved);
        }

        return this.tiShiHeight;
    }
}
