/*
 * Builds a chart panel inside a parent view: it inflates one layout and wires a date picker, a
 * toggle, a back-to-now button, a button bar and a chart data view, with the chosen time kept in
 * mSelectDate. A time change flows through refresh and computeAndShow, which build the chart on an
 * IO thread and hand it back on the main thread to applyJuData. Most other edits (config, manual
 * ju, gan/zhi choice, reversal) rebuild synchronously and also end in applyJuData. The config
 * lives in the date picker view and saveConfig persists it under mTag; EventBus events filtered by
 * the same tag trigger rebuilds, with registration in init and removal only in unregisterBus.
 * canSave, getSaveType, isModeOne, isModeTwo and onResetRequested return defaults here and can be
 * overridden.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZAiTiShiCiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZJuShiJieTuActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZJuShiSetActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSaveJuShiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSelectHuoShiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZYuDing1080JuJieActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import calendar.SellaTecChart;
import app.channel.AppHelper;
import app.sellatec.chart.SellaTecChartBuilder;
import app.sellatec.chart.SellaTecDateUtil;
import app.ui.ActionSheet;
import app.ui.MessageDialogs;
import event.VipStatusEvent;
import app.dialog.ShowMoreDialog;
import app.dialog.SingletonLists;
import sellatec.pairs.JuGanZhiEvent;
import sellatec.pairs.JuShiConfigPair;
import app.sellatec.SellaTecPatterns;
import picker.JuShuDialog;
import picker.PickerDialogs;
import storage.PrefsUtils;
import app.sellatec.chart2.SellaTecChartHolder;
import app.home.sellatec.VipGate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 起局面板视图
 * <p>
 * 封装了起局面板的核心逻辑，包括：
 * - 日期选择器
 * - 切换器（收起/展开详情）与回到此时按钮
 * - 局数据展示视图
 * - 按钮面板（更多菜单/上一时/下一时/局数选择/奇盘类型选择等）
 * - 横屏宽屏时右侧展示更多数据
 */
public class CZJuShiPanel {

    /**
     * 所属Activity上下文
     */
    public Context mContext;

    /**
     * 是否为安例
     */
    public boolean mIsAnLi;

    /**
     * 当前选择的日期时间
     */
    public Date mSelectDate;
    /**
     * 父视图容器
     */
    public ViewGroup mParentView;

    /**
     * 根布局视图
     */
    public ViewGroup mRootView;

    /**
     * 占测标识
     */
    public String mTag;
    //面板左上角日期选择器
    public CZCommonSelectDateView mDateSelectView;
    //切换器按钮
    public LinearLayout mSwitchBtn;
    //切换器标题
    public TextView mHeadTitle;
    //切换器箭头
    public ImageView mSwitchImageView;
    /**
     * Header row holding the date picker and toggle; init resizes it, taller on the home panel so
     * it can sit under the status bar.
     */
    public ConstraintLayout mDateSelectLayout;
    //局数信息显示视图
    public CZJuShiDataShowView mJuShiShowDataView;
    //按钮面板
    public SellaTecChartHolder mJuBtnsBgView;
    //面板子标题
    public String mSubTitle;
    /**
     * Round back-to-now button; a tap goes through resetToNow, which asks for confirmation before
     * anything changes.
     */
    public CZRoundSmallBtnView mCurrentDateBtnView;
    /**
     * Side panel for wide landscape screens; it stays null until updateLayout first detects that
     * case, and afterwards is only shown or hidden, never removed.
     */
    public CZShowMoreDataView mCZShowMoreDataView;
    /**
     * 局数选择弹窗
     */
    public JuShuDialog mJuShuDialog;
    /**
     * 奇局/奇盘类型选择弹窗
     */
    public JuShuDialog mQiPanDialog;
    /**
     * 安例实体
     */
    public CZAnLiEntity mAnliEntity;
    /**
     * Handed to the chart data view on every bind in applyJuData.
     */
    public FragmentManager mFragmentManager;
    /**
     * 是否翻转盘
     */
    public boolean mIsReversePan = false;
    //是否开启自动尺寸调整
    public boolean isAutoResizeEnabled;


    /**
     * Static entry used by the data view's bottom button and menu item 3, so every save path runs
     * the same onSaveClick checks.
     */
    public static void invokeSave(CZJuShiPanel panel) {
        panel.onSaveClick();
    }

    /**
     * Static entry shared by the data view's close button and menu item 1, both opening the AI
     * tips page.
     */
    public static void invokeAiTips(CZJuShiPanel panel) {
        panel.openAiTipsPage();
    }

    /**
     * Runs on the main thread after the background build. The loading dialog is dismissed first so
     * it also closes when the result is dropped. The check compares Date references, not times:
     * computeAndShow stores the exact object it was given, so any later call, even for the same
     * moment, replaces mSelectDate and turns this result stale. A kept result is shown with the
     * reversed-pan flag cleared.
     */
    private void onJuDataReady(QMUITipDialog loadingDialog, Date date, CZJuShiConifgEntity config, CZJuDataEntity juData) throws Exception {
        loadingDialog.dismiss();

        // 期间已选择了其他时间，丢弃旧结果
        if (mSelectDate != date) {
            return;
        }

        mJuShiShowDataView.setVisibility(View.VISIBLE);
        mIsReversePan = false;
        applyJuData(juData, config);
    }

    /**
     * Layout-change callback added by enableSizeAdjust; all coordinates are ignored because
     * updateLayout reads the parent's current width itself.
     */
    private void onLayoutChanged(View v,
                                 int left,
                                 int top,
                                 int right,
                                 int bottom,
                                 int oldLeft,
                                 int oldTop,
                                 int oldRight,
                                 int oldBottom) {
        updateLayout();
    }

    private void onToggleClick(View view) {
        toggleDetail();
    }

    private void onNowClick(View view) {
        resetToNow();
    }

    /**
     * Background step of computeAndShow. resetTaiJiDian is called on the data view first, then the
     * chart is built for the date and config. A juIndex above zero is a manually chosen ju: it
     * overrides the computed index and the yang flag, and the details are filled again with no
     * tai-ji argument. With juIndex 0 the isYang and label arguments have no effect.
     */
    private CZJuDataEntity computeJuData(Date date, CZJuShiConifgEntity config, int juIndex, boolean isYang, String label) throws Exception {
        if (mJuShiShowDataView != null) {
            mJuShiShowDataView.resetTaiJiDian();
        }
        CZJuDataEntity juData = SellaTecChart.buildChart(date, config);
        if (juIndex > 0) {
            juData.setJuIndex(juIndex);
            juData.setYang(isYang);
            SellaTecChart.fillChartDetails(juData, getJuShiConfig(), null);
        }
        return juData;
    }

    /**
     * 构造函数（安例）
     *
     * @param context         Activity 上下文
     * @param parentView      父容器
     * @param tag             占测标识
     * @param anLiEntity      安例实体
     * @param fragmentManager FragmentManager
     */
    public CZJuShiPanel(Context context,
                        ViewGroup parentView,
                        String tag,
                        CZAnLiEntity anLiEntity,
                        FragmentManager fragmentManager) {
        this.mContext = context;
        this.mParentView = parentView;
        this.mTag = tag;
        this.mAnliEntity = anLiEntity;
        // init, called last, reads mIsAnLi and mAnliEntity, so both are set first; with mIsAnLi
        // true the save button stays hidden and the toggle opens the time popup.
        this.mIsAnLi = true;
        this.mSubTitle = context.getString(R.string.view_title_showpan_single_gongxiang_zhuanpan);
        this.mFragmentManager = fragmentManager;
        init(tag);
    }

    /**
     * 构造函数
     *
     * @param context         Activity 上下文
     * @param parentView      父容器
     * @param tag             占测标识
     * @param subTitle        子标题
     * @param fragmentManager FragmentManager
     */
    public CZJuShiPanel(Context context,
                        ViewGroup parentView,
                        String tag,
                        String subTitle,
                        FragmentManager fragmentManager) {
        // Set before init, which uses it for the home-header check and the save button visibility.
        this.mIsAnLi = false;
        this.mContext = context;
        this.mParentView = parentView;
        this.mTag = tag;
        this.mSubTitle = subTitle;
        this.mFragmentManager = fragmentManager;
        init(tag);
    }

    /**
     * 初始化视图
     */
    public void init(String tag) {
        // 设置布局参数
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 加载根布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without attaching so the FrameLayout params set below apply; the view is added
        // to mParentView only after the header and date view are configured.
        mRootView = (ViewGroup) inflater.inflate(R.layout.czjushi_common_panel_layout, mParentView, false);
        // Registers the onMessageEvent subscribers; the panel keeps receiving events until
        // unregisterBus is called.
        EventBus.getDefault().register(this);
        //初始化视图对象
        mDateSelectView = mRootView.findViewById(R.id.cz_select_date_cv);
        mSwitchBtn = mRootView.findViewById(R.id.btn_switch_cz_detail_show_status);
        mHeadTitle = mRootView.findViewById(R.id.tv_sub_title);
        mSwitchImageView = mRootView.findViewById(R.id.iv_switch_cz_detail_show_status);
        mDateSelectLayout = mRootView.findViewById(R.id.cl_root_commonqmview_anli_switch_layout);
        mJuShiShowDataView = mRootView.findViewById(R.id.cz_simple_jushishow2_dv);

        // 首页面板需要加上系统状态栏高度
        if (!mIsAnLi && "HomeFragment_JUCONFIG".equals(tag)) {
            int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
            RelativeLayout.LayoutParams lp2 =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            QMUIDisplayHelper.dp2px(mContext, 50) + statusBarHeight);
            mDateSelectLayout.setLayoutParams(lp2);
            mDateSelectLayout.setPadding(0, statusBarHeight + QMUIDisplayHelper.dp2px(mContext, 5), 0, 0);
        } else {
            RelativeLayout.LayoutParams lp2 =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            QMUIDisplayHelper.dp2px(mContext, 40));
            mDateSelectLayout.setLayoutParams(lp2);
        }

        mCurrentDateBtnView = mRootView.findViewById(R.id.crvsb_back_current);
        mCurrentDateBtnView.setType(CZRoundSmallBtnView.BtnType.BLUE_SMALL_COR);

        mRootView.setLayoutParams(lp);
        // Passes tag and case data to the date view, which owns the config object that
        // getJuShiConfig returns from then on.
        mDateSelectView.bindAnalysis(tag, mIsAnLi, mAnliEntity);
        mParentView.addView(mRootView);

        // 初始化面板控制回调
        mJuBtnsBgView = new SellaTecChartHolder(mRootView.findViewById(R.id.cl_root_centermission_layout),
                new SellaTecChartHolder.PanelActionListener() {

                    @Override
                    public void onSideButtonTClick(View view) {
                        // Buttons are disabled only while the synchronous handler runs and
                        // re-enabled at its end; the other step and picker handlers follow the
                        // same pattern.
                        view.setEnabled(false);
                        showMoreMenu();
                        view.setEnabled(true);
                    }

                    @Override
                    public void onQiJuButtonClick(View view) {
                        view.setEnabled(false);
                        // showQiJuDialog creates the picker only on first use, so every later tap
                        // shows the same instance.
                        showQiJuDialog();
                        mQiPanDialog.show();
                        view.setEnabled(true);
                    }

                    @Override
                    public void onSideButtonSClick(View view) {
                        view.setEnabled(false);
                        // With no time chosen yet, stepping starts from the current moment.
                        if (mSelectDate == null) {
                            mSelectDate = new Date();
                        }
                        // One step is 10 minutes (600000 ms) in KeJia mode and 2 hours (7200000
                        // ms) otherwise. The step replaces mSelectDate with a new Date.
                        long minuteDiff = getJuShiConfig().isKeJia() ? 10 * 60L * 1000L : 2 * 60 * 60L * 1000L;
                        // Previous step: 14:00 becomes 12:00 in normal mode or 13:50 in KeJia
                        // mode; refresh then rebuilds in the background and sets the header to the
                        // new lunar text.
                        mSelectDate = new Date(mSelectDate.getTime() - minuteDiff);
                        refresh(mSelectDate, getJuShiConfig(), SellaTecDateUtil.formatDateWithLunar(mSelectDate));
                        view.setEnabled(true);
                    }

                    @Override
                    public void onShowMoreClick(View view, CZShowMoreDataEntity moreDataEntity) {
                        // App-store builds never open the extra-data popup; any exception from the
                        // popup is only printed and the panel stays as it was.
                        if (AppHelper.isAppStore(view.getContext())) {
                            return;
                        }
                        try {
                            ShowMoreDialog.show(view.getContext(), SingletonLists.wrapInList(moreDataEntity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onJuTextClick(View view) {
                        view.setEnabled(false);
                        showJuShuDialog();
                        mJuShuDialog.show();
                        view.setEnabled(true);
                    }

                    @Override
                    public void onPillarTextClick(View view) {
                        // In KeJia mode no pillar can be picked and only a toast appears;
                        // otherwise the picker activity receives this panel's tag, the same value
                        // onMessageEvent(JuGanZhiEvent) filters on.
                        if (getJuShiConfig().isKeJia()) {
                            ToastUtils.showShort(R.string.jushi_empty_select_jushi_tips);
                        } else {
                            CZSelectHuoShiActivity.start(mContext, tag);
                        }
                    }

                    @Override
                    public void onSideButtonUClick(View view) {
                        view.setEnabled(false);
                        if (mSelectDate == null) {
                            mSelectDate = new Date();
                        }
                        long minuteDiff = getJuShiConfig().isKeJia() ? 10 * 60L * 1000L : 2 * 60 * 60L * 1000L;
                        // Next step, same size as the previous one: 14:00 becomes 16:00, or 14:10
                        // in KeJia mode.
                        mSelectDate = new Date(mSelectDate.getTime() + minuteDiff);
                        refresh(mSelectDate, getJuShiConfig(), SellaTecDateUtil.formatDateWithLunar(mSelectDate));
                        view.setEnabled(true);
                    }
                });

        mSwitchBtn.setOnClickListener(view -> onToggleClick(view));

        //单击回到当前时间,弹窗提醒后再进行回调
        mCurrentDateBtnView.setOnClickListener(view -> onNowClick(view));

        mDateSelectView.setOnSelectDateListener(new CZCommonSelectDateView.OnSelectDateListener() {
            @Override
            public void onDateSelected(Date date, CZJuShiConifgEntity config, String lunarDate, String dateTimeExplain) {
                // A date chosen in the picker also updates the case: its explanation becomes the
                // note and the data view's question-time text, the birth-year data is cleared, and
                // the chart is rebuilt.
                getAnLi().setNote(dateTimeExplain);
                mJuShiShowDataView.setWenCeHeShi(dateTimeExplain);
                clearNianMing();
                refresh(date, config, lunarDate);
            }
        });

        //除去安例以外的其他盘类,可保存时显示底部保存按钮
        mJuShiShowDataView.findViewById(R.id.qmssdi_index_time_bottomn_show_btn).setVisibility(mIsAnLi || !canSave() ? View.GONE : View.VISIBLE);

        mJuShiShowDataView.setOnClickJuShiShowDataInterface(new CZJuShiDataShowView.JuShiDataListener() {
            @Override
            public void onMaKongTypeSelected(CZJuDataEntity juDataEntity, CZJuShiConifgEntity config) {
                // Pushes the edited config into the date view, persists it, applies the horse star
                // to the existing chart object, then redraws with the now-current config.
                mDateSelectView.setJuShiConifgEntity(config);
                saveConfig();
                SellaTecChartBuilder.applyHorseStar(juDataEntity, config);
                applyJuData(juDataEntity, getJuShiConfig());
            }

            @Override
            public void onJuDataChanged(CZJuDataEntity juDataEntity) {
                // Only the button bar is rebound; the data view already holds the changed chart.
                mJuBtnsBgView.bindChart(juDataEntity, getJuShiConfig());
            }

            @Override
            public void onConfigChanged(CZJuDataEntity juDataEntity, CZJuShiConifgEntity config) {
                // Same save-and-redraw path as the horse-star case, but runs computeLiuQinShiShen
                // with the data view's getTaiJiDian value.
                mDateSelectView.setJuShiConifgEntity(config);
                saveConfig();
                SellaTecChartBuilder.computeLiuQinShiShen(juDataEntity, config, mJuShiShowDataView.getTaiJiDian());
                applyJuData(juDataEntity, getJuShiConfig());
            }

            @Override
            public void onMenuButtonClick(View view) {
                // The screenshot includes the header title; a bitmap goes to the screenshot page
                // together with the watermark's vertical centre, while null only shows a toast.
                Bitmap bitmap = mJuShiShowDataView.captureScreenshot(mHeadTitle);
                if (bitmap == null) {
                    ToastUtils.showLong(R.string.jushi_screen_shot_error);
                } else {
                    CZJuShiJieTuActivity.launch(mContext, bitmap, mJuShiShowDataView.getScreenshotWatermarkCenterY());
                }
            }

            @Override
            public void onDateTimeSelected(String nongLi, String ganZhiAndGender) {
                try {
                    // A nongLi that is not an integer is swallowed here and the previous year
                    // stays, while setNianMingGanZhi and the date label still take the new values.
                    getAnLi().setNianMing(Integer.valueOf(nongLi));
                } catch (Exception e) {
                }
                getAnLi().setNianMingGanZhi(ganZhiAndGender);
                mJuShiShowDataView.setDateText(nongLi, ganZhiAndGender);
            }

            @Override
            public void onBottomButtonClick(View view) {
                invokeSave(CZJuShiPanel.this);
            }

            @Override
            public void onNextButtonClick(View view) {
                openJuShiSet();
            }

            @Override
            public void onCloseButtonClick(View view) {
                invokeAiTips(CZJuShiPanel.this);
            }
        });
    }

    /**
     * Creates an empty case on first access, so callers never receive null and non-case panels can
     * still record notes and birth-year data on it.
     */
    public CZAnLiEntity getAnLi() {
        if (mAnliEntity == null) {
            mAnliEntity = new CZAnLiEntity();
        }
        return mAnliEntity;
    }

    /**
     * 是否能保存
     */
    public boolean canSave() {
        // Always true here; an override returning false hides the save button (checked once in
        // init) and the save menu item, and makes onSaveClick return at once.
        return true;
    }

    /**
     * 保存
     */
    public final void onSaveClick() {
        if (!canSave()) {
            return;
        }
        // Gender code handed on: unknown unless isModeOne (checked first, male) or isModeTwo
        // (female) is overridden to return true.
        Integer gender = CZSaveJuShiActivity.genderUnknownCode;
        if (isModeOne()) {
            gender = CZSaveJuShiActivity.genderMaleCode;
        } else if (isModeTwo()) {
            gender = CZSaveJuShiActivity.genderFemaleCode;
        }
        //非会员打开会员页
        if (VipGate.checkVipOrOpen(mContext, true)) {
            // Opens only when the membership check passes, with the config, header text, case,
            // selected time and gender.
            CZSaveJuShiActivity.start(mContext,
                    getJuShiConfig(),
                    mHeadTitle.getText().toString(),
                    getAnLi(),
                    mSelectDate, gender);
        }
    }

    /**
     * 打开AI提示页面
     */
    public final void openAiTipsPage() {
        Integer gender = CZSaveJuShiActivity.genderUnknownCode;
        if (isModeOne()) {
            gender = CZSaveJuShiActivity.genderMaleCode;
        } else if (isModeTwo()) {
            gender = CZSaveJuShiActivity.genderFemaleCode;
        }

        //组装年命信息
        String nianMingDesc = null;
        // getAnLi never returns null, so the description is built only when both NianMing and
        // NianMingGanZhi are set; the year fills the first placeholder of the format string and
        // the NianMingGanZhi text the second.
        if (getAnLi() != null
                && getAnLi().getNianMingGanZhi() != null
                && getAnLi().getNianMing() != null) {
            nianMingDesc = String.format(Locale.getDefault(), mContext.getString(R.string.common_nian_ming),
                    getAnLi().getNianMing(),
                    getAnLi().getNianMingGanZhi());
        }

        // Unlike onSaveClick, this page opens with no membership check, and it also receives the
        // chart currently held by the data view.
        CZAiTiShiCiActivity.start(mContext,
                mJuShiShowDataView.getJuData(),
                getJuShiConfig(),
                mHeadTitle.getText().toString(),
                getSaveType(),
                mSelectDate,
                gender,
                nianMingDesc);
    }

    /**
     * 获取保存返回类型
     */
    public Integer getSaveType() {
        // Default save type passed to the AI tips page; a subclass can return another value.
        return 0;
    }

    public boolean isModeOne() {
        return false;
    }

    public boolean isModeTwo() {
        return false;
    }

    /**
     * The config is the date view's object; changes made here either mutate it in place or replace
     * it through setJuShiConifgEntity, and saveConfig persists whatever it holds.
     */
    public CZJuShiConifgEntity getJuShiConfig() {
        return mDateSelectView.getJuShiConifgEntity();
    }

    /**
     * 选择局数
     */
    public void showJuShuDialog() {
        // The dialog is created once and kept; later calls return early and the caller shows the
        // same instance.
        if (mJuShuDialog != null) {
            return;
        }
        mJuShuDialog = PickerDialogs.createJuShuDialog(mContext, new PickerDialogs.JuShuListener() {
            @Override
            public void onJuShuSelected(String name, String nianGan, int juShu, boolean isYang) {
                // juShu is 0-based and changeJuIndex stores juShu + 1, so picking juShu 2 as yin
                // saves 3 + 200 = 203, which refreshJu decodes back to ju 3, not yang.
                CZJuDataEntity juDataEntity = changeJuIndex(juShu, isYang);
                // 阳遁局数加100，阴遁局数加200
                getAnLi().setZiXuanJuShuYYDun(isYang ? juDataEntity.juIndex + 100 : juDataEntity.juIndex + 200);
            }
        });
    }

    /**
     * 奇局切换
     */
    public void showQiJuDialog() {
        // Same create-once rule as the ju picker.
        if (mQiPanDialog != null) {
            return;
        }
        mQiPanDialog = PickerDialogs.createQiPanDialog(mContext, new PickerDialogs.QiPanListener() {
            @Override
            public void onQiPanSelected(String natureName, CZJuShiConifgEntity.CZQMQiJuType qiJuType, CZJuShiConifgEntity.CZQMQiPanType qiPanType) {
                // The chosen pair updates the shared config, autoSetAnGanPaiFa runs on it, and it
                // is saved before the chart is rebuilt synchronously on the main thread from
                // mSelectDate and the current getTaiJiDian value.
                getJuShiConfig().setQiJuType(qiJuType);
                getJuShiConfig().setQiPanType(qiPanType);
                getJuShiConfig().autoSetAnGanPaiFa();
                mDateSelectView.setJuShiConifgEntity(getJuShiConfig());
                saveConfig();
                mIsReversePan = false;
                applyJuData(
                        SellaTecChart.buildChartWithTaiJi(mSelectDate,
                                getJuShiConfig(),
                                mJuShiShowDataView.getTaiJiDian()),
                        getJuShiConfig());
            }
        });
    }

    /**
     * 起局
     *
     * @param date   时间
     * @param config 属性
     */
    public void refresh(Date date, CZJuShiConifgEntity config, String lunarDate) {
        // Always lets the chart compute its own ju: with juIndex 0 the isYang argument is unused.
        computeAndShow(date, config, lunarDate, true, 0);
    }

    /**
     * 在后台线程计算局数据，完成后回到主线程展示
     *
     * @param date   起局时间
     * @param config 局数配置
     */
    public void computeAndShow(Date date, CZJuShiConifgEntity config, String lunarDate,
                               boolean isYang, int juIndex) {
        // mSelectDate is set before the work starts so onJuDataReady can detect results of older
        // calls.
        mSelectDate = date;
        mHeadTitle.setText(lunarDate);
        // The date helper is stopped and the arrow set down; the data view ends hidden until a
        // result is shown.
        mDateSelectView.stopHelper();
        setToggleIcon(false);
        mJuShiShowDataView.setVisibility(View.VISIBLE);
        mJuShiShowDataView.setVisibility(View.GONE);

        QMUITipDialog loadingDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // One loading dialog per call, closed on both the success and the error path.
        loadingDialog.show();

        // The string only seeds the stream: computeJuData runs on an IO thread and onJuDataReady
        // on the main thread. On error the trace is printed and the data view stays hidden.
        Observable.just("updateJuData")
                .subscribeOn(Schedulers.io())
                .map(label -> computeJuData(date, config, juIndex, isYang, label))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(juData -> onJuDataReady(loadingDialog, date, config, juData),
                        throwable -> {
                            loadingDialog.dismiss();
                            throwable.printStackTrace();
                        });
    }

    /**
     * 选择日期并起局
     *
     * @param date
     */
    public void selectDate(Date date) {
        // Moves the picker first so its display matches the rebuilt chart.
        mDateSelectView.setDateSelect(date);
        refresh(date, getJuShiConfig(), SellaTecDateUtil.formatDateWithLunar(date));
    }

    /**
     * 设置安例并重新起局
     *
     * @param anliEntity
     */
    public void setAnLi(CZAnLiEntity anliEntity) {
        mAnliEntity = anliEntity;
        // Forces a rebuild so the panel shows the new case's stored time and manual ju.
        refreshJu(true);
    }

    /**
     * 打开排盘设置
     */
    public void openJuShiSet() {
        // The config and tag go to the settings page; onMessageEvent(JuShiConfigPair) accepts
        // config updates only for this same tag.
        CZJuShiSetActivity.start(mContext, getJuShiConfig(), mSubTitle, mTag);
    }

    /**
     * 保存当前config设置
     */
    public void saveConfig() {
        // Stored per tag, so panels with different tags keep separate configs.
        PrefsUtils.saveJuShiConfig(mContext, mTag, getJuShiConfig());
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call adds another listener; until this runs, updateLayout returns without resizing.
     */
    public void enableSizeAdjust() {
        isAutoResizeEnabled = true;
        mParentView.addOnLayoutChangeListener(this::onLayoutChanged);
    }

    /**
     * 会员状态事件后调用
     */
    public void onResetRequested() {
        // 子类可重写此方法执行额外操作
    }

    /**
     * Returns early when resizing is off or the parent is not measured yet (width 0).
     */
    public final void updateLayout() {
        int totalWidth = mParentView.getWidth();
        if (!isAutoResizeEnabled) {
            return;
        }
        if (totalWidth <= 0) {
            return;
        }
        boolean isLandscape = mContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        // 横屏宽屏检测
        boolean isTablet = isLandscape
                && totalWidth >= QMUIDisplayHelper.dp2px(mContext, 840)
                && mJuShiShowDataView.getVisibility() == View.VISIBLE
                && mJuShiShowDataView.getJuData() != null;
        // Wide mode needs landscape, a parent at least 840 dp wide and a visible chart. At density
        // 2 a 2000 px parent qualifies (threshold 1680 px) and the panel gets round(2000 × 0.52) =
        // 1040 px, left-aligned; a 1400 px landscape parent gets min(1000, 1400) = 1000 px,
        // centred; portrait keeps the full width.
        if (isTablet) {
            totalWidth = Math.round(totalWidth * 0.52f);
        } else if (isLandscape) {
            totalWidth = Math.min(QMUIDisplayHelper.dp2px(mContext, 500), totalWidth);
        }

        // 应用根视图布局
        int newGravity = isTablet ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        // Params are set only when width or gravity differ, since each setLayoutParams requests
        // another layout pass.
        if (lp.width != totalWidth || lp.gravity != newGravity) {
            lp.width = totalWidth;
            lp.gravity = newGravity;
            mRootView.setLayoutParams(lp);
        }
        // 处理更多数据视图
        if (isTablet) {
            if (mCZShowMoreDataView == null) {
                // Created on the first wide layout and added to the parent at full size; the left
                // margin below then places it beside the panel.
                mCZShowMoreDataView = new CZShowMoreDataView(mContext, CZShowMoreDataView.Presentation.HOME_DETAILS);
                mCZShowMoreDataView.setBackgroundResource(R.color.cz_white);
                mParentView.addView(mCZShowMoreDataView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }
            FrameLayout.LayoutParams moreLp = (FrameLayout.LayoutParams) mCZShowMoreDataView.getLayoutParams();
            // 4 dp gap: with the 1040 px panel at density 2 the side view starts at 1048 px.
            int expectedLeft = totalWidth + QMUIDisplayHelper.dp2px(mContext, 4);
            if (moreLp.leftMargin != expectedLeft) {
                moreLp.leftMargin = expectedLeft;
                mCZShowMoreDataView.setLayoutParams(moreLp);
            }
            // Top padding equal to the status bar height.
            mCZShowMoreDataView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(mContext), 0, 0);
            mCZShowMoreDataView.setVisibility(View.VISIBLE);
        } else if (mCZShowMoreDataView != null) {
            mCZShowMoreDataView.setVisibility(View.GONE);
        }
        // The data view is told whether wide mode is active and receives the side view even when
        // it is hidden or null.
        mJuShiShowDataView.setExpanded(mCZShowMoreDataView, isTablet);
    }

    public void showMoreMenu() {
        // The cast requires mContext to be an Activity.
        ActionSheet actionSheet = ActionSheet.create((Activity) mContext);
        boolean IS_APPSTORE = AppHelper.isAppStore(mContext);
        boolean canSave = canSave();
        // Two parallel lists with one entry per item; a null icon means no icon.
        List<String> list = new ArrayList<>();
        List<Integer> imageRes = new ArrayList<>();
        list.add(mContext.getString(R.string.action_sheet_set_date_config));
        imageRes.add(null); // 排盘设置，无图标

        list.add(mContext.getString(R.string.jushi_time_set));
        imageRes.add(R.drawable.menu_ai_icon);
        if (!IS_APPSTORE) {
            list.add(mContext.getString(R.string.yudingjuju));// 预定1080局
            imageRes.add(R.drawable.menu_temple_orientation);
        }
        if (!mIsAnLi) {
            if (canSave) {
                // 保存
                list.add(mContext.getString(R.string.cz_save));
                imageRes.add(R.drawable.menu_temple_orientation);
            }
            CZJuShiConifgEntity czJuShiConifgEntity = getJuShiConfig();
            if (czJuShiConifgEntity != null && czJuShiConifgEntity.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.YINPAN
                    && czJuShiConifgEntity.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
                // 阴盘转盘可翻转盘
                list.add(mIsReversePan ? mContext.getString(R.string.jushi_revert_pan_false) : mContext.getString(R.string.jushi_revert_pan_true));
                imageRes.add(null);
            }
        }
        actionSheet.populateItems(list.toArray(new String[0]), imageRes.toArray(new Integer[0]));
        actionSheet.show();
        actionSheet.setOnItemClickListener(new ActionSheet.ItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                // 将位置映射为不缺项时的菜单序号
                if (IS_APPSTORE) {
                    if (position >= 2) {
                        position++;
                    }
                }
                if (!canSave) {
                    if (position >= 3) {
                        position++;
                    }
                }
                switch (position) {
                    case 0:
                        //排盘设置
                        openJuShiSet();
                        break;
                    case 1:
                        invokeAiTips(CZJuShiPanel.this);
                        break;
                    case 2:
                        // When the membership check passes and a chart exists, juData's riGan,
                        // shiZhi, yang flag and ju index are passed to the 1080 page.
                        if (VipGate.checkVipOrOpen(mContext, true)) {
                            CZJuDataEntity juData = mJuShiShowDataView.getJuData();
                            // Nothing is opened until chart data is present.
                            if (juData == null) {
                                break;
                            }
                            CZYuDing1080JuJieActivity.start(mContext, juData.getBaZi().riGan, juData.getBaZi().shiZhi,
                                    juData.isYang, juData.juIndex);
                        }
                        break;
                    case 3:
                        invokeSave(CZJuShiPanel.this);
                        break;
                    case 4:
                        // This is the only place the flag turns on; most other rebuilds reset it
                        // to false. The chart is rebuilt 200 ms later through the data view's
                        // message queue, and applyJuData passes the flipped flag on.
                        mIsReversePan = !mIsReversePan;
                        ToastUtils.showLong("正在处理...");
                        mJuShiShowDataView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                applyJuData(
                                        SellaTecChart.buildChartWithTaiJi(
                                                mSelectDate,
                                                getJuShiConfig(),
                                                mJuShiShowDataView.getTaiJiDian()),
                                        getJuShiConfig());
                            }
                        }, 200);
                        break;
                }
                // The sheet is dismissed after every tap, including positions with no matching
                // case.
                actionSheet.dismiss();
            }
        });
    }

    /**
     * 清空年命数据(用于手动更改时间后)
     */
    public void clearNianMing() {
        // Clears the label and both birth-year fields, so openAiTipsPage stops adding a year
        // description.
        mJuShiShowDataView.resetDateText();
        getAnLi().setNianMingGanZhi(null);
        getAnLi().setNianMing(null);
    }

    public void resetToNow() {
        // Nothing changes unless the user confirms; then picker and chart both move to the current
        // moment.
        MessageDialogs.show(mContext, mContext.getString(R.string.dialog_back_current_time), null, new MessageDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                Date now = new Date();
                if (mDateSelectView != null) {
                    mDateSelectView.setDateSelect(now);
                }
                refresh(now, getJuShiConfig(), SellaTecDateUtil.formatDateWithLunar(now));
            }
        });
    }

    public void showBaziPicker() {
        // Case panels pick a time with this popup instead of the date helper; the confirmed lunar
        // string becomes the header text.
        DateTimePopup dateTimePopup = new DateTimePopup(mContext);
        // 设置日期选择回调
        dateTimePopup.setOnDateConfirmListener(new DateTimePopup.OnDateConfirmListener() {
            @Override
            public void onDateConfirmed(Date selectedDate,
                                        String timeStr,
                                        String solarDateStr,
                                        String lunarDateStr) {
                clearNianMing();
                refresh(selectedDate, mDateSelectView.getJuShiConifgEntity(), lunarDateStr);
            }
        });
        dateTimePopup.setTouchDismissEnabled(true);
        dateTimePopup.show();
    }

    /**
     * 将局数换为手动选择的局
     *
     * @param ziXuanIndex 手动选择的局序号（从0开始）
     * @param isYang
     * @return
     */
    public CZJuDataEntity changeJuIndex(int ziXuanIndex, boolean isYang) {
        // Requires a chart in the data view and modifies it in place: the 0-based choice becomes a
        // 1-based index (choice 0 gives ju 1), reversal is cleared, and details are refilled with
        // the current getTaiJiDian value before redraw.
        CZJuDataEntity juDataEntity = mJuShiShowDataView.getJuData();
        juDataEntity.setJuIndex(ziXuanIndex + 1);
        juDataEntity.setYang(isYang);
        mIsReversePan = false;
        SellaTecChart.fillChartDetails(juDataEntity, getJuShiConfig(), mJuShiShowDataView.getTaiJiDian());
        applyJuData(juDataEntity, getJuShiConfig());
        return juDataEntity;
    }

    /**
     * 展示局数据
     *
     * @param juData 数据源
     * @param config 对应配置
     */
    public void applyJuData(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        // Binds the button bar, then its show-more list from getFuYinAndFanYinList, then the data
        // view with the reversal flag; updateLayout runs last because wide mode depends on a
        // visible chart.
        mJuBtnsBgView.bindChart(juData, config);
        List<CZShowMoreDataEntity> moreDataEntities = SellaTecPatterns.getFuYinAndFanYinList(
                juData.getBaZi(), juData);

        mJuBtnsBgView.bindShowMore(moreDataEntities);
        mJuShiShowDataView.bindJuData(juData, config, mFragmentManager, mIsReversePan);
        //更新布局
        updateLayout();
    }

    /**
     * 切换器单击：安例盘重新选择时间；其他盘收起/展开详情数据
     */
    public void toggleDetail() {
        // Case panels pick a new time in a popup; other panels switch between the date helper and
        // the chart.
        if (mIsAnLi) {
            showBaziPicker();
        } else {
            // If the helper can start, it opens and the chart hides; otherwise it stops and the
            // chart returns only when one exists.
            if (mDateSelectView.isHelperReady()) {
                mDateSelectView.startHelper();
                mJuShiShowDataView.setVisibility(View.GONE);
            } else {
                mDateSelectView.stopHelper();
                if (mJuShiShowDataView.getJuData() != null) {
                    mJuShiShowDataView.setVisibility(View.VISIBLE);
                }
            }
            // The arrow follows the helper's state after the switch; updateLayout then re-checks
            // wide mode, which needs a visible chart.
            setToggleIcon(!mDateSelectView.isHelperReady());

            updateLayout();
        }
    }

    /**
     * 重新起局
     */
    public void refreshJu(boolean forceRefresh) {
        // Nothing happens unless forced.
        if (!forceRefresh) {
            return;
        }
        if (getJuShiConfig().startAutoQiJu || mIsAnLi) {
            if (mIsAnLi) {
                // The case time is parsed from its stored text. The manual ju code decodes as:
                // above 200 means not yang with ju = code − 200, above 100 means yang with ju =
                // code − 100, so 103 gives ju 3 yang; null or codes of 100 or less leave ju 0, and
                // the chart then computes its own.
                Date date = SellaTecDateUtil.parseDateTime(mAnliEntity.getJuTime());
                int zxjs = 0;
                boolean isyang = false;
                if (this.getAnLi().getZiXuanJuShuYYDun() != null) {
                    if (this.getAnLi().getZiXuanJuShuYYDun() > 200) {
                        zxjs = this.getAnLi().getZiXuanJuShuYYDun() - 200;
                        isyang = false;
                    } else if (this.getAnLi().getZiXuanJuShuYYDun() > 100) {
                        zxjs = this.getAnLi().getZiXuanJuShuYYDun() - 100;
                        isyang = true;
                    }
                }
                computeAndShow(date, getJuShiConfig(), SellaTecDateUtil.formatDateWithLunar(date), isyang, zxjs);
            } else {
                // With auto start on, a chart for the current moment is built.
                Date date = new Date();
                String solarDateStr = SellaTecDateUtil.formatDateWithLunar(date);
                refresh(date, getJuShiConfig(), solarDateStr);
            }
        } else {
            // 不自动起局：打开日期选择并切换图标
            mDateSelectView.startHelper();
            // Without auto start no chart is built; the date helper opens and the arrow points up.
            setToggleIcon(true);
        }
    }

    public void setToggleIcon(boolean isUp) {
        if (isUp) {
            mSwitchImageView.setImageResource(R.drawable.cz_direction_up_icon);
        } else {
            mSwitchImageView.setImageResource(R.drawable.cz_direction_down_icon);
        }
    }

    public Date getSelectedDate() {
        return mSelectDate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent event) {
        // The check runs with false, so it opens no page, and onResetRequested runs only when it
        // passes.
        if (event == null) {
            return;
        }

        if (VipGate.checkVipOrOpen(mContext, false)) {
            onResetRequested();
        }
    }

    /**
     * 按所选干支重新起局
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JuGanZhiEvent event) {
        // Events for other tags are ignored, and unknown gan or zhi names stop the rebuild.
        if (event == null || event.getTag() == null || !event.getTag().equals(mTag)) {
            return;
        }
        CZJuStaticDatas.CZTianGan chooseTianGan = CZJuStaticDatas.CZTianGan.getTypeByName(event.getGan());
        CZJuStaticDatas.CZDiZhi chooseDiZhi = CZJuStaticDatas.CZDiZhi.getTypeByName(event.getZhi());
        if (chooseTianGan == null || chooseDiZhi == null) {
            return;
        }
        // Rebuilt synchronously for mSelectDate with the chosen CZTianGan and CZDiZhi and the
        // current getTaiJiDian value.
        CZJuDataEntity juDataEntity = SellaTecChart.buildChartFull(mSelectDate,
                getJuShiConfig(),
                mJuShiShowDataView.getTaiJiDian(),
                chooseTianGan,
                chooseDiZhi);
        mIsReversePan = false;
        applyJuData(juDataEntity, getJuShiConfig());
    }

    /**
     * 配置更改后，保存配置并重新起局
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final JuShiConfigPair event) {
        // Events for other tags or without a config are ignored. The config is applied and saved
        // even before any time is chosen; the chart is rebuilt only once mSelectDate exists.
        if (event == null || event.getLabel() == null || !event.getLabel().equals(mTag) ||
                event.getConfig() == null) {
            return;
        }
        mDateSelectView.setJuShiConifgEntity(event.getConfig());
        saveConfig();
        if (mSelectDate == null) {
            return;
        }
        mIsReversePan = false;
        applyJuData(SellaTecChart.buildChartWithTaiJi(mSelectDate, getJuShiConfig(), mJuShiShowDataView.getTaiJiDian()), getJuShiConfig());
    }
}
