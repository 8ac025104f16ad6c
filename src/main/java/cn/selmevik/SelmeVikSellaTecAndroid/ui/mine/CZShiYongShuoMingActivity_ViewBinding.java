/*
 * Binds tv_content of CZShiYongShuoMingActivity and attaches debounced click listeners to two
 * labels, which call zhuanPanNote and feiPanNote; unbind clears the field and removes both
 * listeners.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZShiYongShuoMingActivity_ViewBinding implements Unbinder {
  private CZShiYongShuoMingActivity target;

  private View view7f0901a3;

  private View view7f090186;

  public CZShiYongShuoMingActivity_ViewBinding(CZShiYongShuoMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZShiYongShuoMingActivity_ViewBinding(final CZShiYongShuoMingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // This label is looked up only for its click and is not stored on the activity, hence the
    // method-only error text.
    view = Utils.findRequiredView(source, R.id.tv_zhuan_pan_note, "method 'zhuanPanNote'");
    // Kept so unbind can detach the listener; the local view is reused for the second label below.
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuanPanNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fei_pan_note, "method 'feiPanNote'");
    view7f090186 = view;
    // Debounced, so a quick double tap opens the note only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feiPanNote();
      }
    });
  }

  @Override
  public void unbind() {
    CZShiYongShuoMingActivity target = this.target;
    // Fails on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
