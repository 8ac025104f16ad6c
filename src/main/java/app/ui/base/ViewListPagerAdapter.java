/*
 * Pager adapter over a plain list of views. Each page object is the view itself: it is added to
 * the container when instantiated and removed when destroyed, so isViewFromObject is an identity
 * comparison.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    public final List<View> views = new ArrayList<>();

    /**
     * No notifyDataSetChanged here, so views added after the adapter is attached are not seen
     * until the caller notifies.
     */
    public void addView(View view) {
        views.add(view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
