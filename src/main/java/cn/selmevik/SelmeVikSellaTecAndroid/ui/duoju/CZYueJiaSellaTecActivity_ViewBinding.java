/*
 * Fills each view field of CZYueJiaSellaTecActivity by looking up its id under a root view and
 * checking it against the field's declared type, and clears them all again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root, so the whole window
 * is searched. Bind once, then call unbind once; the activity's view fields are null afterwards.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZYueJiaZhiNianYueJiuXingView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

public class CZYueJiaSellaTecActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CZYueJiaSellaTecActivity target;

  /**
   * Searches the whole window's view tree, so the layout must already be set on the activity.
   */
  public CZYueJiaSellaTecActivity_ViewBinding(CZYueJiaSellaTecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong type. The quoted field name
   * is used in that error message, so a layout change that drops an id fails here instead of
   * later.
   */
  public CZYueJiaSellaTecActivity_ViewBinding(CZYueJiaSellaTecActivity target, View source) {
    this.target = target;

    target.llDatePick = Utils.findRequiredViewAsType(source, R.id.llDatePick, "field 'llDatePick'", LinearLayout.class);
    target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.tvDateLabel, "field 'tvDateLabel'", TextView.class);
    target.btnNow = Utils.findRequiredViewAsType(source, R.id.btnNow, "field 'btnNow'", CZRoundSmallBtnView.class);
    target.tvYjNiangan = Utils.findRequiredViewAsType(source, R.id.tvYjNiangan, "field 'tvYjNiangan'", TextView.class);
    target.tvYjNianzhi = Utils.findRequiredViewAsType(source, R.id.tvYjNianzhi, "field 'tvYjNianzhi'", TextView.class);
    target.tvYjYuegan = Utils.findRequiredViewAsType(source, R.id.tvYjYuegan, "field 'tvYjYuegan'", TextView.class);
    target.tvYjYuezhi = Utils.findRequiredViewAsType(source, R.id.tvYjYuezhi, "field 'tvYjYuezhi'", TextView.class);
    target.tvYjRigan = Utils.findRequiredViewAsType(source, R.id.tvYjRigan, "field 'tvYjRigan'", TextView.class);
    target.tvYjRizhi = Utils.findRequiredViewAsType(source, R.id.tvYjRizhi, "field 'tvYjRizhi'", TextView.class);
    target.tvYjShigan = Utils.findRequiredViewAsType(source, R.id.tvYjShigan, "field 'tvYjShigan'", TextView.class);
    target.tvYjShizhi = Utils.findRequiredViewAsType(source, R.id.tvYjShizhi, "field 'tvYjShizhi'", TextView.class);
    target.tvJuDun = Utils.findRequiredViewAsType(source, R.id.tvJuDun, "field 'tvJuDun'", TextView.class);
    target.tvJuXun = Utils.findRequiredViewAsType(source, R.id.tvJuXun, "field 'tvJuXun'", TextView.class);
    target.tvJuZhifu = Utils.findRequiredViewAsType(source, R.id.tvJuZhifu, "field 'tvJuZhifu'", TextView.class);
    target.tvJuZhishi = Utils.findRequiredViewAsType(source, R.id.tvJuZhishi, "field 'tvJuZhishi'", TextView.class);
    target.viewGong = Utils.findRequiredViewAsType(source, R.id.viewGong, "field 'viewGong'", CZJuShiGongDatasShowView.class);
    target.viewYuejiaJiuxing = Utils.findRequiredViewAsType(source, R.id.viewYuejiaJiuxing, "field 'viewYuejiaJiuxing'", CZYueJiaZhiNianYueJiuXingView.class);
  }

  @Override
  public void unbind() {
    CZYueJiaSellaTecActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even a partly done unbind cannot run twice.
    this.target = null;

    // Drops every view reference the activity holds. Methods such as updateViews or bindBaZi would
    // then hit null fields, so they must not run after unbind.
    target.llDatePick = null;
    target.tvDateLabel = null;
    target.btnNow = null;
    target.tvYjNiangan = null;
    target.tvYjNianzhi = null;
    target.tvYjYuegan = null;
    target.tvYjYuezhi = null;
    target.tvYjRigan = null;
    target.tvYjRizhi = null;
    target.tvYjShigan = null;
    target.tvYjShizhi = null;
    target.tvJuDun = null;
    target.tvJuXun = null;
    target.tvJuZhifu = null;
    target.tvJuZhishi = null;
    target.viewGong = null;
    target.viewYuejiaJiuxing = null;
  }
}
