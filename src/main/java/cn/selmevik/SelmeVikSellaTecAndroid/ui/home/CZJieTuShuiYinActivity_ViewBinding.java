/*
 * Binds the views of the watermark settings screen to fields of CZJieTuShuiYinActivity. Three
 * CZJuShiSetItemView options are looked up under the given root and stored on the target. Each
 * option gets a debouncing click listener that passes the clicked view to target.choose, so one
 * handler must tell the options apart by the view it receives. The watermark EditText is bound as
 * input. unbind undoes all of this once.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

public class CZJieTuShuiYinActivity_ViewBinding implements Unbinder {
  private CZJieTuShuiYinActivity target;

  /**
   * The option views are kept only so unbind can detach their listeners; the other two fields
   * serve the same purpose.
   */
  private View view2131297325;

  private View view2131297324;

  private View view2131297327;

  public CZJieTuShuiYinActivity_ViewBinding(CZJieTuShuiYinActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CZJieTuShuiYinActivity_ViewBinding(final CZJieTuShuiYinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all three options
    // and the input.
    view = Utils.findRequiredView(source, R.id.set_watermark_default, "field 'defaultOption' and method 'choose'");
    target.defaultOption = Utils.castView(view, R.id.set_watermark_default, "field 'defaultOption'", CZJuShiSetItemView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_watermark_custom, "field 'customOption' and method 'choose'");
    target.customOption = Utils.castView(view, R.id.set_watermark_custom, "field 'customOption'", CZJuShiSetItemView.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_watermark_none, "field 'noneOption' and method 'choose'");
    target.noneOption = Utils.castView(view, R.id.set_watermark_none, "field 'noneOption'", CZJuShiSetItemView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    // The input has no listener, so no view reference is kept for it.
    target.input = Utils.findRequiredViewAsType(source, R.id.watermark_input, "field 'input'", EditText.class);
  }

  @Override
  public void unbind() {
    CZJieTuShuiYinActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultOption = null;
    target.customOption = null;
    target.noneOption = null;
    target.input = null;

    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
  }
}
