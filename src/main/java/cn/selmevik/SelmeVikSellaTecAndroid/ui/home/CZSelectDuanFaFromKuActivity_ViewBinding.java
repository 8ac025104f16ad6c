/*
 * ButterKnife binder that finds the activity's three RecyclerViews and its CZVipCanUseView in
 * source and writes them into the activity's fields. unbind clears those fields and its own target
 * reference. The one-argument form searches the window's decor view.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

public class CZSelectDuanFaFromKuActivity_ViewBinding implements Unbinder {
    private CZSelectDuanFaFromKuActivity target;

    public CZSelectDuanFaFromKuActivity_ViewBinding(CZSelectDuanFaFromKuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view is of another class, so the content view
     * holding these ids must already be set.
     */
    public CZSelectDuanFaFromKuActivity_ViewBinding(CZSelectDuanFaFromKuActivity target, View source) {
        this.target = target;

        target.recyclerViewParentCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewParentCategory, "field 'recyclerViewParentCategory'", RecyclerView.class);
        target.recyclerViewSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubCategory, "field 'recyclerViewSubCategory'", RecyclerView.class);
        target.recyclerViewDatas = Utils.findRequiredViewAsType(source, R.id.recyclerViewDatas, "field 'recyclerViewDatas'", RecyclerView.class);
        target.vipCanUseView = Utils.findRequiredViewAsType(source, R.id.vipCanUseView, "field 'vipCanUseView'", CZVipCanUseView.class);
    }

    @Override
    public void unbind() {
        CZSelectDuanFaFromKuActivity target = this.target;
        // The first unbind clears target, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewParentCategory = null;
        target.recyclerViewSubCategory = null;
        target.recyclerViewDatas = null;
        target.vipCanUseView = null;
    }
}
