/*
 * Connects each view field of CZShanXiangSellaTecActivity to the view with the matching id, and
 * clears those fields again. The constructors assign each field by looking up a required view of
 * the given type under a root view. unbind sets all fourteen fields to null and drops the activity
 * reference, so it can run only once per binding.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;

public class CZShanXiangSellaTecActivity_ViewBinding implements Unbinder {
  private CZShanXiangSellaTecActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public CZShanXiangSellaTecActivity_ViewBinding(CZShanXiangSellaTecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZShanXiangSellaTecActivity_ViewBinding(CZShanXiangSellaTecActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all fourteen views.
    target.clInputCard = Utils.findRequiredViewAsType(source, R.id.cl_input_card, "field 'clInputCard'", ConstraintLayout.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.llInputHeader = Utils.findRequiredViewAsType(source, R.id.ll_input_header, "field 'llInputHeader'", LinearLayout.class);
    target.ivInputArrow = Utils.findRequiredViewAsType(source, R.id.iv_input_arrow, "field 'ivInputArrow'", androidx.appcompat.widget.AppCompatImageView.class);
    target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'llInputContent'", LinearLayout.class);

    target.llPickShanXiang = Utils.findRequiredViewAsType(source, R.id.ll_pick_shanxiang, "field 'llPickShanXiang'", LinearLayout.class);
    target.tvShanXiangValue = Utils.findRequiredViewAsType(source, R.id.tv_shanxiang_value, "field 'tvShanXiangValue'", TextView.class);
    target.llPickYear = Utils.findRequiredViewAsType(source, R.id.ll_pick_year, "field 'llPickYear'", LinearLayout.class);
    target.tvYearValue = Utils.findRequiredViewAsType(source, R.id.tv_year_value, "field 'tvYearValue'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);

    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvResultLine1 = Utils.findRequiredViewAsType(source, R.id.tv_result_line1, "field 'tvResultLine1'", TextView.class);
    target.tvResultLine2 = Utils.findRequiredViewAsType(source, R.id.tv_result_line2, "field 'tvResultLine2'", TextView.class);
    target.viewGong = Utils.findRequiredViewAsType(source, R.id.view_gong, "field 'viewGong'", CZJuShiGongDatasShowView.class);
  }

  @Override
  public void unbind() {
    CZShanXiangSellaTecActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; any later use of them from the activity will see
    // null.
    target.clInputCard = null;
    target.tvInputTitle = null;
    target.llInputHeader = null;
    target.ivInputArrow = null;
    target.llInputContent = null;

    target.llPickShanXiang = null;
    target.tvShanXiangValue = null;
    target.llPickYear = null;
    target.tvYearValue = null;
    target.btnStart = null;

    target.llResult = null;
    target.tvResultLine1 = null;
    target.tvResultLine2 = null;
    target.viewGong = null;
  }
}
