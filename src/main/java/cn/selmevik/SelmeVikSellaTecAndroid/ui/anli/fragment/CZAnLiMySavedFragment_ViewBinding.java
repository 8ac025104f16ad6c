/*
 * Looks up three views by id in the source view, checks each one's type and stores it in a field
 * of CZAnLiMySavedFragment; unbind later nulls the same three fields. The stored target is cleared
 * on the first unbind, so the fragment's views are released once and a second call fails.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CZAnLiMySavedFragment_ViewBinding implements Unbinder {
  private CZAnLiMySavedFragment target;

  public CZAnLiMySavedFragment_ViewBinding(CZAnLiMySavedFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewSubCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_sub_category, "field 'recyclerViewSubCategory'", RecyclerView.class);
    target.recyclerViewDatas = Utils.findRequiredViewAsType(source, R.id.recycler_view_datas, "field 'recyclerViewDatas'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CZAnLiMySavedFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here instead of
    // silently nulling an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerViewSubCategory = null;
    target.recyclerViewDatas = null;
  }
}
