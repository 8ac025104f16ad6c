/*
 * Binds the activity's three views by id and clears them again, following the ButterKnife Unbinder
 * pattern. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type. unbind nulls
 * the fields and the target, so it succeeds only once.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

public class CZShowAllGongJieXiActivity_ViewBinding implements Unbinder {
  private CZShowAllGongJieXiActivity target;

  public CZShowAllGongJieXiActivity_ViewBinding(CZShowAllGongJieXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZShowAllGongJieXiActivity_ViewBinding(CZShowAllGongJieXiActivity target, View source) {
    this.target = target;

    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerViewTitle, "field 'recyclerViewTitle'", RecyclerView.class);
    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recyclerViewData, "field 'recyclerViewData'", RecyclerView.class);
    target.vipCanUseView = Utils.findRequiredViewAsType(source, R.id.vipCanUseView, "field 'vipCanUseView'", CZVipCanUseView.class);
  }

  @Override
  public void unbind() {
    CZShowAllGongJieXiActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTitle = null;
    target.recyclerViewData = null;
    target.vipCanUseView = null;
  }
}
