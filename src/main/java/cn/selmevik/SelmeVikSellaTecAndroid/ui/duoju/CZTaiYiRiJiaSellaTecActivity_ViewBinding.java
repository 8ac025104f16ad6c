/*
 * Connects the chart activity's annotated fields to views in its layout, in the Butter Knife
 * style. The constructor looks up every view by id, checks its type and stores it in the matching
 * field. unbind sets the same fields back to null and detaches the binder from the activity. Any
 * activity method that touches these views must therefore run between binding and unbinding.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

public class CZTaiYiRiJiaSellaTecActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards, and that null is what marks the
     * binder as spent.
     */
    private CZTaiYiRiJiaSellaTecActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public CZTaiYiRiJiaSellaTecActivity_ViewBinding(CZTaiYiRiJiaSellaTecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups run in field order; the first view that is missing or has the wrong type makes
     * Butter Knife's helper throw, and the quoted field name goes into that error message.
     */
    public CZTaiYiRiJiaSellaTecActivity_ViewBinding(CZTaiYiRiJiaSellaTecActivity target, View source) {
        this.target = target;

        target.llDatePick = Utils.findRequiredViewAsType(source, R.id.ll_datePick, "field 'llDatePick'",
                LinearLayout.class);
        target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_dateLabel, "field 'tvDateLabel'",
                TextView.class);
        target.btnNow = Utils.findRequiredViewAsType(source, R.id.btn_now, "field 'btnNow'",
                CZRoundSmallBtnView.class);

        // The eight pillar views: a stem and a branch for each of year, month, day and hour.
        target.tvYjNiangan = Utils.findRequiredViewAsType(source, R.id.tv_yj_niangan, "field 'tvYjNiangan'",
                TextView.class);
        target.tvYjNianzhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_nianzhi, "field 'tvYjNianzhi'",
                TextView.class);
        target.tvYjYuegan = Utils.findRequiredViewAsType(source, R.id.tv_yj_yuegan, "field 'tvYjYuegan'",
                TextView.class);
        target.tvYjYuezhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_yuezhi, "field 'tvYjYuezhi'",
                TextView.class);
        target.tvYjRigan = Utils.findRequiredViewAsType(source, R.id.tv_yj_rigan, "field 'tvYjRigan'",
                TextView.class);
        target.tvYjRizhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_rizhi, "field 'tvYjRizhi'",
                TextView.class);
        target.tvYjShigan = Utils.findRequiredViewAsType(source, R.id.tv_yj_shigan, "field 'tvYjShigan'",
                TextView.class);
        target.tvYjShizhi = Utils.findRequiredViewAsType(source, R.id.tv_yj_shizhi, "field 'tvYjShizhi'",
                TextView.class);

        // The nine star views; fillPalaces reads them by index 0 to 8, so the ids and fields must
        // stay in the same order.
        target.tvStar0 = Utils.findRequiredViewAsType(source, R.id.tv_star_0, "field 'tvStar0'", TextView.class);
        target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star_1, "field 'tvStar1'", TextView.class);
        target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star_2, "field 'tvStar2'", TextView.class);
        target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star_3, "field 'tvStar3'", TextView.class);
        target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star_4, "field 'tvStar4'", TextView.class);
        target.tvStar5 = Utils.findRequiredViewAsType(source, R.id.tv_star_5, "field 'tvStar5'", TextView.class);
        target.tvStar6 = Utils.findRequiredViewAsType(source, R.id.tv_star_6, "field 'tvStar6'", TextView.class);
        target.tvStar7 = Utils.findRequiredViewAsType(source, R.id.tv_star_7, "field 'tvStar7'", TextView.class);
        target.tvStar8 = Utils.findRequiredViewAsType(source, R.id.tv_star_8, "field 'tvStar8'", TextView.class);

        // The nine gate views, indexed the same way as the star views.
        target.tvMen0 = Utils.findRequiredViewAsType(source, R.id.tv_men_0, "field 'tvMen0'", TextView.class);
        target.tvMen1 = Utils.findRequiredViewAsType(source, R.id.tv_men_1, "field 'tvMen1'", TextView.class);
        target.tvMen2 = Utils.findRequiredViewAsType(source, R.id.tv_men_2, "field 'tvMen2'", TextView.class);
        target.tvMen3 = Utils.findRequiredViewAsType(source, R.id.tv_men_3, "field 'tvMen3'", TextView.class);
        target.tvMen4 = Utils.findRequiredViewAsType(source, R.id.tv_men_4, "field 'tvMen4'", TextView.class);
        target.tvMen5 = Utils.findRequiredViewAsType(source, R.id.tv_men_5, "field 'tvMen5'", TextView.class);
        target.tvMen6 = Utils.findRequiredViewAsType(source, R.id.tv_men_6, "field 'tvMen6'", TextView.class);
        target.tvMen7 = Utils.findRequiredViewAsType(source, R.id.tv_men_7, "field 'tvMen7'", TextView.class);
        target.tvMen8 = Utils.findRequiredViewAsType(source, R.id.tv_men_8, "field 'tvMen8'", TextView.class);
    }

    @Override
    public void unbind() {
        CZTaiYiRiJiaSellaTecActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its reference before clearing the fields, so even a partly finished
        // unbind cannot be repeated.
        this.target = null;

        // After this point, calls such as updateViews on this activity would hit null views.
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

        target.tvStar0 = null;
        target.tvStar1 = null;
        target.tvStar2 = null;
        target.tvStar3 = null;
        target.tvStar4 = null;
        target.tvStar5 = null;
        target.tvStar6 = null;
        target.tvStar7 = null;
        target.tvStar8 = null;

        target.tvMen0 = null;
        target.tvMen1 = null;
        target.tvMen2 = null;
        target.tvMen3 = null;
        target.tvMen4 = null;
        target.tvMen5 = null;
        target.tvMen6 = null;
        target.tvMen7 = null;
        target.tvMen8 = null;
    }
}
