/*
 * Places a SellaTecJuShiCard in the fl_bg container of the activity_sellatec_xuankong layout,
 * calls refreshJu on it, and calls unregisterBus on it in onDestroy.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.widget.FrameLayout;

import butterknife.BindView;

import app.home.sellatec.SellaTecJuShiCard;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;

public class CZSellaTecTaoXuanKongActivity extends BaseActivity {

    @BindView(R.id.fl_bg) FrameLayout flBg;

    public SellaTecJuShiCard panel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sellatec_xuankong;
    }

    @Override
    public void initData() {
        // panel is assigned only in onViewsReady, so this call needs onViewsReady to have run
        // first.
        panel.refreshJu(true);
    }

    @Override
    public void onViewsReady() {
        panel = new SellaTecJuShiCard(this, flBg, getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        if (panel != null) {
            panel.unregisterBus();
        }
        super.onDestroy();
    }
}
