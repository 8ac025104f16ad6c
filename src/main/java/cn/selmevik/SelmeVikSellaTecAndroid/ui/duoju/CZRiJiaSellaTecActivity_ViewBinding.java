/*
 * Binds the sixteen @BindView fields of CZRiJiaSellaTecActivity and later releases them. The
 * constructor looks up each view by id under the source view and assigns it to the matching
 * activity field. The description string passed with each lookup names that field, and
 * Butterknife's Utils uses it in the error it throws if the view is missing or of the wrong class.
 * unbind hands the target back exactly once, nulling every field it set.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

public class CZRiJiaSellaTecActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until unbind.
     */
    private CZRiJiaSellaTecActivity target;

    public CZRiJiaSellaTecActivity_ViewBinding(CZRiJiaSellaTecActivity target) {
        // Uses the window's decor view as the search root, so the lookups only find views once the
        // activity layout has been inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    public CZRiJiaSellaTecActivity_ViewBinding(CZRiJiaSellaTecActivity target, View source) {
        this.target = target;

        // Each lookup must succeed, or construction fails. A partly bound activity never results.
        target.llDatePick = Utils.findRequiredViewAsType(source, R.id.ll_date_pick, "field 'llDatePick'", LinearLayout.class);
        target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_date_label, "field 'tvDateLabel'", TextView.class);
        target.btnNow = Utils.findRequiredViewAsType(source, R.id.btn_now, "field 'btnNow'", CZRoundSmallBtnView.class);
        target.tvYjNiangan = Utils.findRequiredViewAsType(source, R.id.tv_yj_niangan, "field 'tvYjNiangan'", TextView.class);
        target.tvYjNianzhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_nianzhi, "field 'tvYjNianzhi'", TextView.class);
        target.tvYjYuegan = Utils.findRequiredViewAsType(source, R.id.tv_yj_yuegan, "field 'tvYjYuegan'", TextView.class);
        target.tvYjYuezhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_yuezhi, "field 'tvYjYuezhi'", TextView.class);
        target.tvYjRigan = Utils.findRequiredViewAsType(source, R.id.tv_yj_rigan, "field 'tvYjRigan'", TextView.class);
        target.tvYjRizhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_rizhi, "field 'tvYjRizhi'", TextView.class);
        target.tvYjShigan = Utils.findRequiredViewAsType(source, R.id.tv_yj_shigan, "field 'tvYjShigan'", TextView.class);
        target.tvYjShizhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_shizhi, "field 'tvYjShizhi'", TextView.class);
        target.tvJuDun = Utils.findRequiredViewAsType(source, R.id.tv_ju_dun, "field 'tvJuDun'", TextView.class);
        target.tvJuXun = Utils.findRequiredViewAsType(source, R.id.tv_ju_xun, "field 'tvJuXun'", TextView.class);
        target.tvJuZhifu = Utils.findRequiredViewAsType(source, R.id.tv_ju_zhifu, "field 'tvJuZhifu'", TextView.class);
        target.tvJuZhishi = Utils.findRequiredViewAsType(source, R.id.tv_ju_zhishi, "field 'tvJuZhishi'", TextView.class);
        target.viewGong = Utils.findRequiredViewAsType(source, R.id.view_gong, "field 'viewGong'", CZJuShiGongDatasShowView.class);
    }

    @Override
    public void unbind() {
        CZRiJiaSellaTecActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binder marks itself unbound before the
        // fields are touched.
        this.target = null;

        // Nulling the fields lets the view hierarchy be released. Any later activity code that
        // touches these fields would see null.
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
    }
}
