/*
 * Uses Butterknife to look up each view that CZZhaoJuActivity declares with @BindView and store it
 * in the matching field, and clears those fields again on unbind. Every lookup is required: a
 * missing id or a wrong view type makes the constructor throw, and the message names the field.
 * The one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set when it runs.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZZhaoJuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private CZZhaoJuActivity target;

  public CZZhaoJuActivity_ViewBinding(CZZhaoJuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Root view for all lookups; the one-argument constructor passes the decor view here.
   */
  public CZZhaoJuActivity_ViewBinding(CZZhaoJuActivity target, View source) {
    this.target = target;

    // Views typed as TextView or RecyclerView go through findRequiredViewAsType, which also checks
    // the type. The row containers and the results section are kept as plain View, so only their
    // presence is checked.
    target.tvPreConfig = Utils.findRequiredViewAsType(source, R.id.tvPreConfig, "field 'tvPreConfig'", TextView.class);
    target.rowSolar = Utils.findRequiredViewAsType(source, R.id.rowSolar, "field 'rowSolar'", TextView.class);
    target.rowGong = Utils.findRequiredViewAsType(source, R.id.rowGong, "field 'rowGong'", TextView.class);
    target.rowGeju = Utils.findRequiredViewAsType(source, R.id.rowGeju, "field 'rowGeju'", TextView.class);
    target.rowTianpan = Utils.findRequiredViewAsType(source, R.id.rowTianpan, "field 'rowTianpan'", TextView.class);
    target.rowDipan = Utils.findRequiredViewAsType(source, R.id.rowDipan, "field 'rowDipan'", TextView.class);
    target.rowMen = Utils.findRequiredViewAsType(source, R.id.rowMen, "field 'rowMen'", TextView.class);
    target.rowXing = Utils.findRequiredViewAsType(source, R.id.rowXing, "field 'rowXing'", TextView.class);
    target.rowShen = Utils.findRequiredViewAsType(source, R.id.rowShen, "field 'rowShen'", TextView.class);
    target.btnStartSearch = Utils.findRequiredViewAsType(source, R.id.btnStartSearch, "field 'btnStartSearch'", TextView.class);
    target.layoutResultsSection = Utils.findRequiredView(source, R.id.layoutResultsSection, "field 'layoutResultsSection'");
    target.rowSolarRow = Utils.findRequiredView(source, R.id.rowSolarRow, "field 'rowSolarRow'");
    target.rowGongRow = Utils.findRequiredView(source, R.id.rowGongRow, "field 'rowGongRow'");
    target.rowGejuRow = Utils.findRequiredView(source, R.id.rowGejuRow, "field 'rowGejuRow'");
    target.rowTianpanRow = Utils.findRequiredView(source, R.id.rowTianpanRow, "field 'rowTianpanRow'");
    target.rowDipanRow = Utils.findRequiredView(source, R.id.rowDipanRow, "field 'rowDipanRow'");
    target.rowMenRow = Utils.findRequiredView(source, R.id.rowMenRow, "field 'rowMenRow'");
    target.rowXingRow = Utils.findRequiredView(source, R.id.rowXingRow, "field 'rowXingRow'");
    target.rowShenRow = Utils.findRequiredView(source, R.id.rowShenRow, "field 'rowShenRow'");
    target.recyclerResults = Utils.findRequiredViewAsType(source, R.id.recyclerResults, "field 'recyclerResults'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CZZhaoJuActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.tvPreConfig = null;
    target.rowSolar = null;
    target.rowGong = null;
    target.rowGeju = null;
    target.rowTianpan = null;
    target.rowDipan = null;
    target.rowMen = null;
    target.rowXing = null;
    target.rowShen = null;
    target.btnStartSearch = null;
    target.layoutResultsSection = null;
    target.rowSolarRow = null;
    target.rowGongRow = null;
    target.rowGejuRow = null;
    target.rowTianpanRow = null;
    target.rowDipanRow = null;
    target.rowMenRow = null;
    target.rowXingRow = null;
    target.rowShenRow = null;
    target.recyclerResults = null;
  }
}
