/*
 * Binds CZFeedBackActivity's image and button fields from a root view and routes button clicks to
 * onClickCopyEmail; unbind clears the fields and detaches the listener.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZFeedBackActivity_ViewBinding implements Unbinder {
  private CZFeedBackActivity target;

  private View view7f090070;

  public CZFeedBackActivity_ViewBinding(CZFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZFeedBackActivity_ViewBinding(final CZFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_copy_email, "field 'btnCopyEmail' and method 'onClickCopyEmail'");
    target.btnCopyEmail = Utils.castView(view, R.id.btn_copy_email, "field 'btnCopyEmail'", Button.class);
    // Kept only so unbind can remove the listener from the same view.
    view7f090070 = view;
    // The debouncing listener ignores further taps until its pending re-enable step has run on the
    // main thread, so a rapid double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyEmail();
      }
    });
  }

  @Override
  public void unbind() {
    CZFeedBackActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.btnCopyEmail = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
