/*
 * Copies the four views CZUserDuanFaFragment needs from its inflated layout into its fields, and
 * clears them on unbind(). Each lookup throws if its ID is missing or the view has another type.
 * unbind() throws on a second call because it first sets target to null.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

public class CZUserDuanFaFragment_ViewBinding implements Unbinder {
    private CZUserDuanFaFragment target;

    public CZUserDuanFaFragment_ViewBinding(CZUserDuanFaFragment target, View source) {
        this.target = target;

        // These assignments write the fragment's package-private fields directly, which works
        // because both classes share a package.
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        target.recyclerViewSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubCategory, "field 'recyclerViewSubCategory'", RecyclerView.class);
        target.recyclerViewDatas = Utils.findRequiredViewAsType(source, R.id.recyclerViewDatas, "field 'recyclerViewDatas'", RecyclerView.class);
        target.vipCanUseView = Utils.findRequiredViewAsType(source, R.id.vipCanUseView, "field 'vipCanUseView'", CZVipCanUseView.class);
    }

    @Override
    public void unbind() {
        CZUserDuanFaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same four fields set in the constructor, so the fragment holds no view
        // references after unbind.
        target.tvAdd = null;
        target.recyclerViewSubCategory = null;
        target.recyclerViewDatas = null;
        target.vipCanUseView = null;
    }
}
