/*
 * Shows a chart for a chosen birth time, with a strip of da yun entries and their liu nian years
 * beneath it. refreshJu either shows an empty view whose button calls toggleDetail, or reads the
 * saved case's time, ju number and gender. toggleDetail opens a date picker that feeds
 * calculateWithDate. Both paths end in computeAndShow, which builds the chart on an io thread
 * behind a loading dialog, then on the main thread applies it and fills daYunView from the chart's
 * eight-char data. The isMale field is shared: it is set before computeAndShow, read when the da
 * yun data is built, and read again by getSaveType.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.HooEmptyView;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSaveJuShiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import app.sellatec.chart.SellaTecDateUtil;

import calendar.SellaTecChart;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.dialog.DateTimePickerPopup;

import app.text2.DensityUtils;

import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;

public class CZTaoBaZiJuShiView extends CZJuShiPanel {
    public HooEmptyView emptyView;
    public LinearLayout placeholderLayout;
    public LinearLayout daYunContainer;
    public CZTaoBaZiJuDaYunLiuNianView daYunView;
    /**
     * One liu nian list per da yun entry, in the same order as the list given to daYunView, so a
     * tapped position picks its years; null until fillDaYunData first runs.
     */
    public List<List<LiuNianEntity>> daYunLists;
    /**
     * Stays false until a case's gender or a picker choice sets it, so getSaveType returns 2 by
     * default.
     */
    public boolean isMale = false;

    public CZTaoBaZiJuShiView(Context context, ViewGroup parent, String event, CZAnLiEntity anli, FragmentManager fragmentManager) {
        super(context, parent, event, anli, fragmentManager);
    }

    public CZTaoBaZiJuShiView(Context context, ViewGroup parent, String event, String tab, FragmentManager fragmentManager) {
        super(context, parent, event, tab, fragmentManager);
    }

    @Override
    public void init(String event) {
        super.init(event);
        emptyView = mRootView.findViewById(R.id.emptyView);
        placeholderLayout = mRootView.findViewById(R.id.contentLayout);
        daYunContainer = mRootView.findViewById(R.id.dayunContainer);
        // The generic content layout is hidden; this panel shows the da yun container instead.
        placeholderLayout.setVisibility(View.GONE);
        daYunContainer.setVisibility(View.VISIBLE);

        daYunView = new CZTaoBaZiJuDaYunLiuNianView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10dp top margin separates the strip from the content above it.
        layoutParams.setMargins(0, DensityUtils.dp2px(mContext, 10), 0, 0);
        daYunView.setLayoutParams(layoutParams);
        daYunContainer.addView(daYunView);
        daYunView.setOnClickDaYunItemInterface(new CZTaoBaZiJuDaYunLiuNianView.DaYunItemListener() {
            @Override
            public void onDaYunItemSelected(LiuNianEntity liuNianEntity, int position) {
                try {
                    // A null daYunLists or an out-of-range position throws here, and the exception
                    // is only logged.
                    daYunView.setArrLiuNians(daYunLists.get(position));
                    daYunView.refreshLiuNian();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean isModeTwo() {
        return true;
    }

    @Override
    public void onResetRequested() {
        super.onResetRequested();
        // daYunView is only created in init, hence the null check.
        if (daYunView != null) {
            daYunView.hideVipView();
        }
    }

    @Override
    public void refreshJu(boolean visible) {
        // A hidden panel is not refreshed at all.
        if (!visible) return;
        // With no saved case there is nothing to chart, so the empty view is shown and its button
        // opens the date picker.
        if (!mIsAnLi) {
            emptyView.show(false, mContext.getString(R.string.no_jushi_tip), null, "选择生日时间", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleDetail();
                }
            });
            return;
        }
        Date solarDate = SellaTecDateUtil.parseDateTime(mAnliEntity.getJuTime());
        Integer juShuYangYin = mAnliEntity.getZiXuanJuShuYYDun();
        boolean isYang = false;
        int juShu = 0;
        // above 200 encodes a yin dun ju number, above 100 a yang dun one
        if (juShuYangYin != null) {
            // Worked cases: 205 gives yin dun with ju 5, and 103 gives yang dun with ju 3. Null or
            // any value up to 100 leaves juShu at 0, so buildJuData keeps the chart's own ju.
            if (mAnliEntity.getZiXuanJuShuYYDun() > 200) {
                juShu = mAnliEntity.getZiXuanJuShuYYDun() - 200;
                isYang = false;
            } else if (mAnliEntity.getZiXuanJuShuYYDun() > 100) {
                isYang = true;
                juShu = mAnliEntity.getZiXuanJuShuYYDun() - 100;
            }
        }
        // A null gender keeps whatever isMale already held.
        if (mAnliEntity.getGender() != null) {
            isMale = mAnliEntity.getGender().intValue() == CZSaveJuShiActivity.genderMale.intValue();
        }
        computeAndShow(solarDate, getJuShiConfig(), SellaTecDateUtil.formatDateWithLunar(solarDate), isYang, juShu);
    }

    @Override
    public void toggleDetail() {
        emptyView.hide();
        // The picker's choice clears the nian ming, recomputes the chart, then stores the chosen
        // gender on the case.
        new DateTimePickerPopup(mContext, mTag, mDateSelectView.getJuShiConifgEntity()).setOnDateSelectedListener(new DateTimePickerPopup.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date, boolean male, String selectedDateTab) {
                clearNianMing();
                calculateWithDate(date, mDateSelectView.getJuShiConifgEntity(), selectedDateTab, male);
                getAnLi().setGender(male ? CZSaveJuShiActivity.genderMale : CZSaveJuShiActivity.genderFemale);
            }
        }).setTouchDismiss(true).show();
    }

    public final void calculateWithDate(Date date, CZJuShiConifgEntity config, String selectedDateTab, boolean isMale) {
        // The field must be set first, because fillDaYunData reads it later on the main thread.
        this.isMale = isMale;
        // Passing juShu 0 means buildJuData skips its override, so the true here has no effect.
        computeAndShow(date, config, selectedDateTab, true, 0);
    }

    @Override
    public void computeAndShow(Date date, CZJuShiConifgEntity config, String dateTab, boolean isYang, int juShu) {
        this.mSelectDate = date;
        mHeadTitle.setText(dateTab);
        mDateSelectView.stopHelper();
        setToggleIcon(false);
        mJuShiShowDataView.setVisibility(View.VISIBLE);
        mJuShiShowDataView.setVisibility(View.GONE);

        // The dialog is dismissed in onJuDataReady on success and in the error consumer on
        // failure.
        QMUITipDialog loadingDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        loadingDialog.show();

        final boolean selectedIsYang = isYang;
        final int selectedJuShu = juShu;
        // buildJuData runs on an io thread, and its result is applied on the main thread. An
        // exception from either step reaches the error consumer, which dismisses the dialog and
        // logs.
        Observable.just("updateJuData").subscribeOn(Schedulers.io()).map(source -> buildJuData(date, config, selectedJuShu, selectedIsYang, source)).observeOn(AndroidSchedulers.mainThread()).subscribe(juData -> onJuDataReady(loadingDialog, config, juData), throwable -> {
            loadingDialog.dismiss();
            throwable.printStackTrace();
        });
    }

    private CZJuDataEntity buildJuData(Date date, CZJuShiConifgEntity config, int juShu, boolean isYang, String source) throws Exception {
        if (mJuShiShowDataView != null) {
            mJuShiShowDataView.resetTaiJiDian();
        }
        CZJuDataEntity juData = SellaTecChart.buildChart(date, config);
        // A positive ju number from the saved case overrides the computed ju index and dun, then
        // the chart details are filled again with this panel's config.
        if (juShu > 0) {
            juData.setJuIndex(juShu);
            juData.setYang(isYang);
            SellaTecChart.fillChartDetails(juData, getJuShiConfig(), null);
        }
        return juData;
    }

    private void onJuDataReady(QMUITipDialog loadingDialog, CZJuShiConifgEntity config, CZJuDataEntity juData) throws Exception {
        mJuShiShowDataView.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        // The reverse-pan flag is cleared before applyJuData, so each new chart starts unreversed.
        mIsReversePan = false;
        applyJuData(juData, config);
        // A da yun failure is only logged. The chart is still shown, with whatever da yun data
        // daYunView last held.
        try {
            fillDaYunData(isMale, juData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // These run even when fillDaYunData failed, redrawing whatever the view holds.
        daYunView.refreshDaYun();
        daYunView.refreshLiuNian();
    }

    /**
     * Builds one entry per da yun from the birth lunar date's eight-char yun, which is chosen by
     * gender (1 for male, 0 for female). Each da yun's liu nian years become their own list. A
     * gan-zhi string splits into its first character as gan and the rest as zhi.
     */
    public final void fillDaYunData(boolean isMaleDaYun, CZJuDataEntity juData) {
        List<LiuNianEntity> daYuns = new ArrayList<>();
        List<List<LiuNianEntity>> allLiuNians = new ArrayList<>();
        CZBaZiEntity baZi = juData.baZi;
        for (DaYun itemDaYun : baZi.lunar.getEightChar().getYun(isMaleDaYun ? 1 : 0, 2).getDaYun()) {
            LiuNianEntity daYun = new LiuNianEntity();
            daYun.year = itemDaYun.getStartYear();
            daYun.age = itemDaYun.getStartAge();
            String daYunBazi = itemDaYun.getGanZhi();
            // A missing or one-character gan-zhi falls back to the chart's month pillar.
            if (daYunBazi == null || daYunBazi.length() < 2) {
                daYun.gan = baZi.yueGan;
                daYun.zhi = baZi.yueZhi;
            } else {
                daYun.gan = CZTianGan.getTypeByName(daYunBazi.substring(0, 1));
                daYun.zhi = CZDiZhi.getTypeByName(daYunBazi.substring(1));
            }
            List<LiuNianEntity> yearLiuNians = new ArrayList<>();
            for (LiuNian itemLiuNian : itemDaYun.getLiuNian()) {
                LiuNianEntity liuNian = new LiuNianEntity();
                liuNian.year = itemLiuNian.getYear();
                liuNian.age = itemLiuNian.getAge();
                String liuNianBazi = itemLiuNian.getGanZhi();
                // A missing or one-character liu nian gan-zhi falls back to jia zi.
                if (liuNianBazi == null || liuNianBazi.length() < 2) {
                    liuNian.gan = CZTianGan.TIAN_GAN_JIA;
                    liuNian.zhi = CZDiZhi.DI_ZHI_ZI;
                } else {
                    liuNian.gan = CZTianGan.getTypeByName(liuNianBazi.substring(0, 1));
                    liuNian.zhi = CZDiZhi.getTypeByName(liuNianBazi.substring(1));
                }
                yearLiuNians.add(liuNian);
            }
            daYuns.add(daYun);
            allLiuNians.add(yearLiuNians);
        }
        // The first da yun's years are shown by default, matching position 0 in daYunLists.
        daYunView.setArrDayuns(daYuns);
        daYunLists = allLiuNians;
        // An empty da yun list makes get(0) throw after daYunLists was already replaced.
        // onJuDataReady catches and logs it.
        daYunView.setArrLiuNians(allLiuNians.get(0));
    }

    @Override
    public Integer getSaveType() {
        // 1 for male, 2 otherwise.
        return isMale ? 1 : 2;
    }

    @Override
    public CZJuShiConifgEntity getJuShiConfig() {
        CZJuShiConifgEntity config = super.getJuShiConfig();
        if (config != null) {
            // Auto qi ju is switched off on the object super returns, changing that object in
            // place; a null config is passed through unchanged.
            config.startAutoQiJu = false;
        }
        return config;
    }
}
