/*
 * ButterKnife binder that maps the tvShiGanValue, tvShiZhiValue, selectBaZiView and tvConfirm ids
 * onto the activity's four fields, and sets them back to null on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZSelectBaZiView;

public class CZSelectHuoShiActivity_ViewBinding implements Unbinder {
    private CZSelectHuoShiActivity target;

    public CZSelectHuoShiActivity_ViewBinding(CZSelectHuoShiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when the id is missing or the view type differs.
     */
    public CZSelectHuoShiActivity_ViewBinding(CZSelectHuoShiActivity target, View source) {
        this.target = target;

        target.tvShiGan = Utils.findRequiredViewAsType(source, R.id.tvShiGanValue, "field 'tvShiGan'", TextView.class);
        target.tvShiZhi = Utils.findRequiredViewAsType(source, R.id.tvShiZhiValue, "field 'tvShiZhi'", TextView.class);
        target.selectBaZiView = Utils.findRequiredViewAsType(source, R.id.selectBaZiView, "field 'selectBaZiView'", CZSelectBaZiView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        CZSelectHuoShiActivity target = this.target;
        // target is cleared on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShiGan = null;
        target.tvShiZhi = null;
        target.selectBaZiView = null;
        target.tvConfirm = null;
    }
}
