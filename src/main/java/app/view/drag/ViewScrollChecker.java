package app.view.drag;

import android.graphics.PointF;
import android.view.View;

import app.view.scroll.ScrollDelegate;
import app.view.util.ScrollUtils;

/**
 * A non-null delegate answers both checks by itself; startPoint and allowNestedScroll are used
 * only when delegate is null.
 */
public class ViewScrollChecker implements ScrollDelegate {
  public ScrollDelegate delegate;
  public boolean allowNestedScroll = true;

  public PointF startPoint;

  @Override public boolean canChildScrollUp(View target) {
    if (delegate != null) return delegate.canChildScrollUp(target);

    return ScrollUtils.canScrollUp(target, startPoint);
  }

  @Override public boolean canChildScrollDown(View target) {
    if (delegate != null) return delegate.canChildScrollDown(target);

    return ScrollUtils.canScrollDown(target, startPoint, allowNestedScroll);
  }

}
