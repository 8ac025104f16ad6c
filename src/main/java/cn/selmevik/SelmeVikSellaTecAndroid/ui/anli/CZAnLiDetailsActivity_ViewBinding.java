/*
 * Binds the four views that CZAnLiDetailsActivity uses, looking them up by id in the given source
 * view or, with the one-argument constructor, in the window's decor view, and writes them into the
 * activity's fields. findRequiredViewAsType fails when a view is missing or has another type.
 * unbind nulls those fields and can run only once.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

public class CZAnLiDetailsActivity_ViewBinding implements Unbinder {
  private CZAnLiDetailsActivity target;

  public CZAnLiDetailsActivity_ViewBinding(CZAnLiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZAnLiDetailsActivity_ViewBinding(CZAnLiDetailsActivity target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.recyclerViewDuanYu = Utils.findRequiredViewAsType(source, R.id.recycler_view_duanyu, "field 'recyclerViewDuanYu'", RecyclerView.class);
    target.iv_drag_move = Utils.findRequiredViewAsType(source, R.id.iv_drag_move, "field 'iv_drag_move'", ImageView.class);
    target.vipCanUseView = Utils.findRequiredViewAsType(source, R.id.vip_can_use_view, "field 'vipCanUseView'", CZVipCanUseView.class);
  }

  @Override
  public void unbind() {
    CZAnLiDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
    target.recyclerViewDuanYu = null;
    target.iv_drag_move = null;
    target.vipCanUseView = null;
  }
}
