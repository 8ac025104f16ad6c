/*
 * Settings page for the home-screen chart widget: it sets the page title and opens the chart
 * setting screen from one button, starting from the config the widget itself reads.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.qimenwidget;

import android.view.View;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZJuShiSetActivity;

public class CZSellaTecWidgetActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_qi_men_widget;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        titleBar.setTitleText(getString(R.string.settings_widget_chart));
        findViewById(R.id.tv_open_config).setOnClickListener(v -> openJuShiSetting(v));
    }

    /**
     * Settings saved under this key trigger the widget's preference listener, once it is
     * registered, and so cause a redraw.
     */
    private void openJuShiSetting(View view) {
        CZJuShiConifgEntity config = CZSellaTecWidget.loadJuShiConfig(this);
        // Starts from the config with defaults filled in, and saves under the key CZSellaTecWidget
        // loads and watches.
        CZJuShiSetActivity.start(this, config, getString(R.string.type_setting_title), "HomeFragment_JUCONFIG");
    }
}
