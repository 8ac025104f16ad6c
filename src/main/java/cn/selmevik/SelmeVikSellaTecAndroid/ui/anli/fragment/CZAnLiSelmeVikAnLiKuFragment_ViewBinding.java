/*
 * Binds the four views of CZAnLiSelmeVikAnLiKuFragment from a root view by id, and clears them
 * again on unbind. The constructor fills the fragment's fields. findRequiredViewAsType throws an
 * exception naming the field when a view is missing or has the wrong type.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZAnLiSelmeVikAnLiKuFragment_ViewBinding implements Unbinder {
  private CZAnLiSelmeVikAnLiKuFragment target;

  @UiThread
  public CZAnLiSelmeVikAnLiKuFragment_ViewBinding(CZAnLiSelmeVikAnLiKuFragment target,
      View source) {
    this.target = target;

    target.recyclerViewParentCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewParentCategory, "field 'recyclerViewParentCategory'", RecyclerView.class);
    target.recyclerViewSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubCategory, "field 'recyclerViewSubCategory'", RecyclerView.class);
    target.recyclerViewDatas = Utils.findRequiredViewAsType(source, R.id.recyclerViewDatas, "field 'recyclerViewDatas'", RecyclerView.class);
    target.tv_pre_read = Utils.findRequiredViewAsType(source, R.id.tv_pre_read, "field 'tv_pre_read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CZAnLiSelmeVikAnLiKuFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views.
    target.recyclerViewParentCategory = null;
    target.recyclerViewSubCategory = null;
    target.recyclerViewDatas = null;
    target.tv_pre_read = null;
  }
}
