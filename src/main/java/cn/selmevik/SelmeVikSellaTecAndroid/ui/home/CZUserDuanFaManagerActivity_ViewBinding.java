/*
 * Binds the activity's four views by id and clears them again, following the ButterKnife Unbinder
 * pattern. The one-argument constructor searches from the window's decor view. unbind nulls the
 * fields and the target, so a second call throws IllegalStateException.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

public class CZUserDuanFaManagerActivity_ViewBinding implements Unbinder {
  private CZUserDuanFaManagerActivity target;

  public CZUserDuanFaManagerActivity_ViewBinding(CZUserDuanFaManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. The first missing or mistyped view throws, and the fields after it
   * stay unset.
   */
  public CZUserDuanFaManagerActivity_ViewBinding(CZUserDuanFaManagerActivity target, View source) {
    this.target = target;

    target.recyclerViewParentCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewParentCategory, "field 'recyclerViewParentCategory'", RecyclerView.class);
    target.recyclerViewSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubCategory, "field 'recyclerViewSubCategory'", RecyclerView.class);
    target.recyclerViewDatas = Utils.findRequiredViewAsType(source, R.id.recyclerViewDatas, "field 'recyclerViewDatas'", RecyclerView.class);
    target.vipCanUseView = Utils.findRequiredViewAsType(source, R.id.vipCanUseView, "field 'vipCanUseView'", CZVipCanUseView.class);
  }

  @Override
  public void unbind() {
    CZUserDuanFaManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewParentCategory = null;
    target.recyclerViewSubCategory = null;
    target.recyclerViewDatas = null;
    target.vipCanUseView = null;
  }
}
