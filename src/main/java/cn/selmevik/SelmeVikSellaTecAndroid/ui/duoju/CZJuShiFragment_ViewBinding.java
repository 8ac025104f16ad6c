/*
 * Looks up fl_bg in the fragment's root view and assigns it to the fragment;
 * findRequiredViewAsType throws if the id is missing or has another type. unbind works once, and a
 * second call throws IllegalStateException.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZJuShiFragment_ViewBinding implements Unbinder {
  private CZJuShiFragment target;

  public CZJuShiFragment_ViewBinding(CZJuShiFragment target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CZJuShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
  }
}
