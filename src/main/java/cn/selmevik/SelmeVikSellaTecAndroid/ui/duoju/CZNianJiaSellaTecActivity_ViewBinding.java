/*
 * Binds the six views of a CZNianJiaSellaTecActivity, either from the window's decor view or from
 * a given root, and nulls them again on unbind. Every lookup uses findRequiredViewAsType, so a
 * missing id or a view of the wrong type makes the constructor throw instead of leaving a field
 * null. unbind can run once; after that target is null and a repeat call throws
 * IllegalStateException.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZNianJiaYunNianJiuXingView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

public class CZNianJiaSellaTecActivity_ViewBinding implements Unbinder {
  private CZNianJiaSellaTecActivity target;

  public CZNianJiaSellaTecActivity_ViewBinding(CZNianJiaSellaTecActivity target) {
    // This form searches the activity's whole window, so the layout must already be set on the
    // activity when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public CZNianJiaSellaTecActivity_ViewBinding(CZNianJiaSellaTecActivity target, View source) {
    this.target = target;

    target.llYearPick = Utils.findRequiredViewAsType(source, R.id.llYearPick, "field 'llYearPick'", LinearLayout.class);
    target.tvYearLabel = Utils.findRequiredViewAsType(source, R.id.tvYearLabel, "field 'tvYearLabel'", TextView.class);
    target.tvThisYear = Utils.findRequiredViewAsType(source, R.id.tvThisYear, "field 'tvThisYear'", CZRoundSmallBtnView.class);
    target.tvJuSummary = Utils.findRequiredViewAsType(source, R.id.tvJuSummary, "field 'tvJuSummary'", TextView.class);
    target.viewGong = Utils.findRequiredViewAsType(source, R.id.viewGong, "field 'viewGong'", CZJuShiGongDatasShowView.class);
    target.viewYunNianJiuxing = Utils.findRequiredViewAsType(source, R.id.viewYunNianJiuxing, "field 'viewYunNianJiuxing'", CZNianJiaYunNianJiuXingView.class);
  }

  @Override
  public void unbind() {
    CZNianJiaSellaTecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYearPick = null;
    target.tvYearLabel = null;
    target.tvThisYear = null;
    target.tvJuSummary = null;
    target.viewGong = null;
    target.viewYunNianJiuxing = null;
  }
}
