/*
 * Binds the preview ImageView of CZJuShiJieTuActivity and wires the settings and export buttons,
 * through debouncing click listeners, to openSettings and exportImage. The button views are held
 * only so unbind can detach those listeners. unbind clears the target's image field and may run
 * once; a second call throws IllegalStateException.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZJuShiJieTuActivity_ViewBinding implements Unbinder {
  private CZJuShiJieTuActivity target;

  private View view2131296372;

  private View view2131296371;

  public CZJuShiJieTuActivity_ViewBinding(CZJuShiJieTuActivity target) {
    // Lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CZJuShiJieTuActivity_ViewBinding(final CZJuShiJieTuActivity target, View source) {
    this.target = target;

    View view;
    // The image view gets no listener, so no reference to it is kept here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.cz_jushi_image, "field 'imageView'", ImageView.class);
    // findRequiredView fails when the id is absent, so the layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.cz_jushi_settings, "method 'openSettings'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.cz_jushi_export, "method 'exportImage'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exportImage();
      }
    });
  }

  @Override
  public void unbind() {
    CZJuShiJieTuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
