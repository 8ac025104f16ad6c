/*
 * ButterKnife binder that looks up the activity's four bound views by id and assigns them to its
 * package-visible fields, then sets them back to null on unbind. The one-argument constructor uses
 * the window's decor view as the search root.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZSelectCityActivity_ViewBinding implements Unbinder {
    private CZSelectCityActivity target;

    public CZSelectCityActivity_ViewBinding(CZSelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from source or the view has another type, so a
     * layout without any one of these four ids fails here.
     */
    public CZSelectCityActivity_ViewBinding(CZSelectCityActivity target, View source) {
        this.target = target;

        target.recyclerViewPro = Utils.findRequiredViewAsType(source, R.id.recyclerViewPro, "field 'recyclerViewPro'", RecyclerView.class);
        target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.recyclerViewCity, "field 'recyclerViewCity'", RecyclerView.class);
        target.recyclerViewQu = Utils.findRequiredViewAsType(source, R.id.recyclerViewQu, "field 'recyclerViewQu'", RecyclerView.class);
        target.tv_select_city = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tv_select_city'", TextView.class);
    }

    @Override
    public void unbind() {
        CZSelectCityActivity target = this.target;
        // unbind may succeed only once, because the first call clears target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPro = null;
        target.recyclerViewCity = null;
        target.recyclerViewQu = null;
        target.tv_select_city = null;
    }
}
