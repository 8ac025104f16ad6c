/*
 * Shows the chart for one matched date and lets the user confirm it. initData reads the tag, date
 * and config from the intent, turns on automatic start in the config, and saves it in preferences
 * under a key that is also handed to CZJuShiPanel. The panel then draws the chart for that date.
 * The title bar's right button posts a SolarLabel with the tag and the panel's selected date on
 * the EventBus, then returns RESULT_OK, which makes the search screen close too.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;

import app.sellatec.chart.SellaTecDateUtil;

import sellatec.pairs.SolarLabel;

import menu.MenuClickListener;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import storage.PrefsUtils;

/**
 * 命中日期预览。
 */
public class CZZhaoJuYuLanActivity extends BaseActivity {

    @BindView(R.id.flBg)
    FrameLayout flBg;

    public String tag;
    public CZJuShiPanel previewPanel;

    /**
     * date must not be null, because its time is read directly; the result comes back to the
     * caller under requestCode.
     */
    public static void start(Activity activity, String tag, Date date, CZJuShiConifgEntity config,
                             int requestCode) {
        Intent intent = new Intent(activity, CZZhaoJuYuLanActivity.class);
        intent.putExtra("homeTag", tag);
        intent.putExtra("date", date.getTime());
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return 2131492944;
    }

    @Override
    public void initData() {
        tag = getIntent().getStringExtra("homeTag");
        long t = getIntent().getLongExtra("date", new java.util.Date().getTime());
        Date date = new Date(t);
        CZJuShiConifgEntity config = (CZJuShiConifgEntity) getIntent().getSerializableExtra("config");
        if (config == null) {
            finish();
            return;
        }

        // The config is changed before it is saved, so the saved copy has automatic start turned
        // on.
        config.setStartAutoQiJu(true);
        PrefsUtils.save(this, "CZZhaoJuYuLan_TAG_JUCONFIG", config);

        CZAnLiEntity anli = new CZAnLiEntity();
        anli.setJuTime(SellaTecDateUtil.formatDateTime(date));

        previewPanel = new CZJuShiPanel(
                this,
                flBg,
                "CZZhaoJuYuLan_TAG_JUCONFIG",
                anli,
                getSupportFragmentManager());
        previewPanel.refreshJu(true);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // The menu is wired only when the base class provides a title bar: the left button goes
        // back and the right button confirms.
        if (titleBar != null) {
            titleBar.setRightText(2131756590);
            titleBar.setOnClickMenuListener(new MenuClickListener() {
                @Override
                public void onLeftClick() {
                    onBackPressed();
                }

                @Override
                public void onRightClick() {
                    onPreviewConfirm(CZZhaoJuYuLanActivity.this);
                }
            });
        }
    }

    public static void onPreviewConfirm(CZZhaoJuYuLanActivity activity) {
        activity.confirmAndFinish();
    }

    public final void confirmAndFinish() {
        // The event is posted only when there is a tag, a panel and a selected date; in every case
        // the screen returns RESULT_OK and closes.
        if (tag != null && previewPanel != null && previewPanel.getSelectedDate() != null) {
            EventBus.getDefault().post(new SolarLabel(
                    tag,
                    Solar.fromDate(previewPanel.getSelectedDate())));
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // Undoes the panel's bus registration before the activity is destroyed.
        if (previewPanel != null) {
            previewPanel.unregisterBus();
        }
        super.onDestroy();
    }
}
