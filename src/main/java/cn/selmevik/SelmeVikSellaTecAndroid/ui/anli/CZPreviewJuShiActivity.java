/*
 * Shows only the chart panel for a case handed over by start, with no list, menu or network calls.
 * initData closes the screen when no case is passed, and otherwise picks the panel class from the
 * ifMingYunJu extra with the same three-way choice as the details screen, then draws it. The
 * panel's bus registration is dropped in onDestroy.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZTaoBaZiJuShiView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSaveJuShiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;

import app.home.sellatec.JuShiPanelView;

import java.util.Date;

public class CZPreviewJuShiActivity extends BaseActivity {
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;

    /**
     * Puts config, time text, case, code and date into the intent; the code is an Integer, so it
     * may be null.
     */
    public static void start(Context context, CZJuShiConifgEntity config, String timeShow, CZAnLiEntity entity, Date dateUse, Integer ifMingYunJu) {
        Intent intent = new Intent(context, CZPreviewJuShiActivity.class);
        intent.putExtra("config", config);
        intent.putExtra("anLiEntity", entity);
        intent.putExtra("timeShow", timeShow);
        intent.putExtra("ifMingYunJu", ifMingYunJu);
        intent.putExtra("dateUse", dateUse);

        context.startActivity(intent);
    }

    public CZAnLiEntity entity;
    public CZJuShiPanel widget;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cz_preview_ju_shi;
    }

    @Override
    public void initData() {
        entity = (CZAnLiEntity) getIntent().getSerializableExtra("anLiEntity");
        if (entity == null) {
            finish();
            return;
        }

        // Reads the code as an int, with 0 when the extra is absent; a code matching neither the
        // male nor the female value falls to CZJuShiPanel.
        int index = getIntent().getIntExtra("ifMingYunJu", 0);
        if (index == CZSaveJuShiActivity.genderMaleCode) {
            widget = new JuShiPanelView(this, fl_bg, "AnLiDetails_JUCONFIG", entity, getSupportFragmentManager());
        } else if (index == CZSaveJuShiActivity.genderFemaleCode){
            widget = new CZTaoBaZiJuShiView(this, fl_bg, "AnLiDetails_JUCONFIG", entity, getSupportFragmentManager());
        } else {
            widget = new CZJuShiPanel(this, fl_bg, "AnLiDetails_JUCONFIG", entity, getSupportFragmentManager());
        }

        widget.refreshJu(true);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void onDestroy() {
        if (widget != null) {
            // widget stays null if initData finished early, hence the check.
            widget.unregisterBus();
        }
        super.onDestroy();
    }
}
