/*
 * Decides whether a refresh or load-more gesture may start on a view. When delegate is set, it
 * answers both questions. Otherwise SmartUtil decides, using startPoint for both checks and
 * allowNestedScroll only for load-more.
 */
package app.view.drag;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class ViewScrollChecker implements ScrollBoundaryDecider {
  public ScrollBoundaryDecider delegate;
  public boolean allowNestedScroll = true;

  public PointF startPoint;

  @Override public boolean canRefresh(View target) {
    if (delegate != null) return delegate.canRefresh(target);

    return SmartUtil.canRefresh(target, startPoint);
  }

  @Override public boolean canLoadMore(View target) {
    if (delegate != null) return delegate.canLoadMore(target);

    return SmartUtil.canLoadMore(target, startPoint, allowNestedScroll);
  }

}
