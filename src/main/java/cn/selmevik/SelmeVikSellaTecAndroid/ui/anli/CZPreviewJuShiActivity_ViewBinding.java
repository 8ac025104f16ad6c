/*
 * Binds the single fl_bg container of CZPreviewJuShiActivity by id and clears it in unbind. The
 * one-argument constructor searches the window's decor view. The lookup fails when the view is
 * missing or is not a FrameLayout.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZPreviewJuShiActivity_ViewBinding implements Unbinder {
  private CZPreviewJuShiActivity target;

  public CZPreviewJuShiActivity_ViewBinding(CZPreviewJuShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZPreviewJuShiActivity_ViewBinding(CZPreviewJuShiActivity target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CZPreviewJuShiActivity target = this.target;
    // Once unbind has cleared target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
  }
}
