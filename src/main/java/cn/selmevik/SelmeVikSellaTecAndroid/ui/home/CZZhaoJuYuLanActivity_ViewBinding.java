/*
 * Uses Butterknife to bind the flBg frame of CZZhaoJuYuLanActivity, throwing if the view is
 * missing or is not a FrameLayout, and sets the field back to null on unbind.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZZhaoJuYuLanActivity_ViewBinding implements Unbinder {
  private CZZhaoJuYuLanActivity target;

  public CZZhaoJuYuLanActivity_ViewBinding(CZZhaoJuYuLanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZZhaoJuYuLanActivity_ViewBinding(CZZhaoJuYuLanActivity target, View source) {
    this.target = target;

    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CZZhaoJuYuLanActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBg = null;
  }
}
