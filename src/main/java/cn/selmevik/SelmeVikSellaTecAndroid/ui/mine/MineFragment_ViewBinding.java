/*
 * Wires MineFragment to its inflated layout. The constructor looks up seven views by id, stores
 * five of them in the fragment's TextView fields, and gives each view a debounced click listener
 * that calls the matching fragment handler. Every view is also kept in a private field so unbind
 * can detach its listener later. unbind clears the fragment's fields and all seven listeners; it
 * can succeed once only, and a second call throws IllegalStateException.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and then serves as the already-unbound marker.
     */
    private MineFragment target;

    /**
     * These references exist only so unbind can remove the listeners; the fragment itself never
     * reads them.
     */
    private View viewShiYongShuoMing;
    private View viewFanKui;
    private View viewAbout;
    private View viewAccount;
    private View viewOpenVip;
    private View viewLiZhenRecommend;
    private View viewWidgetSettings;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredView throws, with this text naming the field and method, if the layout lacks
        // the id. A layout change that drops one of these views therefore fails at bind time, not
        // on a later click.
        View view = Utils.findRequiredView(source, R.id.tv_shiyongshuomingChangjianwenti, "field 'tvShiyongshuomingChangjianwenti' and method 'onClickShiYongShuoMing'");
        target.tvShiyongshuomingChangjianwenti = Utils.castView(view, R.id.tv_shiyongshuomingChangjianwenti, "field 'tvShiyongshuomingChangjianwenti'", TextView.class);
        viewShiYongShuoMing = view;
        // The debounce flag is shared by every DebouncingOnClickListener, so a quick second tap on
        // any bound view is dropped until the main thread runs again. This keeps a double tap from
        // opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShiYongShuoMing();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fankui, "field 'tvFankui' and method 'onClickFanKui'");
        target.tvFankui = Utils.castView(view, R.id.tv_fankui, "field 'tvFankui'", TextView.class);
        viewFanKui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFanKui();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClickAbout'");
        target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClickLogin'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        viewAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onClickOpenVip'");
        target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
        viewOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOpenVip();
            }
        });
        // This view and the widget-settings view have click handlers but no field in the fragment,
        // so only this binding holds them.
        view = Utils.findRequiredView(source, R.id.rl_lizhen_recommend, "method 'onClickLiZhenRecommend'");
        viewLiZhenRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLiZhenRecommend();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_widget_chart, "method 'openWidgetSettings'");
        viewWidgetSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openWidgetSettings();
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest means a repeated call hits the exception above instead
        // of failing on null views.
        this.target = null;
        target.tvShiyongshuomingChangjianwenti = null;
        target.tvFankui = null;
        target.tvAbout = null;
        target.tvAccount = null;
        target.tvOpenVip = null;
        // Removing each listener drops the fragment reference its anonymous class holds through
        // target.
        this.viewShiYongShuoMing.setOnClickListener(null);
        this.viewShiYongShuoMing = null;
        this.viewFanKui.setOnClickListener(null);
        this.viewFanKui = null;
        this.viewAbout.setOnClickListener(null);
        this.viewAbout = null;
        this.viewAccount.setOnClickListener(null);
        this.viewAccount = null;
        this.viewOpenVip.setOnClickListener(null);
        this.viewOpenVip = null;
        this.viewLiZhenRecommend.setOnClickListener(null);
        this.viewLiZhenRecommend = null;
        this.viewWidgetSettings.setOnClickListener(null);
        this.viewWidgetSettings = null;
    }
}
