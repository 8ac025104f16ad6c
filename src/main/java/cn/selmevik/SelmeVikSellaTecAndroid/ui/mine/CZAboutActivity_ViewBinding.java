/*
 * Looks up the two text views of CZAboutActivity under a root view and assigns them to its fields;
 * unbind clears them again.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZAboutActivity_ViewBinding implements Unbinder {
  private CZAboutActivity target;

  public CZAboutActivity_ViewBinding(CZAboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CZAboutActivity_ViewBinding(CZAboutActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_update_tip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tv_update_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    CZAboutActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.tv_update_tip = null;
  }
}
