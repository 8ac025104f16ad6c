// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which Maven
// Central does not serve. Written from the project's callers (app/text2/IndicatorBinder); only the
// members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip: the adapter's titles in a row (sharing the width in adjust mode, else scrolling
 * sideways), the adapter's indicator laid over them, and the selection kept in step with the pager.
 */
public class CommonNavigator extends FrameLayout {

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleRow;
    private IPagerIndicator indicator;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        // This stub rebuilds the strip at once when an adapter is already set; MagicIndicator's
        // setAdjustMode only stores the flag, which takes effect when the strip is next built.
        this.adjustMode = adjustMode;
        if (adapter != null) {
            build();
        }
    }

    /** Where in the strip's width the selected title is scrolled to (0 = left edge, 1 = right). */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    private void build() {
        removeAllViews();
        titles.clear();
        indicator = null;
        if (selectedIndex >= count()) {
            selectedIndex = 0;
        }

        FrameLayout content = new FrameLayout(getContext());
        titleRow = new LinearLayout(getContext());
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        int total = count();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleRow.addView((View) title, lp);
        }
        content.addView(titleRow, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
        }
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleRow.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                provideTitleBounds();
                scrollToSelected();
            }
        });

        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        applySelection(selectedIndex);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int total = titles.size();
        // Only the pair position and position + 1 is told, and always with leftToRight true;
        // MagicIndicator's own navigator works out the swipe direction and passes false when the
        // finger moves the other way.
        if (positionOffset > 0f && position >= 0 && position + 1 < total) {
            // the page to the right is coming in, the current one going out
            titles.get(position).onLeave(position, total, positionOffset, true);
            titles.get(position + 1).onEnter(position + 1, total, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        applySelection(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // the scroll has ended: settle every title and the line on the selected page
            applySelection(selectedIndex);
        }
    }

    private void applySelection(int position) {
        int total = titles.size();
        if (position < 0 || position >= total) {
            return;
        }
        selectedIndex = position;
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = titles.get(i);
            if (i == position) {
                title.onSelected(i, total);
                title.onEnter(i, total, 1f, true);
            } else {
                title.onDeselected(i, total);
                title.onLeave(i, total, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToSelected();
    }

    private void provideTitleBounds() {
        if (indicator == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        for (IPagerTitleView title : titles) {
            View v = (View) title;
            bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        indicator.setTitleBounds(bounds);
    }

    private void scrollToSelected() {
        if (scrollView == null || selectedIndex >= titles.size()) {
            return;
        }
        View v = (View) titles.get(selectedIndex);
        int center = (v.getLeft() + v.getRight()) / 2;
        // This stub always centres the selected title on the pivot; MagicIndicator uses
        // scrollPivotX only when pivot scrolling is enabled, and otherwise scrolls just far enough
        // to bring the title into view.
        scrollView.smoothScrollTo(Math.max(0, center - (int) (scrollView.getWidth() * scrollPivotX)), 0);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }
}
