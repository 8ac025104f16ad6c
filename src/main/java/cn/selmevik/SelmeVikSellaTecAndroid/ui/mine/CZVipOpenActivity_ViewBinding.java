/*
 * Connects CZVipOpenActivity's annotated fields and click handlers to its layout's views. The
 * constructor looks up each required view by id, assigns it to the activity, and attaches
 * debouncing click listeners that call onClickProduct1, onClickProduct2 and onClickOpenView. The
 * one-argument constructor searches from the activity window's decor view. unbind reverses this,
 * clearing fields and listeners, and may run only once.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

public class CZVipOpenActivity_ViewBinding implements Unbinder {
  private CZVipOpenActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View view7f09041a;

  private View view7f09041b;

  private View view7f090190;

  public CZVipOpenActivity_ViewBinding(CZVipOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout lacking one of these ids fails here with an error naming
   * the quoted field, instead of leaving a null view for later.
   */
  public CZVipOpenActivity_ViewBinding(final CZVipOpenActivity target, View source) {
    this.target = target;

    View view;
    target.tipsTV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsTV'", TextView.class);
    target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_vip_product_1, "field 'view_vip_product_1' and method 'onClickProduct1'");
    target.view_vip_product_1 = Utils.castView(view, R.id.view_vip_product_1, "field 'view_vip_product_1'", CZJuShiSetItemView.class);
    view7f09041a = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct1();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_vip_product_2, "field 'view_vip_product_2' and method 'onClickProduct2'");
    target.view_vip_product_2 = Utils.castView(view, R.id.view_vip_product_2, "field 'view_vip_product_2'", CZJuShiSetItemView.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct2();
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.iv_wxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'iv_wxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'll_open_vip' and method 'onClickOpenView'");
    target.ll_open_vip = Utils.castView(view, R.id.ll_open_vip, "field 'll_open_vip'", LinearLayout.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenView();
      }
    });
  }

  @Override
  public void unbind() {
    CZVipOpenActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTV = null;
    target.tv_open_vip = null;
    target.recyclerView = null;
    target.view_vip_product_1 = null;
    target.view_vip_product_2 = null;
    target.view_line = null;
    target.iv_wxpay = null;
    target.ll_open_vip = null;

    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
