/*
 * Binds the tv_content text view and the btn_copy button of a PhoneBindNumActivity by id from a
 * root view, and clears both fields on a single allowed unbind.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.qmuiteam.qmui.layout.QMUIButton;

public class PhoneBindNumActivity_ViewBinding implements Unbinder {
    private PhoneBindNumActivity target;

    /**
     * Convenience form that searches the activity's whole window decor view.
     */
    public PhoneBindNumActivity_ViewBinding(PhoneBindNumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneBindNumActivity_ViewBinding(PhoneBindNumActivity target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.btn_copy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btn_copy'", QMUIButton.class);
    }

    @Override
    public void unbind() {
        PhoneBindNumActivity target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.btn_copy = null;
    }
}
