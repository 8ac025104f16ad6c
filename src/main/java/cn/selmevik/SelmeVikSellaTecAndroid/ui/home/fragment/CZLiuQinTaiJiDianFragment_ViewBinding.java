/*
 * Copies nine views from an inflated layout into fields of a CZLiuQinTaiJiDianFragment, then
 * clears them later. The constructor looks up each view by resource ID and casts it to the field's
 * type. unbind() drops the fragment reference and nulls the same nine fields, so it must come
 * after the constructor and can run only once.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

public class CZLiuQinTaiJiDianFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind(), which uses null as its "already cleared"
     * marker.
     */
    private CZLiuQinTaiJiDianFragment target;

    public CZLiuQinTaiJiDianFragment_ViewBinding(CZLiuQinTaiJiDianFragment target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the ID is absent from source or
        // the view has another type, so a layout missing any of these nine views stops binding at
        // that line.
        target.ll_taijidian_categories = Utils.findRequiredViewAsType(source, R.id.ll_taijidian_categories, "field 'll_taijidian_categories'", LinearLayout.class);
        target.ll_taijidian_options = Utils.findRequiredViewAsType(source, R.id.ll_taijidian_options, "field 'll_taijidian_options'", LinearLayout.class);
        target.tv_taijidian_current = Utils.findRequiredViewAsType(source, R.id.tv_taijidian_current, "field 'tv_taijidian_current'", TextView.class);
        target.tv_taijidian_note = Utils.findRequiredViewAsType(source, R.id.tv_taijidian_note, "field 'tv_taijidian_note'", TextView.class);
        target.btnMenXingConversion = Utils.findRequiredViewAsType(source, R.id.btn_menxing_conversion, "field 'btnMenXingConversion'", AppCompatTextView.class);
        target.view_liuqin_hide = Utils.findRequiredViewAsType(source, R.id.view_liuqin_hide, "field 'view_liuqin_hide'", CZJuShiSetItemView.class);
        target.view_liuqin_showliuqin = Utils.findRequiredViewAsType(source, R.id.view_liuqin_showliuqin, "field 'view_liuqin_showliuqin'", CZJuShiSetItemView.class);
        target.view_liuqin_showshishen = Utils.findRequiredViewAsType(source, R.id.view_liuqin_showshishen, "field 'view_liuqin_showshishen'", CZJuShiSetItemView.class);
        target.view_xingmen_liuqin_show = Utils.findRequiredViewAsType(source, R.id.view_xingmen_liuqin_show, "field 'view_xingmen_liuqin_show'", CZJuShiSetItemView.class);
    }

    @Override
    public void unbind() {
        CZLiuQinTaiJiDianFragment target = this.target;
        // A second unbind() call reaches this check and throws, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment drop its view references after unbind. The list
        // must match the fields assigned in the constructor.
        target.ll_taijidian_categories = null;
        target.ll_taijidian_options = null;
        target.tv_taijidian_current = null;
        target.tv_taijidian_note = null;
        target.btnMenXingConversion = null;
        target.view_liuqin_hide = null;
        target.view_liuqin_showliuqin = null;
        target.view_liuqin_showshishen = null;
        target.view_xingmen_liuqin_show = null;
    }
}
