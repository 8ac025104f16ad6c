/*
 * ViewPager that ignores swipes and key navigation, so pages change only through setCurrentItem.
 * setCurrentItem animates only moves to a neighbouring page and jumps otherwise.
 * setShowExchangePageAnim can turn the animation off entirely.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {

    /**
     * When false, setCurrentItem(int) jumps without animation.
     */
    private boolean showExchangePageAnim = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Never allow swiping to switch between pages
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Never allow swiping to switch between pages
        return false;
    }


    @Override
    public boolean executeKeyEvent(KeyEvent event) {

        // Never allow key events to switch between pages
        return false;
    }

    /**
     * Only this one-argument overload applies the rule; setCurrentItem(int, boolean) goes straight
     * to ViewPager. With 5 pages, 0→1 slides, 0→3 jumps, 4→3 slides, and 2→1 or 2→3 slides. With
     * no adapter, getCount is 0, so a current page of 0 takes the first branch.
     */
    @Override
    public void setCurrentItem(int item) {
        if (!showExchangePageAnim) {
            super.setCurrentItem(item, false);
            return;
        }
        int currentItem = getCurrentItem();

        boolean smoothScroll = false;

        if (currentItem == 0) {
            if (item == currentItem + 1) {
                smoothScroll = true;
            }
        } else if (currentItem == getCount() - 1) {
            if (item == currentItem - 1) {
                smoothScroll = true;
            }
        } else {
            if (Math.abs(currentItem - item) == 1) {
                smoothScroll = true;
            }
        }

        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Page count from the adapter, or 0 when no adapter is set.
     */
    public int getCount() {
        final PagerAdapter adapter = getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }

    public void setShowExchangePageAnim(boolean showExchangePageAnim) {
        this.showExchangePageAnim = showExchangePageAnim;
    }
}
