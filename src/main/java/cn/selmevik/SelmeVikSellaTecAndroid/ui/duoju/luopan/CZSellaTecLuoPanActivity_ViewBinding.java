/*
 * Fills the activity's seven bound view fields from a view tree, and clears them again on unbind.
 * Each id is looked up under source, which is the window's decor view by default. A missing view,
 * or one of the wrong type, fails at once with the field's name in the message. unbind nulls the
 * same seven fields and throws if it is called a second time.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.luopan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

public class CZSellaTecLuoPanActivity_ViewBinding implements Unbinder {
    private CZSellaTecLuoPanActivity target;

    public CZSellaTecLuoPanActivity_ViewBinding(CZSellaTecLuoPanActivity target) {
        // Binds against the whole window, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CZSellaTecLuoPanActivity_ViewBinding(CZSellaTecLuoPanActivity target, View source) {
        this.target = target;

        target.screen = Utils.findRequiredView(source, R.id.luopan_screen, "field 'screen'");
        target.column = Utils.findRequiredView(source, R.id.luopan_column, "field 'column'");
        target.content = Utils.findRequiredViewAsType(source, R.id.luopan_content, "field 'content'", FrameLayout.class);
        target.dateLabel = Utils.findRequiredViewAsType(source, R.id.luopan_date_label, "field 'dateLabel'", TextView.class);
        target.dateRow = Utils.findRequiredView(source, R.id.luopan_date_row, "field 'dateRow'");
        target.dateArrow = Utils.findRequiredViewAsType(source, R.id.luopan_date_arrow, "field 'dateArrow'", ImageView.class);
        target.nowButton = Utils.findRequiredViewAsType(source, R.id.luopan_now, "field 'nowButton'", CZRoundSmallBtnView.class);
    }

    @Override
    public void unbind() {
        CZSellaTecLuoPanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared here, and that is what makes a second call throw.
        this.target = null;

        target.screen = null;
        target.column = null;
        target.content = null;
        target.dateLabel = null;
        target.dateRow = null;
        target.dateArrow = null;
        target.nowButton = null;
    }
}
