/*
 * Looks up the fragment's three lists and its VIP overlay by id in the given view tree and assigns
 * them to its fields, and unbind clears them again.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

public class CZDuanFaDatasFragment_ViewBinding implements Unbinder {
    private CZDuanFaDatasFragment target;

    /**
     * The caller must pass the inflated fragment root as source. Each lookup throws if its id is
     * missing or its view has another type.
     */
    public CZDuanFaDatasFragment_ViewBinding(CZDuanFaDatasFragment target, View source) {
        this.target = target;

        // Once this constructor returns, all four fields are set, so loadData and initView can use
        // them directly.
        target.recyclerViewParentCategory = Utils.findRequiredViewAsType(
                source,
                R.id.recyclerViewParentCategory,
                "field 'recyclerViewParentCategory'",
                RecyclerView.class
        );
        target.recyclerViewSubCategory = Utils.findRequiredViewAsType(
                source,
                R.id.recyclerViewSubCategory,
                "field 'recyclerViewSubCategory'",
                RecyclerView.class
        );
        target.recyclerViewDatas = Utils.findRequiredViewAsType(
                source,
                R.id.recyclerViewDatas,
                "field 'recyclerViewDatas'",
                RecyclerView.class
        );
        target.vipCanUseView = Utils.findRequiredViewAsType(
                source,
                R.id.cZVipCanUseView,
                "field 'vipCanUseView'",
                CZVipCanUseView.class
        );
    }

    @Override
    public void unbind() {
        // The local copy lets target be cleared before the fields are reset. A second unbind then
        // finds target null and throws.
        CZDuanFaDatasFragment untargetedTarget = target;
        if (untargetedTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling these four views means any later use of them by the fragment fails instead of
        // touching a detached view.
        untargetedTarget.recyclerViewParentCategory = null;
        untargetedTarget.recyclerViewSubCategory = null;
        untargetedTarget.recyclerViewDatas = null;
        untargetedTarget.vipCanUseView = null;
    }
}
