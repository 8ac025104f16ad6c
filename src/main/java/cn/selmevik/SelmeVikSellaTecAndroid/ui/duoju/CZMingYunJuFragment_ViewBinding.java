/*
 * Assigns the fragment's fl_bg FrameLayout from its root view, throwing if the id is missing or of
 * another type, and nulls it on unbind. unbind may run only once; a repeat call throws
 * IllegalStateException.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZMingYunJuFragment_ViewBinding implements Unbinder {
  private CZMingYunJuFragment target;

  public CZMingYunJuFragment_ViewBinding(CZMingYunJuFragment target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CZMingYunJuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
  }
}
