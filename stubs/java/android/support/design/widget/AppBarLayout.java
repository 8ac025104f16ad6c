// Stand-in for the support-library AppBarLayout (com.android.support:design, not on this class
// path). SmartRefreshLayout's kernel (DesignUtil.checkCoordinatorLayout) still names it after
// jetifying: it looks for an AppBarLayout inside a CoordinatorLayout to follow its offset. The app
// has none, so the check finds nothing; the class only has to exist for the kernel to load.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
