/*
 * Binds the activity's list view and its fast-locate index by id, following the ButterKnife
 * Unbinder pattern. The one-argument constructor searches from the window's decor view, and
 * findRequiredViewAsType throws when a view is missing or mistyped.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.listview.ListViewFastLocateView;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.listview.PinnedHeaderListView;

public class CZYuDing1080JuJieActivity_ViewBinding implements Unbinder {
  private CZYuDing1080JuJieActivity target;

  public CZYuDing1080JuJieActivity_ViewBinding(CZYuDing1080JuJieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZYuDing1080JuJieActivity_ViewBinding(CZYuDing1080JuJieActivity target, View source) {
    this.target = target;

    target.lv_select_speakers = Utils.findRequiredViewAsType(source, R.id.lv_select_speakers, "field 'lv_select_speakers'", PinnedHeaderListView.class);
    target.fast_locate_view = Utils.findRequiredViewAsType(source, R.id.fast_locate_view, "field 'fast_locate_view'", ListViewFastLocateView.class);
  }

  /**
   * Clears both fields and the target, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CZYuDing1080JuJieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_select_speakers = null;
    target.fast_locate_view = null;
  }
}
