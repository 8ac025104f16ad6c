/*
 * Wires a CZAiTiShiCiActivity to its layout. The constructor finds each required view by id under
 * a source view, stores it in the activity's fields, and gives five of the views debouncing click
 * listeners that call the activity's handler methods. unbind reverses this: it nulls the
 * activity's fields and detaches every listener through the view references this class keeps.
 * unbind may run only once per instance.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

public class CZAiTiShiCiActivity_ViewBinding implements Unbinder {
  private CZAiTiShiCiActivity target;

  /**
   * These five fields hold the clicked views apart from the activity's own fields, so unbind can
   * still reach them after it nulls the target fields.
   */
  private View duanfakuView;

  private View dayunliunianView;

  private View liuyueView;

  private View anganView;

  private View copyTiShiCiView;

  public CZAiTiShiCiActivity_ViewBinding(CZAiTiShiCiActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CZAiTiShiCiActivity_ViewBinding(final CZAiTiShiCiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text only names the binding in that error message.
    target.tv_sellatec_info_detail = Utils.findRequiredViewAsType(source, R.id.tv_sellatec_info_detail, "field 'tv_sellatec_info_detail'", TextView.class);
    target.et_heshi = Utils.findRequiredViewAsType(source, R.id.et_heshi, "field 'et_heshi'", EditText.class);
    // A view with both a field and a click handler is found once, cast into the field, then reused
    // for the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_duanfaku, "field 'tv_duanfaku' and method 'onClickDuanFaku'");
    target.tv_duanfaku = Utils.castView(view, R.id.tv_duanfaku, "field 'tv_duanfaku'", TextView.class);
    duanfakuView = view;
    // The debouncing wrapper ignores a click that follows another before the main thread
    // re-enables it, so rapid repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDuanFaku(v);
      }
    });
    target.et_duanfa = Utils.findRequiredViewAsType(source, R.id.et_duanfa, "field 'et_duanfa'", EditText.class);
    target.ll_duanfa = Utils.findRequiredViewAsType(source, R.id.ll_duanfa, "field 'll_duanfa'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_xuanpei_dayunliunian, "field 'view_xuanpei_dayunliunian' and method 'onClickxuanpei_dayunliunian'");
    target.view_xuanpei_dayunliunian = Utils.castView(view, R.id.view_xuanpei_dayunliunian, "field 'view_xuanpei_dayunliunian'", CZJuShiSetItemView.class);
    dayunliunianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickxuanpei_dayunliunian(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_xuanpei_liuyue, "field 'view_xuanpei_liuyue' and method 'onClickXuanPeiLiuYue'");
    target.view_xuanpei_liuyue = Utils.castView(view, R.id.view_xuanpei_liuyue, "field 'view_xuanpei_liuyue'", CZJuShiSetItemView.class);
    liuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickXuanPeiLiuYue(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_xuanpei_angan, "field 'view_xuanpei_angan' and method 'onClickxuanpei_angan'");
    target.view_xuanpei_angan = Utils.castView(view, R.id.view_xuanpei_angan, "field 'view_xuanpei_angan'", CZJuShiSetItemView.class);
    anganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickxuanpei_angan(v);
      }
    });
    // tv_fuzhi has no field on the target, so copyTiShiCiView is the only reference used to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'onClickCopyTiShiCi'");
    copyTiShiCiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCopyTiShiCi(v);
      }
    });
  }

  @Override
  public void unbind() {
    CZAiTiShiCiActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sellatec_info_detail = null;
    target.et_heshi = null;
    target.tv_duanfaku = null;
    target.et_duanfa = null;
    target.ll_duanfa = null;
    target.view_xuanpei_dayunliunian = null;
    target.view_xuanpei_liuyue = null;
    target.view_xuanpei_angan = null;

    // Removing the listeners drops the anonymous wrappers, which capture the activity.
    duanfakuView.setOnClickListener(null);
    duanfakuView = null;
    dayunliunianView.setOnClickListener(null);
    dayunliunianView = null;
    liuyueView.setOnClickListener(null);
    liuyueView = null;
    anganView.setOnClickListener(null);
    anganView = null;
    copyTiShiCiView.setOnClickListener(null);
    copyTiShiCiView = null;
  }
}
