/*
 * Fragment pager adapter backed by two parallel lists, fragments and titles, which addFragment
 * keeps the same length. startUpdate captures the hosting ViewPager when the pager begins an
 * update and applies the offscreen page limit. From then on, each addFragment refreshes the pager
 * and, with keepAllPages set, raises the limit to the page count. setPrimaryItem records the
 * fragment currently shown so callers can read it through getPrimaryFragment.
 */
package app.ui.base;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter<F extends BaseFragment> extends FragmentPagerAdapter {
    public final List<F> fragments = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();

    public F primaryFragment;
    public ViewPager viewPager;

    /**
     * 开启这个属性，在 {@link ViewPager#setOffscreenPageLimit(int)} 时会使用 {@link #getCount()}，否则为 1
     */
    public boolean keepAllPages = true;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(F fragment) {
        // A null title is stored so titles stays index-aligned with fragments, and getPageTitle
        // returns null for this page.
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        this.fragments.add(fragment);
        this.titles.add(title);
        // Until startUpdate has run, viewPager is null, so only the lists grow and the limit is
        // applied later by startUpdate.
        if (viewPager != null) {
            notifyDataSetChanged();
            if (keepAllPages) {
                viewPager.setOffscreenPageLimit(getCount());
            }
        }
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    public F getPrimaryFragment() {
        return primaryFragment;
    }

    public final void updateOffscreenPageLimit() {
        if (viewPager == null) return;
        viewPager.setOffscreenPageLimit(keepAllPages ? getCount() : 1);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getPrimaryFragment() != object) {
            // The pager hands back the object that was instantiated for this position, which is
            // cast to F here.
            primaryFragment = (F) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            viewPager = (ViewPager) container;
            updateOffscreenPageLimit();
        }
    }
}
