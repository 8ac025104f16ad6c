/*
 * Wires the seven menu text views of a CZMoreSellaTecFragment to its click handlers and detaches
 * them again. The constructor looks up each id with findRequiredView, which throws if the id is
 * absent. It keeps each view in its own field and installs a DebouncingOnClickListener that
 * forwards to the matching target method. unbind removes every listener and drops every view
 * reference, after which a second unbind throws IllegalStateException.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZMoreSellaTecFragment_ViewBinding implements Unbinder {
  private CZMoreSellaTecFragment target;

  /**
   * Each wired view gets its own field, kept only so that unbind can reach the same view again to
   * clear its listener.
   */
  private View view7f09036f;

  private View view7f0903d6;

  private View view7f090385;

  private View view7f0903aa;

  private View view7f090392;

  private View view7f090357;

  private View view7f0903ab;

  /**
   * target is declared final because every anonymous listener below captures it to forward the
   * click.
   */
  public CZMoreSellaTecFragment_ViewBinding(final CZMoreSellaTecFragment target, View source) {
    this.target = target;

    // One local is reused for all seven lookups. Each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_nianjia, "method 'onClickNianJia'");
    view7f09036f = view;
    // doClick is the callback of ButterKnife's DebouncingOnClickListener, and this one forwards
    // straight to the fragment handler with no check of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNianJia();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuejia, "method 'onClickYueJia'");
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYueJia();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rijia, "method 'onClickRiJia'");
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRiJia();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taiyirijia, "method 'onClickTaiYiRiJia'");
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTaiYiRiJia();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shanxiang, "method 'onClickShanXiang'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShanXiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luopan, "method 'onClickLuoPan'");
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLuoPan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tao_xuankong, "method 'onClickTaoXuanKong'");
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTaoXuanKong();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first so that any later unbind fails fast. Setting each listener to null
    // then stops the views from holding references back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
  }
}
