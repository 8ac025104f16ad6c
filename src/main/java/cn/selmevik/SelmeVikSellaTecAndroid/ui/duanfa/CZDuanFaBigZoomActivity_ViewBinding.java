/*
 * Looks up the activity's list and VIP overlay by id in a view tree and assigns them to its
 * fields, and unbind clears them again.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

public class CZDuanFaBigZoomActivity_ViewBinding implements Unbinder {
    private CZDuanFaBigZoomActivity target;

    public CZDuanFaBigZoomActivity_ViewBinding(CZDuanFaBigZoomActivity target) {
        // Uses the window's decor view as the root, so the layout must already be inflated.
        // Otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CZDuanFaBigZoomActivity_ViewBinding(CZDuanFaBigZoomActivity target, View source) {
        this.target = target;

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
        // Unbinding works once only. A second call throws, because target has already been set to
        // null.
        CZDuanFaBigZoomActivity untargetedTarget = target;
        if (untargetedTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        untargetedTarget.recyclerViewDatas = null;
        untargetedTarget.vipCanUseView = null;
    }
}
