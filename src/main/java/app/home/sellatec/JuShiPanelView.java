/*
 * Shows a fate chart panel that adds ten-year periods (大运) and annual entries (流年) below the base
 * chart panel. A saved case in refreshJu, or a date picked in toggleDetail, leads to
 * computeAndShow. computeAndShow builds the chart on an io thread, then calls onJuDataReady on the
 * main thread, which fills the period lists through fillDayunList and then applies the chart.
 * genderMale is shared state: it is set from the case or from the picker before each computation,
 * and it decides both the period direction and the save type. Tapping a period swaps its annual
 * list into dayunView and redraws the chart with that period's stem and branch in the hour pillar.
 */
package app.home.sellatec;

import app.channel.AppHelper;
import app.dialog.DateTimePickerPopup;
import app.sellatec.chart.SellaTecDateUtil;
import app.sellatec.duanfa.MingYunJuEntryProvider;
import app.text2.DensityUtils;

import calendar.SellaTecChart;

import adapter.DaYunAdapter;

import com.nlf.calendar.eightchar.DaYun;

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
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa.CZDuanFaBigZoomActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZMingYunJuDaYunLiuNianView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSaveJuShiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 起局面板视图，在原有基础上，增加命运局（大运、流年）
 */
public class JuShiPanelView extends CZJuShiPanel {
    // 命运局空提示
    public HooEmptyView emptyView;
    public LinearLayout contentLayout;
    public LinearLayout dayunContainer;

    // 大运视图，在命运局模式有用
    public CZMingYunJuDaYunLiuNianView dayunView;

    /**
     * One annual list per period, in the same order as the period list handed to dayunView, so a
     * tapped period's position indexes it directly; null until fillDayunList has run.
     */
    public List<List<LiuNianEntity>> dayunLists;

    /**
     * Set before each computation; false means female, which getSaveType turns into 2.
     */
    public boolean genderMale = false;

    public JuShiPanelView(Context context, ViewGroup parent, String tag, CZAnLiEntity anLiEntity, FragmentManager manager) {
        super(context, parent, tag, anLiEntity, manager);
    }

    public JuShiPanelView(Context context, ViewGroup parent, String tag, String juTime, FragmentManager manager) {
        super(context, parent, tag, juTime, manager);
    }

    @Override
    public boolean isModeOne() {
        return true;
    }

    @Override
    public void toggleDetail() {
        // The empty hint is hidden before the picker opens, and the picker is seeded with the
        // current configuration.
        emptyView.hide();
        new DateTimePickerPopup(mContext, mTag, this.mDateSelectView.getJuShiConifgEntity())
                .setOnDateSelectedListener(new DateTimePickerPopup.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date selectedDate, boolean gender, String time) {
                        // Earlier nian ming data is cleared before the new birth time is applied;
                        // the picker's time string becomes the panel title, and the gender goes
                        // both into genderMale and into the case entity.
                        clearNianMing();

                        // 应用出生时间数据
                        applyBirthTime(selectedDate, mDateSelectView.getJuShiConifgEntity(), time, gender);

                        // 设置性别
                        getAnLi().setGender(gender ? CZSaveJuShiActivity.genderMale : CZSaveJuShiActivity.genderFemale);
                    }
                })
                .setTouchDismiss(true)
                .show();
    }

    @Override
    public void refreshJu(boolean refreshSource) {
        // Nothing happens when refreshSource is false.
        if (refreshSource) {
            // Only a saved case is charted here; without one the empty hint offers a button that
            // opens the date picker.
            if (this.mIsAnLi) {
                Date juTime = SellaTecDateUtil.parseDateTime(this.mAnliEntity.getJuTime());

                // 自选局const 参数
                int juIndex = 0;
                boolean isYang = false;
                // The self-chosen number encodes the direction in its hundreds: 205 gives yin with
                // index 5, 103 gives yang with index 3, and 100 or less leaves index 0, which
                // computeJuData2 treats as no override.
                Integer ziXuanJuShuYYDun = this.mAnliEntity.getZiXuanJuShuYYDun();
                if (ziXuanJuShuYYDun != null) {
                    Integer ziXuanJuShuIndex = this.mAnliEntity.getZiXuanJuShuYYDun();
                    if (ziXuanJuShuIndex > 200) { // 阴遁
                        juIndex = ziXuanJuShuIndex - 200;
                    } else if (ziXuanJuShuIndex > 100) { // 阳遁
                        isYang = true;
                        juIndex = ziXuanJuShuIndex - 100;
                    }
                }
                // 设置性别
                if (this.mAnliEntity.getGender() != null) {
                    // Gender only changes when the case stores one; otherwise the previous
                    // genderMale value stays.
                    this.genderMale = this.mAnliEntity.getGender().intValue() == CZSaveJuShiActivity.genderMale.intValue();
                }

                // Through this class's override the config comes back with automatic charting
                // turned off.
                CZJuShiConifgEntity config = getJuShiConfig();

                // 显示命盘
                String showTitle = SellaTecDateUtil.formatDateWithLunar(juTime);
                computeAndShow(juTime, config, showTitle, isYang, juIndex);
            } else {
                // The tip text differs when AppHelper.isAppStore reports true.
                String emptyTip = mContext.getString(AppHelper.isAppStore(mContext) ? R.string.mingyunju_empty_tip: R.string.mingyunju_empty_tip1);
                emptyView.show(false, emptyTip, mContext.getString(R.string.jushi_biginner_guide),
                        "选择生日时间", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toggleDetail();
                            }
                        });
            }
        }
    }

    @Override
    public void onResetRequested() {
        super.onResetRequested();
        // dayunView is null until init has run.
        if (this.dayunView != null) {
            this.dayunView.hideVipView();
        }
    }


    /**
     * @param selectedDate 通过万年历或者其他方式选择的 起局时间
     * @param juShiConfig  起局参数配置
     * @param title        排盘的信息
     */
    @Override
    public void computeAndShow(Date selectedDate, CZJuShiConifgEntity juShiConfig, String title, boolean isYangDun, int anLiJuShuIndex) {
        this.mSelectDate = selectedDate;
        this.mHeadTitle.setText(title);
        this.mDateSelectView.stopHelper();
        this.setToggleIcon(false);
        this.mJuShiShowDataView.setVisibility(View.VISIBLE);
        this.mJuShiShowDataView.setVisibility(View.GONE);
        // The loading dialog is dismissed on success in onJuDataReady, or in the error handler
        // below, where the error is only printed.
        QMUITipDialog tipDialog2 = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog2.show();
        // The chart is built on an io thread, and the result and period lists are applied on the
        // main thread.
        Observable.just("updateJuData")
                .subscribeOn(Schedulers.io())
                .map((ignored) -> computeJuData2(selectedDate, juShiConfig, anLiJuShuIndex, isYangDun, ignored))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((juDataEntity) -> onJuDataReady(tipDialog2, juShiConfig, juDataEntity),
                        throwable -> {
                            tipDialog2.dismiss();
                            throwable.printStackTrace();
                        });
    }

    private CZJuDataEntity computeJuData2(Date selectedDate, CZJuShiConifgEntity juShiConfig, int anLiJuShuIndex,
                                          boolean isYangDun, String ignored) throws Exception {
        // 重置太极点
        if (this.mJuShiShowDataView != null) {
            this.mJuShiShowDataView.resetTaiJiDian();
        }
        // 真正的起局
        CZJuDataEntity juDataEntity = SellaTecChart.buildChart(selectedDate, juShiConfig);
        if (anLiJuShuIndex > 0) {
            juDataEntity.setJuIndex(anLiJuShuIndex);
            juDataEntity.setYang(isYangDun);
            SellaTecChart.fillChartDetails(juDataEntity, getJuShiConfig(), null);
        }

        return juDataEntity;
    }

    private void onJuDataReady(QMUITipDialog tipDialog, CZJuShiConifgEntity config,
                               CZJuDataEntity juData) throws Exception {
        // Periods are filled before applyJuData, and both dayunView lists are refreshed only after
        // the chart is applied.
        this.mJuShiShowDataView.setVisibility(View.VISIBLE);
        tipDialog.dismiss();
        // A fresh chart starts unreversed.
        this.mIsReversePan = false;
        // A failure while building the periods is only logged. The chart is still shown.
        try {
            // 填充大运和流年
            fillDayunList(genderMale, juData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 更新命盘
        applyJuData(juData, config);
        this.dayunView.refreshDaYun();
        this.dayunView.refreshLiuNian();
    }

    /**
     * 填充大运和流年
     *
     * @param juDataEntity
     */
    public final void fillDayunList(boolean isMale, CZJuDataEntity juDataEntity) {

        // Builds eleven groups: an opening group from the birth year up to the first period's
        // start, then ten periods of nine years each. Period stems and branches start at the hour
        // pillar and step forward by one per group; annual ones start at the birth year's and step
        // by one per year. Example: born 1990 with the first period starting 1997 gives an opening
        // group 1990–1996 at ages 1–7, then 1997–2005, 2006–2014 and so on.
        List<LiuNianEntity> arrCZDaYun = new ArrayList<>();
        List<List<LiuNianEntity>> arrArrCZLiuNian = new ArrayList<>();
        // 初始化
        CZBaZiEntity baZiEntity = juDataEntity.baZi;
        Lunar lunar = baZiEntity.lunar;
        Solar solar = baZiEntity.solar;

        // getYun takes 1 for male and 0 for female as its first argument; the entry at index 1
        // supplies the year that ends the opening group.
        DaYun[] daYuns = lunar.getEightChar().getYun(isMale ? 1 : 0, 2).getDaYun();
        int firstDaYunYear=daYuns[1].getStartYear();

        //起第一个大运, 天干地支从时柱开始
        int year = solar.getYear();
        // Ages count from 1 in the birth year.
        int age = 1;

        int gan = baZiEntity.shiGan.value;
        int zhi = baZiEntity.shiZhi.value;

        // 起第一个虚岁流年， 干支取该年农历6月18日
        Lunar tianGanLiu = new Lunar(year, 6, 18);
        // The stem index (0–9) and branch index (0–11) of that lunar year seed the annual
        // sequence.
        int ganLiu = tianGanLiu.getYearGanIndex();
        int zhiLiu = tianGanLiu.getYearZhiIndex();

        // Iteration 0 is the opening group; iterations 1 to 10 are the nine-year periods.
        for (int i = 0; i < 11; i++) {
            if (i == 0) {
                //大运赋值
                LiuNianEntity liuNianEntity = new LiuNianEntity();
                liuNianEntity.year = year;
                liuNianEntity.age = age;
                liuNianEntity.gan = CZJuStaticDatas.CZTianGan.getTypeByValue(gan);
                liuNianEntity.zhi = CZJuStaticDatas.CZDiZhi.getTypeByValue(zhi);

                //流年
                List<LiuNianEntity> arrLiuNianEntity = new ArrayList<>();
                //第一个大运流年 为上一大运的最后一年到第一个大运的最后一年

                if(firstDaYunYear>year) {
                    // One entry per year, from the birth year to the year before firstDaYunYear.
                    int loop = firstDaYunYear - year;
                    for (int j = 0; j < loop; j++) {
                        LiuNianEntity lNEntity = new LiuNianEntity();
                        lNEntity.year = year;
                        lNEntity.age = age;
                        lNEntity.gan = CZJuStaticDatas.CZTianGan.getTypeByValue(ganLiu);
                        lNEntity.zhi = CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiLiu);
                        arrLiuNianEntity.add(lNEntity);
                        year = year + 1;
                        age = age + 1;
                        //流年干支按天干顺序， 地支顺序依次加下去
                        ganLiu += 1;
                        // Wraps stem 9 to 0, and likewise branch 11 to 0.
                        ganLiu = ganLiu % 10;
                        zhiLiu += 1;
                        zhiLiu = zhiLiu % 12;
                    }
                }
                // When the first period starts in or before the birth year, the opening group gets
                // a single birth-year entry without advancing year or age. Its yearEnd is then the
                // year before it, and the next period also starts at the birth year. Example: 1990
                // and 1990 give one entry for 1990 with yearEnd 1989.
                if(arrLiuNianEntity.isEmpty()){
                    LiuNianEntity lNEntity = new LiuNianEntity();
                    lNEntity.year = year;
                    lNEntity.age = age;
                    lNEntity.gan = CZJuStaticDatas.CZTianGan.getTypeByValue(ganLiu);
                    lNEntity.zhi = CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiLiu);
                    arrLiuNianEntity.add(lNEntity);
                }
                arrArrCZLiuNian.add(arrLiuNianEntity);
                // year already points past the last entry, so yearEnd is one less.
                liuNianEntity.yearEnd = year - 1;
                arrCZDaYun.add(liuNianEntity);
            } else {
                //大运
                LiuNianEntity liuNianEntity = new LiuNianEntity();
                liuNianEntity.year = year;
                liuNianEntity.age = age;
                liuNianEntity.gan = CZJuStaticDatas.CZTianGan.getTypeByValue(gan);
                liuNianEntity.zhi = CZJuStaticDatas.CZDiZhi.getTypeByValue(zhi);

                // 流年
                List<LiuNianEntity> arrLiuNianEntity = new ArrayList<>();
                //每个大运九个流年
                for (int j = 0; j < 9; j++) {
                    LiuNianEntity lNEntity = new LiuNianEntity();
                    lNEntity.year = year;
                    lNEntity.age = age;
                    lNEntity.gan = CZJuStaticDatas.CZTianGan.getTypeByValue(ganLiu);
                    lNEntity.zhi = CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiLiu);
                    arrLiuNianEntity.add(lNEntity);
                    year = year + 1;
                    age = age + 1;

                    //流年干支按天干顺序， 地支顺序依次加下去
                    ganLiu += 1;
                    ganLiu = ganLiu % 10;
                    zhiLiu += 1;
                    zhiLiu = zhiLiu % 12;
                }
                arrArrCZLiuNian.add(arrLiuNianEntity);
                liuNianEntity.yearEnd = year - 1;
                arrCZDaYun.add(liuNianEntity);
            }


            //大运天干地支起一个往后推一个
            gan += 1;
            // Each group moves the pair forward once; stem 9 and branch 11 become 0 and 0.
            gan = gan % 10;
            zhi += 1;
            zhi = zhi % 12;

        }
        // The period list and the opening group's annual list go to dayunView; onJuDataReady
        // refreshes the view afterwards.
        this.dayunView.setArrDayuns(arrCZDaYun);
        this.dayunLists = arrArrCZLiuNian;
        this.dayunView.setArrLiuNians(this.dayunLists.get(0));
    }

    public final void applyBirthTime(Date selectedDate, CZJuShiConifgEntity config, String title, boolean gender) {
        // Always starts a fresh chart with index 0, so no case override applies.
        this.genderMale = gender;
        computeAndShow(selectedDate, config, title, true, 0);
    }

    //禁止自动起局
    @Override
    public CZJuShiConifgEntity getJuShiConfig() {
        CZJuShiConifgEntity config = super.getJuShiConfig();
        if (config != null) {
            // A null config passes through unchanged.
            config.startAutoQiJu = false;
        }
        return config;
    }

    @Override
    public void init(String selectTime) {
        super.init(selectTime);

        emptyView = mParentView.findViewById(R.id.emptyView);
        contentLayout = mParentView.findViewById(R.id.contentLayout);
        dayunContainer = mParentView.findViewById(R.id.dayunContainer);
        // The base content is hidden and the period container is shown in its place.
        contentLayout.setVisibility(View.GONE);
        dayunContainer.setVisibility(View.VISIBLE);

        // 创建命运局大运视图
        this.dayunView = new CZMingYunJuDaYunLiuNianView(mContext);
        ViewGroup.MarginLayoutParams dayunLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10 dp top margin above the period view.
        dayunLayoutParams.setMargins(0, DensityUtils.dp2px(mContext, 10.0F), 0, 0);
        this.dayunView.setLayoutParams(dayunLayoutParams);
        dayunContainer.addView(this.dayunView);

        // 点击大运
        this.dayunView.setOnClickDaYunItemInterface(new DaYunAdapter.DaYunAdapterListener() {
            @Override
            public void onDaYunItemClick(LiuNianEntity liuNianEntity, int position) {
                // position indexes dayunLists, whose order matches the period list set in
                // fillDayunList.
                dayunView.setArrLiuNians(dayunLists.get(position));
                dayunView.refreshLiuNian();
                // The shown chart's data is changed in place: its hour stem and branch become the
                // tapped period's.
                CZJuDataEntity juDataEntity = mJuShiShowDataView.getJuData();
                CZBaZiEntity baZiEntity = juDataEntity.getBaZi();
                baZiEntity.shiGan = liuNianEntity.gan;
                baZiEntity.shiZhi = liuNianEntity.zhi;

                // For a jia stem, the dun index is looked up by the joined stem and branch names.
                if (baZiEntity.shiGan == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) {
                    baZiEntity.shiGanDunIndex = CZJuStaticDatas.CZTianGan.getTypeByName(CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(baZiEntity.shiGan.name + baZiEntity.shiZhi.name));
                }

                final CZJuShiConifgEntity czJuShiConifgEntity = getJuShiConfig();
                //重新排一下局
                SellaTecChart.fillChartDetails(juDataEntity, czJuShiConifgEntity, mJuShiShowDataView.getTaiJiDian());
                mIsReversePan = false;
                applyJuData(juDataEntity, czJuShiConifgEntity);

            }
        });
        this.dayunView.setDuanFaOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is disabled while the activity start call runs and re-enabled right
                // after.
                v.setEnabled(false);
                CZDuanFaBigZoomActivity.start(mContext, MingYunJuEntryProvider.getMouNianLiuYueDuanFaEntity());
                v.setEnabled(true);
            }
        });

    }

    public void refreshDayunView() {
        this.dayunView.showDuanFaButton();
    }

    @Override
    public Integer getSaveType() {
        // 1 for male, 2 for female.
        return this.genderMale ? 1 : 2;
    }
}
