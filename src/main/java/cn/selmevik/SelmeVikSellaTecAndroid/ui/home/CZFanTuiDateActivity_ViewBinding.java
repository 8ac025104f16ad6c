/*
 * Binds CZFanTuiDateActivity's picker view and result list from the source view, and gives the
 * start button a debouncing click listener that calls onClickStartFanTui. unbind nulls those
 * fields, detaches the listener and throws if called a second time.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZSelectBaZiView;

public class CZFanTuiDateActivity_ViewBinding implements Unbinder {
  private CZFanTuiDateActivity target;

  private View startFanTuiView;

  public CZFanTuiDateActivity_ViewBinding(CZFanTuiDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZFanTuiDateActivity_ViewBinding(final CZFanTuiDateActivity target, View source) {
    this.target = target;

    View view;
    target.mSelectBaZiView = Utils.findRequiredViewAsType(source, R.id.mSelectBaZiView, "field 'mSelectBaZiView'", CZSelectBaZiView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The start button has no field here, so startFanTuiView is the only reference unbind uses to
    // detach its listener. Clicks reach the handler only while the activity keeps the button
    // enabled.
    view = Utils.findRequiredView(source, R.id.start_status_button, "method 'onClickStartFanTui'");
    startFanTuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStartFanTui(v);
      }
    });
  }

  @Override
  public void unbind() {
    CZFanTuiDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectBaZiView = null;
    target.recyclerView = null;

    startFanTuiView.setOnClickListener(null);
    startFanTuiView = null;
  }
}
