/*
 * Shows an editing screen for a CZJuShiConifgEntity passed in through the launching intent,
 * mirrors its fields onto CZJuShiSetItemView rows, and writes each row click straight back into
 * that entity. start packs the entity, a title and an EventBus tag into extras; onViewsReady
 * unpacks them, looks up every row and sets each row's selection from the entity. Toggle rows flip
 * their view first and then copy the view state into the entity, while single-choice groups set
 * the entity field first and then redraw the whole group through an update method. The theme is
 * held as two independent row groups, a color pair and four layouts, which applyTheme combines
 * into one juShiTheme value. The edited entity leaves the screen only when the title bar's right
 * button returns it as the activity result and posts it with the tag on the default EventBus.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import app.channel.AppHelper;
import app.home.sellatec.VipGate;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;
import menu.MenuClickListener;
import sellatec.pairs.JuShiConfigPair;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CZJuShiSetActivity extends BaseActivity {

    /**
     * Returns the entity currently being edited, the same field the click handlers mutate, so the
     * save path in onRightClick sends the latest state rather than the state at launch.
     */
    public static CZJuShiConifgEntity getConfig(CZJuShiSetActivity activity) {
        return activity.config;
    }

    /**
     * The extra keys written here must match the ones read in onViewsReady. A null title falls
     * back to a default string there, but the config extra is required, because its fields are
     * read later without a null check.
     */
    public static void start(Context context, CZJuShiConifgEntity config, String title, String configEventBusTag) {
        Intent intent = new Intent(context, CZJuShiSetActivity.class);
        intent.putExtra("config", config);
        intent.putExtra("title", title);
        intent.putExtra("configTag", configEventBusTag);
        context.startActivity(intent);
    }

    /**
     * Assigned from the intent in onViewsReady and mutated in place by every click handler, so no
     * handler or update method may run before that assignment.
     */
    public CZJuShiConifgEntity config;
    public String title;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_czju_shi_set;
    }

    @Override
    public void initData() {

    }

    /**
     * Row views, assigned by the lookups in onViewsReady; every update method and handler
     * dereferences them directly, so they must be looked up before any of those run.
     */
    public CZJuShiSetItemView themeJingDianItem;
    public CZJuShiSetItemView themeChuanRenItem;
    public CZJuShiSetItemView themeYinPanItem;
    public CZJuShiSetItemView themeYinPanTianMenDiHuItem;
    public CZJuShiSetItemView themeHeiLanItem;
    public CZJuShiSetItemView themeWuXingItem;
    public CZJuShiSetItemView show12ZhangShengItem;
    public CZJuShiSetItemView poMuXingShowRedItem;
    public CZJuShiSetItemView diPanBaShenItem;
    public CZJuShiSetItemView zaoWanZiShiItem;
    public CZJuShiSetItemView feiPanUseZhongMenItem;
    public CZJuShiSetItemView feiPanZhiFuZhaoYiItem;
    public CZJuShiSetItemView kuoNangTianPanGanZiFeiItem;
    public CZJuShiSetItemView xingMenShenJianHuaItem;
    public CZJuShiSetItemView zhiRun9TianItem;
    public CZJuShiSetItemView zhiRun8TianItem;
    public CZJuShiSetItemView showGongShuNeiWaiItem;
    public CZJuShiSetItemView startAutoQiJuItem;
    public CZJuShiSetItemView menZhengWuXingWangShuaiItem;
    public CZJuShiSetItemView menBaJieWangShuaiItem;
    public CZJuShiSetItemView menPoZhiHeXiangYiItem;
    public CZJuShiSetItemView gongBaJieWangShuaiItem;
    public CZJuShiSetItemView siWeiGongYinYang12Item;
    public CZJuShiSetItemView anGanFeiBuItem;
    public CZJuShiSetItemView anGanFeiBu2Item;
    public CZJuShiSetItemView anGanBaMenItem;
    public CZJuShiSetItemView anGanZhuanBuItem;
    public CZJuShiSetItemView anGanFeiPanGanZhiItem;
    public CZJuShiSetItemView jiGongKun2GongItem;
    public CZJuShiSetItemView jiGongYang8Yin2Item;
    public CZJuShiSetItemView symbolDefaultItem;
    public CZJuShiSetItemView symbolTapItem;


    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // The entity comes from the same "config" key that start writes; if the key is absent,
        // config is null and the theme check further down throws.
        config = (CZJuShiConifgEntity) getIntent().getSerializableExtra("config");
        title = getIntent().getStringExtra("title");
        final String configTag = getIntent().getStringExtra("configTag");
        if (title != null) {
            titleBar.setTitleText(title);
        } else {
            titleBar.setTitleText(getString(R.string.title_activity_czju_shi_set));
        }
        // The left button finishes without setting a result, so the caller gets the default
        // canceled result and no event is posted. The right button both returns the entity and
        // posts it paired with configTag, so a caller can receive it in onActivityResult or
        // through an EventBus subscriber that filters on the tag.
        titleBar.setOnClickMenuListener(new MenuClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent();
                intent.putExtra("config", getConfig(CZJuShiSetActivity.this));
                setResult(Activity.RESULT_OK, intent);
                EventBus.getDefault().post(new JuShiConfigPair(configTag, getConfig(CZJuShiSetActivity.this)));
                finish();
            }
        });
        // These lookups must come before the update calls and setSelect calls below, which would
        // otherwise run on null fields.
        themeJingDianItem = findViewById(R.id.theme_jingdian);
        themeChuanRenItem = findViewById(R.id.theme_chuanren);
        themeYinPanItem = findViewById(R.id.theme_yinpan);
        themeYinPanTianMenDiHuItem = findViewById(R.id.theme_yinpan_tianmendihu);
        themeHeiLanItem = findViewById(R.id.theme_heilan);
        themeWuXingItem = findViewById(R.id.theme_wuxing);
        show12ZhangShengItem = findViewById(R.id.show_12zhangsheng);
        poMuXingShowRedItem = findViewById(R.id.pomuxing_show_red);
        diPanBaShenItem = findViewById(R.id.show_dipanbashen);
        zaoWanZiShiItem = findViewById(R.id.zaowanziti);
        feiPanUseZhongMenItem = findViewById(R.id.feipan_usezhongmen);
        feiPanZhiFuZhaoYiItem = findViewById(R.id.feipan_zhifuzhaoyi);
        kuoNangTianPanGanZiFeiItem = findViewById(R.id.show_kuonangtianpanganzifei);
        xingMenShenJianHuaItem = findViewById(R.id.show_xingmenshenjianhua);
        zhiRun9TianItem = findViewById(R.id.zhirun_9tian);
        zhiRun8TianItem = findViewById(R.id.zhirun_8tian);
        showGongShuNeiWaiItem = findViewById(R.id.show_gongshuneiwai);
        startAutoQiJuItem = findViewById(R.id.auto_start_qiju);
        menZhengWuXingWangShuaiItem = findViewById(R.id.menzhengwuxingwangshuai);
        menBaJieWangShuaiItem = findViewById(R.id.menbajiewangshuai);
        menPoZhiHeXiangYiItem = findViewById(R.id.menpozhihexiangyi);
        gongBaJieWangShuaiItem = findViewById(R.id.gongbajiewangshuai);
        siWeiGongYinYang12Item = findViewById(R.id.siweigong_yinyangsheng12zhang);
        anGanFeiBuItem = findViewById(R.id.agpf_feibu);
        anGanFeiBu2Item = findViewById(R.id.agpf_feibu2);
        anGanBaMenItem = findViewById(R.id.agpf_bamen);
        anGanZhuanBuItem = findViewById(R.id.agpf_zhuanbu);
        anGanFeiPanGanZhiItem = findViewById(R.id.agpf_feipangangzhi);
        jiGongKun2GongItem = findViewById(R.id.jgfs_kun2gong);
        jiGongYang8Yin2Item = findViewById(R.id.jgfs_yang8yin2);
        symbolDefaultItem = findViewById(R.id.symbol_action_default);
        symbolTapItem = findViewById(R.id.symbol_action_tap);

        // When AppHelper.isAppStore is true, the theme_custom_area view is set to GONE; the rows
        // inside it still receive their state below.
        if (AppHelper.isAppStore(this)) {
            findViewById(R.id.theme_custom_area).setVisibility(View.GONE);
        }

        updateAnGanPaiFa();
        updateJiGongType();

        // Clears all four layout rows so that exactly one is selected once themeSelect is chosen
        // and set below.
        themeJingDianItem.setSelect(false);
        themeChuanRenItem.setSelect(false);
        themeYinPanItem.setSelect(false);
        themeYinPanTianMenDiHuItem.setSelect(false);

        CZJuShiSetItemView themeSelect;
        // Splits juShiTheme into a color row and a layout row. The four values tested here select
        // WuXing; any other value, null included, selects HeiLan. In the HeiLan branch the
        // fallback is the YinPan layout: YINPANHEILAN, for example, fails all three checks,
        // selects themeYinPanItem, and applyTheme maps that back to YINPANHEILAN.
        if (config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.WUXING ||
                config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.SHIJIAWUXINGCHUANREN ||
                config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.YINPANWUXING ||
                config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.YINPANTIANMENDIHUWUXING
        ) {
            themeWuXingItem.setSelect(true);
            themeHeiLanItem.setSelect(false);
            if (config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.WUXING) {
                themeSelect = themeJingDianItem;
            } else if (config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.SHIJIAWUXINGCHUANREN) {
                themeSelect = themeChuanRenItem;
            } else if (config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.YINPANWUXING) {
                themeSelect = themeYinPanItem;
            } else {
                // Only YINPANTIANMENDIHUWUXING reaches this branch, because the outer test admits
                // four values and three of them are matched above.
                themeSelect = themeYinPanTianMenDiHuItem;
            }
        } else {
            themeWuXingItem.setSelect(false);
            themeHeiLanItem.setSelect(true);
            if (config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.JINGDIAN) {
                themeSelect = themeJingDianItem;
            } else if (config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.SHIJIAHEILANCHUANREN) {
                themeSelect = themeChuanRenItem;
            } else if (config.juShiTheme == CZJuShiConifgEntity.CZQMJuShiTheme.YINPANTIANMENDIHUHEILAN) {
                themeSelect = themeYinPanTianMenDiHuItem;
            } else {
                themeSelect = themeYinPanItem;
            }
        }
        themeSelect.setSelect(true);
        show12ZhangShengItem.setSelect(config.show12ZhangSheng);
        poMuXingShowRedItem.setSelect(config.poMuXingShowRed);
        showGongShuNeiWaiItem.setSelect(config.showGongShuNeiWai);
        diPanBaShenItem.setSelect(config.showDiPanBaShen);
        zaoWanZiShiItem.setSelect(config.useZaoWanZiShi);
        feiPanUseZhongMenItem.setSelect(config.feiPanUseZhongMen);
        feiPanZhiFuZhaoYiItem.setSelect(config.feiPanZhiFuZhaoYi);
        kuoNangTianPanGanZiFeiItem.setSelect(config.kuoNangTianPanGanZiFei);
        xingMenShenJianHuaItem.setSelect(config.xingMenShenJianHua);
        // Any day count other than 9 shows the 8 row as selected. For example, a stored 10
        // displays as 8 but stays 10 in the entity until one of the two rows is clicked. The next
        // line relies on isSelected reflecting the setSelect call just made, as the toggle
        // handlers also do.
        zhiRun9TianItem.setSelect(config.zhiRunTianShu == 9);
        zhiRun8TianItem.setSelect(!zhiRun9TianItem.isSelected());
        startAutoQiJuItem.setSelect(config.startAutoQiJu);
        // Redraws the group from the entity; if menGongWangShuaiType is outside 0 to 2, none of
        // the three rows is selected.
        updateMenGongWangShuai();
        gongBaJieWangShuaiItem.setSelect(config.gongUseBaJieWangShuai);
        siWeiGongYinYang12Item.setSelect(config.siWeiGong12ZhangShengYinYangTag);
        updateSymbolAction();
    }

    /**
     * Forces xingMenShenJianHua on for the two YinPan layouts; when it is already on, nothing
     * changes and no toast appears. The user can switch it off again afterwards, and onViewsReady
     * does not re-apply the rule.
     */
    public final void enableXingMenShenJianHua() {
        if (!xingMenShenJianHuaItem.isSelected()) {
            ToastUtils.showShort("星门神简化已自动打开");
            xingMenShenJianHuaItem.setSelect(true);
            config.setXingMenShenJianHua(true);
        }
    }

    /**
     * Each row is selected only when anGanPaiFa equals its constant, so at most one row is lit,
     * and none when the field is null or holds another value.
     */
    public final void updateAnGanPaiFa() {
        anGanFeiBuItem.setSelect(config.anGanPaiFa == CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU);
        anGanFeiBu2Item.setSelect(config.anGanPaiFa == CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU2);
        anGanBaMenItem.setSelect(config.anGanPaiFa == CZJuShiConifgEntity.CZQMAnGanPaiFa.BAMEN);
        anGanZhuanBuItem.setSelect(config.anGanPaiFa == CZJuShiConifgEntity.CZQMAnGanPaiFa.ZHUANBU);
        anGanFeiPanGanZhiItem.setSelect(config.anGanPaiFa == CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIPANGANZHI);
    }

    /**
     * Same pattern for the two jiGongType rows: neither is selected when the field matches neither
     * constant.
     */
    public final void updateJiGongType() {
        jiGongKun2GongItem.setSelect(config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.JIGONG2GONG);
        jiGongYang8Yin2Item.setSelect(config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2);
    }

    /**
     * Each layout handler selects one of the four rows and then calls applyTheme, which reads the
     * current color row. The rows must be set first, because applyTheme derives the value from
     * view state only.
     */
    @OnClick(R.id.theme_jingdian)
    public void onClickThemeJingDian() {
        themeJingDianItem.setSelect(true);
        themeChuanRenItem.setSelect(false);
        themeYinPanItem.setSelect(false);
        themeYinPanTianMenDiHuItem.setSelect(false);

        applyTheme();
    }

    @OnClick(R.id.theme_chuanren)
    public void onClickThemeChuanRen() {
        // When VipGate.checkVipOrOpen returns false, the click returns before touching any row or
        // the entity. The JingDian and HeiLan theme rows have no such check.
        if (!VipGate.checkVipOrOpen(this, true)) return;
        themeJingDianItem.setSelect(false);
        themeChuanRenItem.setSelect(true);
        themeYinPanItem.setSelect(false);
        themeYinPanTianMenDiHuItem.setSelect(false);

        applyTheme();
    }

    @OnClick(R.id.theme_yinpan)
    public void onClickThemeYinPan() {
        if (!VipGate.checkVipOrOpen(this, true)) return;
        themeJingDianItem.setSelect(false);
        themeChuanRenItem.setSelect(false);
        themeYinPanItem.setSelect(true);
        themeYinPanTianMenDiHuItem.setSelect(false);

        applyTheme();
        // Runs after applyTheme, so the theme is already stored when xingMenShenJianHua is
        // switched on.
        enableXingMenShenJianHua();
    }

    @OnClick(R.id.theme_yinpan_tianmendihu)
    public void onClickThemeYinPanTianMenDiHu() {
        if (!VipGate.checkVipOrOpen(this, true)) return;
        themeJingDianItem.setSelect(false);
        themeChuanRenItem.setSelect(false);
        themeYinPanItem.setSelect(false);
        themeYinPanTianMenDiHuItem.setSelect(true);

        applyTheme();
        enableXingMenShenJianHua();
    }

    /**
     * The color handlers flip the two color rows and reuse whichever layout is selected. With
     * ChuanRen selected, for example, choosing HeiLan stores SHIJIAHEILANCHUANREN and choosing
     * WuXing stores SHIJIAWUXINGCHUANREN.
     */
    @OnClick(R.id.theme_heilan)
    public void onClickThemeHeiLan() {
        themeHeiLanItem.setSelect(true);
        themeWuXingItem.setSelect(false);

        applyTheme();
    }

    @OnClick(R.id.theme_wuxing)
    public void onClickThemeWuXing() {
        if (!VipGate.checkVipOrOpen(this, true)) return;
        themeHeiLanItem.setSelect(false);
        themeWuXingItem.setSelect(true);

        applyTheme();
    }

    /**
     * Toggle rows flip the view and then copy isSelected into the entity, so the view and the
     * entity agree after each click. Turning 12ZhangSheng off also clears poMuXingShowRed, which
     * keeps the rule that the red marking can be on only while 12ZhangSheng is on.
     */
    @OnClick(R.id.show_12zhangsheng)
    public void onClick12ZhangSheng() {
        if (!VipGate.checkVipOrOpen(this, true)) return;
        show12ZhangShengItem.setSelect(!show12ZhangShengItem.isSelected());
        config.setShow12ZhangSheng(show12ZhangShengItem.isSelected());
        if (!show12ZhangShengItem.isSelected()) {
            poMuXingShowRedItem.setSelect(false);
            config.setPoMuXingShowRed(false);
        }

    }

    @OnClick(R.id.show_dipanbashen)
    public void onClickDiPanBaShen() {
        if (!VipGate.checkVipOrOpen(this, true)) return;
        diPanBaShenItem.setSelect(!diPanBaShenItem.isSelected());
        config.setShowDiPanBaShen(diPanBaShenItem.isSelected());
    }

    @OnClick(R.id.zaowanziti)
    public void onClickZaoWanZiShi() {
        zaoWanZiShiItem.setSelect(!zaoWanZiShiItem.isSelected());
        config.setUseZaoWanZiShi(zaoWanZiShiItem.isSelected());
    }

    @OnClick(R.id.feipan_usezhongmen)
    public void onClickFeiPanUseZhongMeng() {
        feiPanUseZhongMenItem.setSelect(!feiPanUseZhongMenItem.isSelected());
        config.setFeiPanUseZhongMen(feiPanUseZhongMenItem.isSelected());
    }

    @OnClick(R.id.feipan_zhifuzhaoyi)
    public void onClickFeiPanZhiFuZhaoYi() {
        feiPanZhiFuZhaoYiItem.setSelect(!feiPanZhiFuZhaoYiItem.isSelected());
        config.setFeiPanZhiFuZhaoYi(feiPanZhiFuZhaoYiItem.isSelected());
    }

    @OnClick(R.id.show_kuonangtianpanganzifei)
    public void onClickKuoNangTianPanGanZiFei() {
        kuoNangTianPanGanZiFeiItem.setSelect(!kuoNangTianPanGanZiFeiItem.isSelected());
        config.setKuoNangTianPanGanZiFei(kuoNangTianPanGanZiFeiItem.isSelected());
    }

    /**
     * Counterpart of that rule: switching poMuXingShowRed on while 12ZhangSheng is off switches
     * 12ZhangSheng on first and shows a hint. Switching it off leaves 12ZhangSheng alone. The
     * outer test reads the state before the flip below.
     */
    @OnClick(R.id.pomuxing_show_red)
    public void onClickPoMuXingBiaoHong() {
        if (!VipGate.checkVipOrOpen(this, true)) return;
        if (!poMuXingShowRedItem.isSelected()) {
            if (!show12ZhangShengItem.isSelected()) {
                show12ZhangShengItem.setSelect(true);
                config.setShow12ZhangSheng(true);
                ToastUtils.showShort(R.string.hint_12zhangsheng);
            }
        }
        poMuXingShowRedItem.setSelect(!poMuXingShowRedItem.isSelected());
        config.setPoMuXingShowRed(poMuXingShowRedItem.isSelected());
    }

    @OnClick(R.id.show_xingmenshenjianhua)
    public void onClickXingMenShenJianHua() {
        xingMenShenJianHuaItem.setSelect(!xingMenShenJianHuaItem.isSelected());
        config.setXingMenShenJianHua(xingMenShenJianHuaItem.isSelected());
    }

    /**
     * The two rows act as a pair, and the entity stores the day count itself, 9 or 8, rather than
     * a flag.
     */
    @OnClick(R.id.zhirun_9tian)
    public void onClickZhiRun9Tian() {
        zhiRun9TianItem.setSelect(true);
        zhiRun8TianItem.setSelect(false);
        config.setZhiRunTianShu(9);
    }

    @OnClick(R.id.zhirun_8tian)
    public void onClickZhiRun8Tian() {
        zhiRun9TianItem.setSelect(false);
        zhiRun8TianItem.setSelect(true);
        config.setZhiRunTianShu(8);
    }

    @OnClick(R.id.auto_start_qiju)
    public void onClickStartAutoQiJu() {
        startAutoQiJuItem.setSelect(!startAutoQiJuItem.isSelected());
        config.setStartAutoQiJu(startAutoQiJuItem.isSelected());
    }

    @OnClick(R.id.show_gongshuneiwai)
    public void onClickGongShuNeiWai() {
        if (!VipGate.checkVipOrOpen(this, true)) return;
        showGongShuNeiWaiItem.setSelect(!showGongShuNeiWaiItem.isSelected());
        config.setShowGongShuNeiWai(showGongShuNeiWaiItem.isSelected());
    }

    /**
     * Single-choice groups write the entity first and then redraw from it, so the entity drives
     * the rows here. The three types are the ints 0, 1 and 2 that updateMenGongWangShuai compares
     * against.
     */
    @OnClick(R.id.menzhengwuxingwangshuai)
    public void onClickMenZhengWuXingWangShuai() {
        config.setMenGongWangShuaiType(0);
        updateMenGongWangShuai();
    }

    @OnClick(R.id.menbajiewangshuai)
    public void onClickMenBaJieWangShuai() {
        config.setMenGongWangShuaiType(1);
        updateMenGongWangShuai();
    }

    @OnClick(R.id.menpozhihexiangyi)
    public void onClickMenPoZhiHeXiangYi() {
        config.setMenGongWangShuaiType(2);
        updateMenGongWangShuai();
    }

    @OnClick(R.id.gongbajiewangshuai)
    public void onClickGongBaJieWangShuai() {
        gongBaJieWangShuaiItem.setSelect(!gongBaJieWangShuaiItem.isSelected());
        config.setGongUseBaJieWangShuai(gongBaJieWangShuaiItem.isSelected());
    }

    @OnClick(R.id.siweigong_yinyangsheng12zhang)
    public void onClickSiWeiGongYinYang12() {
        siWeiGongYinYang12Item.setSelect(!siWeiGongYinYang12Item.isSelected());
        config.setSiWeiGong12ZhangShengYinYangTag(siWeiGongYinYang12Item.isSelected());
    }

    /**
     * Both symbol rows share one boolean: the default row means false and the tap row means true,
     * and updateSymbolAction always shows them as opposites.
     */
    @OnClick(R.id.symbol_action_default)
    public void onClickSymbolActionDefault() {
        config.tapSymbolShowXiangYi = false;
        updateSymbolAction();
    }

    @OnClick(R.id.symbol_action_tap)
    public void onClickSymbolActionTap() {
        config.tapSymbolShowXiangYi = true;
        updateSymbolAction();
    }

    /**
     * Assigns the field directly and redraws all five rows, so selecting one row deselects the
     * previously selected one.
     */
    @OnClick(R.id.agpf_bamen)
    public void onClickagpf_bamen() {
        config.anGanPaiFa = CZJuShiConifgEntity.CZQMAnGanPaiFa.BAMEN;
        updateAnGanPaiFa();
    }

    @OnClick(R.id.agpf_feibu)
    public void onClickagpf_feibu() {
        config.anGanPaiFa = CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU;
        updateAnGanPaiFa();
    }

    @OnClick(R.id.agpf_feibu2)
    public void onClickagpf_feibu2() {
        config.anGanPaiFa = CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU2;
        updateAnGanPaiFa();
    }

    @OnClick(R.id.agpf_zhuanbu)
    public void onClickagpf_zhuanbu() {
        config.anGanPaiFa = CZJuShiConifgEntity.CZQMAnGanPaiFa.ZHUANBU;
        updateAnGanPaiFa();
    }

    @OnClick(R.id.agpf_feipangangzhi)
    public void onClickagpf_ganZhi() {
        config.anGanPaiFa = CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIPANGANZHI;
        updateAnGanPaiFa();
    }


    /**
     * Same direct-assignment-and-redraw pattern, applied to jiGongType.
     */
    @OnClick(R.id.jgfs_kun2gong)
    public void onClickagpf_jgfs_kun2gong() {
        config.jiGongType = CZJuShiConifgEntity.CZQMJiGongType.JIGONG2GONG;
        updateJiGongType();
    }

    @OnClick(R.id.jgfs_yang8yin2)
    public void onClickagpf_jgfs_yang8yin2() {
        config.jiGongType = CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2;
        updateJiGongType();
    }

    /**
     * Selects the row whose index equals menGongWangShuaiType; it is called from onViewsReady and
     * from each of the three group handlers.
     */
    public final void updateMenGongWangShuai() {
        menZhengWuXingWangShuaiItem.setSelect(config.menGongWangShuaiType == 0);
        menBaJieWangShuaiItem.setSelect(config.menGongWangShuaiType == 1);
        menPoZhiHeXiangYiItem.setSelect(config.menGongWangShuaiType == 2);
    }

    /**
     * Draws the two symbol rows from the same boolean, so exactly one of them is selected.
     */
    public final void updateSymbolAction() {
        symbolDefaultItem.setSelect(!config.tapSymbolShowXiangYi);
        symbolTapItem.setSelect(config.tapSymbolShowXiangYi);
    }

    /**
     * Builds juShiTheme from view state alone. The HeiLan row decides the branch, so any state
     * without HeiLan selected falls into the WuXing branch. The first selected layout, checked in
     * the order JingDian, ChuanRen, YinPanTianMenDiHu, decides the value; YinPan is the fallback,
     * and it also covers the case where no layout is selected. For example, WuXing with
     * YinPanTianMenDiHu selected gives YINPANTIANMENDIHUWUXING.
     */
    public final void applyTheme() {
        if (themeHeiLanItem.isSelected()) {
            //黑蓝主题
            if (themeJingDianItem.isSelected()) {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.JINGDIAN);
            } else if (themeChuanRenItem.isSelected()) {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.SHIJIAHEILANCHUANREN);
            } else
                if (themeYinPanTianMenDiHuItem.isSelected()) {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.YINPANTIANMENDIHUHEILAN);
            } else {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.YINPANHEILAN);
            }
        } else {
            //五行主题
            if (themeJingDianItem.isSelected()) {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.WUXING);
            } else if (themeChuanRenItem.isSelected()) {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.SHIJIAWUXINGCHUANREN);
            } else
                if (themeYinPanTianMenDiHuItem.isSelected()) {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.YINPANTIANMENDIHUWUXING);
            } else {
                config.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.YINPANWUXING);
            }
        }
    }
}
