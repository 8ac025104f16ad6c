/*
 * Looks up refreshLayout, recyclerViewDatas, etSearch and tvSure by id in the source view, checks
 * each one's type and assigns it to the matching field of CZAnLiSearchMySavedFragment. unbind
 * nulls those four fields and clears the stored target first, so it can run once; a second call
 * throws.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CZAnLiSearchMySavedFragment_ViewBinding implements Unbinder {
  private CZAnLiSearchMySavedFragment target;

  public CZAnLiSearchMySavedFragment_ViewBinding(CZAnLiSearchMySavedFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewDatas = Utils.findRequiredViewAsType(source, R.id.recycler_view_datas, "field 'recyclerViewDatas'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    CZAnLiSearchMySavedFragment target = this.target;
    // Checking the stored target makes a double unbind fail loudly instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerViewDatas = null;
    target.etSearch = null;
    target.tvSure = null;
  }
}
