/*
 * Builds a real view tree in a Robolectric activity: a MagicIndicator above a three-page
 * ViewPager, bound through IndicatorBinder.setupDefault. It then checks the indicator's title
 * views: how many there are, which one has the selected colour, and that a tap moves the pager.
 * The main looper is idled after binding and again after the tap, because the test expects the
 * titles and the page change to be applied by posted work rather than at once.
 */
package app.text2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibIndicatorBinderTest {

    private static final String[] TABS = {"A", "B", "C"};

    /** Tapping a tab title switches the pager, and the tapped title takes the selected colour. */
    @Test
    public void tappingTabTitleSwitchesPage() {
        // setup() takes the activity through create, start and resume, so the views added
        // afterwards end up in a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MagicIndicator indicator = new MagicIndicator(activity);
        ViewPager pager = new ViewPager(activity);
        // A ViewPager needs an id to save and restore its state, and generateViewId supplies a
        // unique one without a layout resource.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return TABS.length; }
            // Each page is its own key, because instantiateItem returns the added TextView itself,
            // so an identity check is enough.
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(TABS[position]);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // -1 is MATCH_PARENT; the fixed heights of 120 and 600 give both views a nonzero size once
        // laid out.
        root.addView(indicator, new LinearLayout.LayoutParams(-1, 120));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);

        IndicatorBinder.setupDefault(activity, indicator, pager, new IndicatorBinder.TitleSource() {
            @Override public int count() { return TABS.length; }
            @Override public String title(int index) { return TABS[index]; }
        }, true);
        shadowOf(Looper.getMainLooper()).idle();

        List<ColorTransitionPagerTitleView> titles = new ArrayList<>();
        collectTitles(indicator, titles);
        assertEquals(3, titles.size());
        // Before any tap, index 0 is the current page, so the first title is expected to already
        // have the selected colour.
        assertEquals(Color.parseColor("#1568DE"), titles.get(0).getCurrentTextColor());

        titles.get(2).performClick();
        // One second of looper time lets the page change and any colour transition finish before
        // the colours are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.parseColor("#1568DE"), titles.get(2).getCurrentTextColor());
        // The title that was selected before goes back to the unselected colour, so only one title
        // is highlighted at a time.
        assertEquals(Color.parseColor("#999999"), titles.get(0).getCurrentTextColor());
    }

    /**
     * Walks the view tree depth first in child order, so titles land in the list in tab order; a
     * title view's own children are not searched.
     */
    private static void collectTitles(View view, List<ColorTransitionPagerTitleView> out) {
        if (view instanceof ColorTransitionPagerTitleView) {
            out.add((ColorTransitionPagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTitles(group.getChildAt(i), out);
            }
        }
    }
}
