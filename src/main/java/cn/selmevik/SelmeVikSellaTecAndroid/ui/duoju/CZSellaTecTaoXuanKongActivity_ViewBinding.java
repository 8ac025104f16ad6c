/*
 * Binds the fl_bg FrameLayout to the activity's flBg field, using the window's decor view when no
 * root is given, and clears the field on unbind. The field name differs from the id, and the
 * description passed to findRequiredViewAsType names the field. unbind works once and throws
 * IllegalStateException after that.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZSellaTecTaoXuanKongActivity_ViewBinding implements Unbinder {
  private CZSellaTecTaoXuanKongActivity target;

  public CZSellaTecTaoXuanKongActivity_ViewBinding(CZSellaTecTaoXuanKongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZSellaTecTaoXuanKongActivity_ViewBinding(CZSellaTecTaoXuanKongActivity target, View source) {
    this.target = target;

    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CZSellaTecTaoXuanKongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBg = null;
  }
}
