/*
 * Builds MagicIndicator tab strips whose titles come from a TitleSource and keeps them in step
 * with a ViewPager or ViewPager2. setupIndicator and setupViewPager2 each create a CommonNavigator
 * whose adapter makes an underline indicator and one clickable title view per position. The
 * ViewPager path hands page events to ViewPagerHelper.bind. The ViewPager2 path forwards them
 * through bindToPager. The other public methods only fill in default colours and text sizes and
 * delegate, so a change to the look belongs in the two full setup methods, which hold matching
 * copies of the adapter.
 */
package app.text2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class IndicatorBinder {

    /**
     * Supplies tab titles by index; the adapter asks count for the tab total and title for each
     * position from zero up.
     */
    public interface TitleSource {
        int count();

        String title(int index);
    }

    /**
     * Forwards each ViewPager2 scroll-state, scroll and selection event to the indicator. Every
     * call registers a new callback that is never removed, so binding the same pager twice makes
     * the indicator receive each event twice.
     */
    public static void bindToPager(final MagicIndicator indicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

    /**
     * Full setup for a classic ViewPager: all colours are hex strings for Color.parseColor and
     * both text sizes are plain numbers. Parsing happens inside the adapter callbacks, so an
     * invalid colour string throws IllegalArgumentException when the navigator builds its views,
     * not when this method is called.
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
        // In adjust mode the navigator spreads the titles across its width instead of scrolling
        // them.
        commonNavigator.setAdjustMode(isAdjustMode);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null source produces zero tabs here; getTitleView reads titleSource without
                // this check.
                return titleSource == null ? 0 : titleSource.count();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a rounded underline 3dp high, 20dp wide and 3dp from the
                // bottom, each value turned into pixels by dip2px. MODE_EXACTLY makes the line use
                // that fixed width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                // Decelerating only the end edge makes the underline's trailing side catch up more
                // slowly while sliding between tabs.
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor(lineColorHex));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The super calls run the colour blend between normal and selected colour; the
                // overrides add a bold and size switch. When a title enters it becomes bold at
                // selectedTextSizeSp, and when it leaves it returns to normal weight and
                // normalTextSizeSp.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        getPaint().setFakeBoldText(true); // 选中加粗
                        // Sizes are applied as dip units, so with the defaults a selected title is
                        // 18 density-independent pixels and ignores the user's font scale.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSizeSp);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        getPaint().setFakeBoldText(false); // 未选中不加粗
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                    }
                };
                // Both colours are parsed for every title view the adapter creates, so one bad hex
                // string fails every tab.
                titleView.setNormalColor(Color.parseColor(normalColorHex));
                titleView.setSelectedColor(Color.parseColor(selectedColorHex));
                titleView.setText(titleSource.title(position));
                // Every title starts at the normal size; in this adapter the selected size comes
                // only from the onEnter override.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                // position is captured per title view, so a click on the third title calls
                // setCurrentItem(2). The one-argument ViewPager call uses the pager's own default
                // scrolling.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        // The navigator is attached before binding so that the first forwarded page event reaches
        // a configured indicator.
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, pager);
    }

    /**
     * Same as setupIndicator with fixed sizes: 16 for normal titles and 18 for the selected one.
     */
    public static void setupIndicatorWithColors(
            Context context,
            MagicIndicator indicator,
            ViewPager pager,
            TitleSource titleSource,
            String normalColorHex,
            String selectedColorHex,
            String lineColorHex,
            boolean isAdjustMode) {
        setupIndicator(context, indicator, pager, titleSource, normalColorHex, selectedColorHex,
                16, 18, lineColorHex, isAdjustMode);
    }

    /**
     * Uses grey "#999999" for normal titles and "#1568DE" for both the selected title and the
     * underline, with the 16/18 sizes from setupIndicatorWithColors.
     */
    public static void setupDefault(
            Context context,
            MagicIndicator indicator,
            ViewPager pager,
            TitleSource titleSource,
            boolean isAdjustMode) {
        setupIndicatorWithColors(context, indicator, pager, titleSource, "#999999", "#1568DE", "#1568DE", isAdjustMode);
    }

    /**
     * ViewPager2 version of setupDefault, with the same colours and sizes passed straight to
     * setupViewPager2.
     */
    public static void setupDefaultViewPager2(
            Context context,
            MagicIndicator indicator,
            ViewPager2 pager,
            TitleSource titleSource,
            boolean adjustMode) {
        setupViewPager2(context, indicator, pager, titleSource,
                "#999999", "#1568DE", 16, 18, "#1568DE", adjustMode);
    }

    /**
     * Mirrors setupIndicator for ViewPager2. There are two differences: pager events come through
     * bindToPager instead of ViewPagerHelper, and a title click jumps to its page without
     * animation.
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
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // As in setupIndicator, a null source gives zero tabs.
                return titleSource == null ? 0 : titleSource.count();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Underline geometry and colour match the ViewPager variant; both copies have to
                // be kept alike for the two pager kinds to look the same.
                LinePagerIndicator lp = new LinePagerIndicator(context);
                lp.setMode(LinePagerIndicator.MODE_EXACTLY);
                lp.setYOffset(UIUtil.dip2px(context, 3));
                lp.setLineHeight(UIUtil.dip2px(context, 3));
                lp.setLineWidth(UIUtil.dip2px(context, 20));
                lp.setRoundRadius(UIUtil.dip2px(context, 1.5));
                lp.setEndInterpolator(new DecelerateInterpolator(2f));
                lp.setColors(Color.parseColor(lineColorHex));
                return lp;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Bold and size switching follows the same onEnter/onLeave rule as the ViewPager
                // variant.
                ColorTransitionPagerTitleView v = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, total, enterPercent, leftToRight);
                        getPaint().setFakeBoldText(true);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSizeSp);
                    }

                    @Override
                    public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, total, leavePercent, leftToRight);
                        getPaint().setFakeBoldText(false);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                    }
                };
                v.setNormalColor(Color.parseColor(normalColorHex));
                v.setSelectedColor(Color.parseColor(selectedColorHex));
                v.setText(titleSource.title(position));
                // Each title starts at the normal size; only onEnter enlarges it.
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSizeSp);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passing false switches pages immediately instead of scrolling through
                        // the pages in between.
                        pager.setCurrentItem(position, false);
                    }
                });
                return v;
            }
        });

        indicator.setNavigator(navigator);
        // This attaches a fresh page-change callback, so calling setupViewPager2 again on the same
        // pager adds another forwarder.
        bindToPager(indicator, pager);
    }
}
