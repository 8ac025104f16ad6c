package app.text2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Builds the tab strip for a MagicIndicator and keeps it in step with a ViewPager or ViewPager2.
 * Both setups repeat the same adapter, so a visual change made in one must be made in the other to
 * keep both kinds of tabs identical.
 */
public class IndicatorBinder {

    /**
     * count() is the number of tabs the adapter reports.
     */
    public interface TitleSource {
        int count();

        String title(int index);
    }

    /**
     * Relays each ViewPager2 page callback to the indicator with its arguments unchanged, after
     * the default handling in super.
     */
    public static void bindToPager(final MagicIndicator indicator, ViewPager2 viewPager) {
        viewPager.g(new ViewPager2.i_2() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.a(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.c(position);
            }
        });
    }

    /**
     * Titles switch between the two colors and sizes, and the underline uses lineColorHex. Colors
     * go through Color.parseColor each time a view is built, so a malformed hex string throws
     * IllegalArgumentException then, not when this method runs.
     */
    public static void setupIndicator(
            final Context context,
            MagicIndicator indicator,
            final ViewPager pager,
            final TitleSource titleSource,
            final String normalColorHex,
            final String selectedColorHex,
            final int normalTextSizeSp,
            final int selectedTextSizeSp,
            final String lineColorHex,
            boolean isAdjustMode) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(isAdjustMode);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new u7.a_2() {
            @Override
            public int a() {
                // A null titleSource yields zero tabs instead of throwing here.
                return titleSource == null ? 0 : titleSource.count();
            }

            @Override
            public u7.c_2 b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(t7.b_2.a(context, 3));
                indicator.setLineHeight(t7.b_2.a(context, 3));
                indicator.setLineWidth(t7.b_2.a(context, 20));
                indicator.setRoundRadius(t7.b_2.a(context, 1.5));
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor(lineColorHex));
                return indicator;
            }

            @Override
            public u7.d_2 c(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.b(index, totalCount, enterPercent, leftToRight);
                        getPaint().setFakeBoldText(true); // 选中加粗
                        // The Sp-named sizes are applied in dip, so title text does not follow the
                        // system font scale.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSizeSp);
                    }

                    @Override
                    public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.d(index, totalCount, leavePercent, leftToRight);
                        getPaint().setFakeBoldText(false); // 未选中不加粗
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                    }
                };
                titleView.setNormalColor(Color.parseColor(normalColorHex));
                titleView.setSelectedColor(Color.parseColor(selectedColorHex));
                titleView.setText(titleSource.title(position));
                // Every title starts at the normal size; in this adapter the selected size comes
                // only from the b override.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-argument setCurrentItem scrolls smoothly to the tapped page.
                        pager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        r7.e_2.a(indicator, pager);
    }

    public static void setupIndicatorWithColors(
            Context context,
            MagicIndicator indicator,
            ViewPager pager,
            TitleSource titleSource,
            String normalColorHex,
            String selectedColorHex,
            String lineColorHex,
            boolean isAdjustMode) {
        // Default sizes: 16 for unselected titles, 18 for the selected one.
        setupIndicator(context, indicator, pager, titleSource, normalColorHex, selectedColorHex,
                16, 18, lineColorHex, isAdjustMode);
    }

    public static void setupDefault(
            Context context,
            MagicIndicator indicator,
            ViewPager pager,
            TitleSource titleSource,
            boolean isAdjustMode) {
        // Grey titles, with the selected title and the underline in the same blue.
        setupIndicatorWithColors(context, indicator, pager, titleSource, "#999999", "#1568DE", "#1568DE", isAdjustMode);
    }

    public static void setupDefaultViewPager2(
            Context context,
            MagicIndicator indicator,
            ViewPager2 pager,
            TitleSource titleSource,
            boolean adjustMode) {
        // Same colors and sizes as setupDefault, so both pager types look alike.
        setupViewPager2(context, indicator, pager, titleSource,
                "#999999", "#1568DE", 16, 18, "#1568DE", adjustMode);
    }

    /**
     * ViewPager2 counterpart of setupIndicator; it links the pager through bindToPager.
     */
    public static void setupViewPager2(
            final Context context,
            MagicIndicator indicator,
            final ViewPager2 pager,
            final TitleSource titleSource,
            final String normalColorHex,
            final String selectedColorHex,
            final int normalTextSizeSp,
            final int selectedTextSizeSp,
            final String lineColorHex,
            boolean isAdjustMode) {

        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(isAdjustMode);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new u7.a_2() {
            @Override
            public int a() {
                return titleSource == null ? 0 : titleSource.count();
            }

            @Override
            public u7.c_2 b(Context context) {
                LinePagerIndicator lp = new LinePagerIndicator(context);
                lp.setMode(LinePagerIndicator.MODE_EXACTLY);
                lp.setYOffset(t7.b_2.a(context, 3));
                lp.setLineHeight(t7.b_2.a(context, 3));
                lp.setLineWidth(t7.b_2.a(context, 20));
                lp.setRoundRadius(t7.b_2.a(context, 1.5));
                lp.setEndInterpolator(new DecelerateInterpolator(2f));
                lp.setColors(Color.parseColor(lineColorHex));
                return lp;
            }

            @Override
            public u7.d_2 c(Context context, final int position) {
                ColorTransitionPagerTitleView v = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void b(int index, int total, float enterPercent, boolean leftToRight) {
                        super.b(index, total, enterPercent, leftToRight);
                        getPaint().setFakeBoldText(true);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSizeSp);
                    }

                    @Override
                    public void d(int index, int total, float leavePercent, boolean leftToRight) {
                        super.d(index, total, leavePercent, leftToRight);
                        getPaint().setFakeBoldText(false);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                    }
                };
                v.setNormalColor(Color.parseColor(normalColorHex));
                v.setSelectedColor(Color.parseColor(selectedColorHex));
                v.setText(titleSource.title(position));
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pager.j(position, false);
                    }
                });
                return v;
            }
        });

        indicator.setNavigator(navigator);
        bindToPager(indicator, pager);
    }
}
