/*
 * Binds the fragment's fl_bg container from the given root view and throws if it is missing or not
 * a FrameLayout; unbind clears the field, and a second unbind throws.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZTaoBaZiFragment_ViewBinding implements Unbinder {
  private CZTaoBaZiFragment target;

  public CZTaoBaZiFragment_ViewBinding(CZTaoBaZiFragment target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CZTaoBaZiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
  }
}
