/*
 * Shows a chart's timeline as five linked pickers for year, month, day, hour and ke. All of them
 * read one shared LiuTimeline that holds both the lists and the current selection at each level.
 * setChartData works out a start year, and reloadTimeline asks a lazily created TimelineController
 * to fill the lists. Each pick stores its entry, asks the controller to rebuild the levels below
 * it, then calls refreshInfo, which redraws the summary text and ends in refreshLists. Paging
 * moves the start year by nine, the width of the year grid.
 */
package timeline;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.channel.AppHelper;
import app.sellatec.chart.TimelineController;
import app.home.sellatec.VipGate;
import app.text.ChineseTextTranslator;
import sellatec.timing.LiuTimeline;
import event.VipStatusEvent;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import com.nlf.calendar.Lunar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.adapter.CZShiJianLiuAdapter;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZShiJianLiuRecyclerView;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimelineFragment extends BaseFragment {

    /**
     * Chart inputs stored by setChartData; lunar, config and shiKe are passed to the controller on
     * every reload.
     */
    public Lunar lunar;
    public CZJuShiConifgEntity config;
    /**
     * Built in setChartData by joining the names of baZi's ke stem and ke branch.
     */
    public String shiKe;
    public CZBaZiEntity baZi;

    // 初始年份，重置时恢复为该值
    public int defaultYear;
    public int currentYear; // 当前年份，默认为0，用户可手动调整

    /**
     * One instance for the fragment's lifetime: each adapter gets it at construction, so the field
     * must not be replaced or the adapters would show stale data.
     */
    public LiuTimeline liuTimeline = new LiuTimeline();
    /**
     * Null until first use; read it through getTimelineController.
     */
    public TimelineController timelineController;
    /**
     * Set in initView from the arguments. When true, the day, hour and ke lists use fixed column
     * widths instead of horizontal scrolling, and refreshLists does no auto-scrolling.
     */
    public boolean wrapDays;

    public TextView infoText;
    public CZRoundSmallBtnView prevButton;
    public CZRoundSmallBtnView nextButton;
    public CZRoundSmallBtnView resetButton;
    public CZRoundSmallBtnView copyButton;

    public TextView yearTitle;
    public RecyclerView yearList;
    public RecyclerView monthList;
    public TextView dayTitle;
    public CZShiJianLiuRecyclerView dayList;
    public TextView hourTitle;
    public CZShiJianLiuRecyclerView hourList;
    public TextView keTitle;
    public CZShiJianLiuRecyclerView keList;

    /**
     * Hidden by refreshLists while the controller leaves the matching hour or ke list null.
     */
    public LinearLayout hourLayout;
    public LinearLayout keLayout;
    public View hourDivider;
    public View keDivider;

    public CZVipCanUseView vipView;

    public CZShiJianLiuAdapter yearAdapter;
    public CZShiJianLiuAdapter monthAdapter;
    public CZShiJianLiuAdapter dayAdapter;
    public CZShiJianLiuAdapter hourAdapter;
    public CZShiJianLiuAdapter keAdapter;

    /**
     * The flag is read back in initView, where missing arguments give false.
     */
    public static TimelineFragment newInstance(boolean wrapDays) {
        TimelineFragment fragment = new TimelineFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("wrapDays", wrapDays);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492985;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        infoText = getView().findViewById(R.id.tv_szhh_sliu_sjlinfo);
        vipView = getView().findViewById(R.id.czvipview_shijianliu);
        prevButton = getView().findViewById(R.id.rbtn_shijian_liu_prev);
        resetButton = getView().findViewById(R.id.rbtn_shijian_liu_reset);
        nextButton= getView().findViewById(R.id.rbtn_shijian_liu_next);
        copyButton = getView().findViewById(R.id.rbtn_shijian_liu_copy);
        prevButton.setType(CZRoundSmallBtnView.BtnType.BLACK_ROUND);
        nextButton.setType(CZRoundSmallBtnView.BtnType.BLACK_ROUND);
        resetButton.setType(CZRoundSmallBtnView.BtnType.BLACK_ROUND);
        copyButton.setType(CZRoundSmallBtnView.BtnType.BLACK_ROUND);

        // App-store builds count as opened. Only the locked case subscribes to EventBus, so
        // onMessageEvent can hide the overlay once VIP status changes.
        boolean hasOpenedVip = AppHelper.isAppStore(getContext()) || VipGate.checkVipOrOpen(getContext(), false);
        if (!hasOpenedVip) {
            vipView.setVisibility(View.VISIBLE);
            EventBus.getDefault().register(this);
        }

        prevButton.setOnClickListener(this::onPrevClick);
        nextButton.setOnClickListener(this::onNextClick);
        resetButton.setOnClickListener(this::onResetClick);
        copyButton.setOnClickListener(this::onCopyClick);

        yearTitle = rootView.findViewById(R.id.rv_sliu_year_title);
        yearList = rootView.findViewById(R.id.rv_sliu_years);
        monthList = rootView.findViewById(R.id.rv_sliu_months);
        dayTitle = rootView.findViewById(R.id.rv_sliu_day_title);
        dayList = rootView.findViewById(R.id.rv_sliu_days);
        hourTitle = rootView.findViewById(R.id.rv_sliu_hour_title);
        hourList = rootView.findViewById(R.id.rv_sliu_hours);
        keTitle = rootView.findViewById(R.id.rv_sliu_ke_title);
        keList = rootView.findViewById(R.id.rv_sliu_keys);
        hourLayout = rootView.findViewById(R.id.ll_liushi);
        keLayout = rootView.findViewById(R.id.ll_keti);
        hourDivider = rootView.findViewById(R.id.view_divider_liushi);
        keDivider = rootView.findViewById(R.id.view_divider_keti);

        // Nine columns match the nine-year paging step in onNextClick and onPrevClick; months get
        // one row of twelve.
        yearList.setLayoutManager(new GridLayoutManager(getContext(), 9));
        yearAdapter = new CZShiJianLiuAdapter(getContext(), CZShiJianLiuAdapter.CZShiJianLiuType.LIUNIAN, liuTimeline);
        yearList.setAdapter(yearAdapter);
        yearAdapter.setItemClickListener(TimelineFragment.this::onYearSelected);

        monthList.setLayoutManager(new GridLayoutManager(getContext(), 12));
        monthAdapter = new CZShiJianLiuAdapter(getContext(), CZShiJianLiuAdapter.CZShiJianLiuType.LIUYUE, liuTimeline);
        monthList.setAdapter(monthAdapter);
        monthAdapter.setItemClickListener(TimelineFragment.this::onMonthSelected);

        // Must be read before the setupList calls below, because they branch on wrapDays.
        final Bundle arguments = getArguments();
        this.wrapDays = null != arguments && arguments.getBoolean("wrapDays");

        dayAdapter = new CZShiJianLiuAdapter(getContext(), CZShiJianLiuAdapter.CZShiJianLiuType.LIURI, liuTimeline);
        // The dp width is used only in wrap mode, as the grid column width: 32 for days and 42 for
        // hours and ke.
        setupList(dayList, dayTitle, dayAdapter, 32);
        dayAdapter.setItemClickListener(TimelineFragment.this::onDaySelected);

        hourAdapter = new CZShiJianLiuAdapter(getContext(), CZShiJianLiuAdapter.CZShiJianLiuType.LIUSHI, liuTimeline);
        setupList(hourList, hourTitle, hourAdapter, 42);
        hourAdapter.setItemClickListener(TimelineFragment.this::onHourSelected);

        keAdapter = new CZShiJianLiuAdapter(getContext(), CZShiJianLiuAdapter.CZShiJianLiuType.LIUKE, liuTimeline);
        setupList(keList, keTitle, keAdapter, 42);
        keAdapter.setItemClickListener(TimelineFragment.this::onKeSelected);

        // Passing true lets refreshLists scroll each list to its selection. If chart data arrived
        // before this point, this is also its first draw, since refreshInfo does nothing while
        // infoText is null.
        refreshInfo(true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes vipView visibility. The overlay is hidden only if
     * the VIP check passes now; otherwise it stays visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent event) {
        if (event == null) {
            return;
        }

        if (VipGate.checkVipOrOpen(getContext(), false)) {
            vipView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置命盘信息
     */
    public void setChartData(Lunar lunar, CZJuShiConifgEntity config, CZBaZiEntity baZi) {
        // baZi must be non-null, because its ke stem and branch are read immediately to build
        // shiKe.
        this.lunar = lunar;
        this.config = config;
        this.baZi = baZi;
        this.shiKe = baZi.keGan.name + baZi.keZhi.name;

        // Example: getYear gives 2023 and the two year stem-branch values differ; month 1 gives
        // 2022, while month 12 gives 2024.
        int selectYear = this.lunar.getYear();
        // 两者不一致时：月份为 1 或 -1 则减一年，否则加一年
        if (!this.lunar.getYearInGanZhi().equals(this.lunar.getYearInGanZhiByLiChun())) {
            int monthFlag = this.lunar.getMonth();
            if (1 == monthFlag || -1 == monthFlag) {
                selectYear--;
            } else {
                selectYear++;
            }
        }

        // The computed year becomes both the reset target and the page start, and the full reload
        // clears any earlier selection.
        this.defaultYear = selectYear;
        this.currentYear = this.defaultYear;
        reloadTimeline(true);
    }

    /**
     * Returns to the year from setChartData and reloads with scrolling, as on first load.
     */
    private void onResetClick(View view) {
        this.currentYear = this.defaultYear;
        reloadTimeline(true);
    }

    private void onNextClick(View view) {
        // Paging forward is refused only while currentYear is above 2085. From 2080 it moves to
        // 2089, and the next press shows the toast.
        if (this.currentYear > 2085) {
            ToastUtils.showShort(getString(2131756477));
            return;
        }

        this.currentYear += 9;
        reloadTimeline(false);
    }

    private void onPrevClick(View view) {
        // Paging back is refused below 14. From 20 it moves to 11, and the next press shows the
        // toast.
        if (this.currentYear < 14) {
            ToastUtils.showShort(getString(2131756478));
            return;
        }

        this.currentYear -= 9;
        reloadTimeline(false);
    }

    /**
     * Does nothing until the controller has filled the month list.
     */
    private void onCopyClick(View view) {
        if (null == this.liuTimeline.getArrLiuYues() || this.liuTimeline.getArrLiuYues().isEmpty()){
            return;
        }

        StringBuilder sbContent = new StringBuilder();
        // Month labels are chosen by list position, so the first month entry is always labelled
        // 正月.
        String [] arrCnMonths = new String[]{"正月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
        LiuTimeline.YearEntry selectYear = this.liuTimeline.selectLiuNian;
        if (null != selectYear){
            // The header is added only when a year is selected; the month lines follow either way.
            sbContent.append(String.format("%s年（%s%s）：", selectYear.liuNian, selectYear.tianGan, selectYear.diZhi));
        }

        for (int i = 0; i < this.liuTimeline.getArrLiuYues().size(); i++) {
            LiuTimeline.MonthEntry selectMonth = (LiuTimeline.MonthEntry) this.liuTimeline.getArrLiuYues().get(i);
            // One line per month: its stem and branch, then solar start month.day and end
            // month.day, e.g. 2.4-3.5.
            sbContent.append(String.format("\n%s（%s%s %s.%s-%s.%s）：。",
                    arrCnMonths[i],
                    selectMonth.tianGan, selectMonth.diZhi,
                    selectMonth.getYangLiMonth(), selectMonth.getYangLiDay(), selectMonth.getYangLiMonthEnd(), selectMonth.getYangLiDayEnd()));
        }

        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(2131756475), sbContent.toString()));
        // The toast receives the selected year, or an empty string when no year is selected.
        ToastUtils.showShort(getString(2131756474, null == selectYear ? "" : selectYear.liuNian));
    }

    /**
     * Compares by identity, so tapping the already selected entry does nothing. The redraw passes
     * false, so no list scrolls.
     */
    private void onYearSelected(Object info) {
        if (this.liuTimeline.selectLiuNian == info) {
            return;
        }
        this.liuTimeline.selectLiuNian = (LiuTimeline.YearEntry) info;
        // A new year invalidates every lower level, so the controller resets the selections below
        // it.
        getTimelineController().resetSelection();
        refreshInfo(false);
    }

    private void onMonthSelected(Object info) {
        if (this.liuTimeline.selectLiuYue == info) {
            return;
        }
        this.liuTimeline.selectLiuYue = (LiuTimeline.MonthEntry) info;
        // Only the day list depends on the month, so the controller rebuilds days before the
        // redraw.
        getTimelineController().refreshLiuRis();
        refreshInfo(false);
    }

    private void onDaySelected(Object info) {
        if (this.liuTimeline.selectLiuRi == info) {
            return;
        }
        this.liuTimeline.selectLiuRi = (LiuTimeline.DayEntry) info;
        // The hour slots are rebuilt for the new day.
        getTimelineController().refreshLiuShis();
        refreshInfo(false);
    }

    private void onHourSelected(Object info) {
        if (this.liuTimeline.selectLiuShi == info) {
            return;
        }
        this.liuTimeline.selectLiuShi = (LiuTimeline.TimeSlot) info;
        // The ke slots are rebuilt for the new hour.
        getTimelineController().refreshLiuKes();
        refreshInfo(false);
    }

    /**
     * Lowest level: nothing depends on ke, so only the text and lists are redrawn.
     */
    private void onKeSelected(Object info) {
        if (this.liuTimeline.selectLiuKe == info) {
            return;
        }
        this.liuTimeline.selectLiuKe = (LiuTimeline.KeSlot) info;
        refreshInfo(false);
    }

    public final void refreshInfo(boolean isInit) {
        // Returns early before initView has run, which makes calls from setChartData harmless at
        // that stage.
        if (null == infoText || null == liuTimeline) {
            return;
        }

        String nianZhi = "";
        String nianGanQi = "";
        String yueZhi = "";
        String yueGanQi = "";
        String riZhi = "";
        String riGanQi = "";
        String shiZhi = "";
        String shiGanQi = "";
        String keGanQi = "";

        // Example: a ke entry with stem 甲 and branch 子 gives "甲子刻". This string is kept even when
        // higher levels are empty.
        keGanQi = null == this.liuTimeline.selectLiuKe ? "" : String.format("%s%s刻", this.liuTimeline.selectLiuKe.tianGan, this.liuTimeline.selectLiuKe.diZhi);
        shiGanQi = null == this.liuTimeline.selectLiuShi ? "" : getString(2131756476, this.liuTimeline.selectLiuShi.tianGan, this.liuTimeline.selectLiuShi.diZhi);
        // The hour's time range, joined with a tilde, e.g. "start~end".
        shiZhi = null == this.liuTimeline.selectLiuShi ? "" : String.format("%s~%s", this.liuTimeline.selectLiuShi.startTime, this.liuTimeline.selectLiuShi.endTime);
        riGanQi = null == this.liuTimeline.selectLiuRi ? "" : String.format("%s%s日", this.liuTimeline.selectLiuRi.tianGan, this.liuTimeline.selectLiuRi.diZhi);
        // Gives the solar month and day, then the lunar month and day in Chinese from the day's
        // Lunar object.
        riZhi = null == this.liuTimeline.selectLiuRi ? "" : String.format("%s月%s日%s月%s", this.liuTimeline.selectLiuRi.yangLiMonth, this.liuTimeline.selectLiuRi.yangLiDay, this.liuTimeline.selectLiuRi.lunarDay.getMonthInChinese(), this.liuTimeline.selectLiuRi.lunarDay.getDayInChinese());
        // 上一级未选中时，下级信息一并清空（刻的干支除外）
        if (null == this.liuTimeline.selectLiuRi) {
            shiGanQi = "";
            shiZhi = "";
        }
        yueGanQi = null == this.liuTimeline.selectLiuYue ? "" : String.format("%s%s月", this.liuTimeline.selectLiuYue.tianGan, this.liuTimeline.selectLiuYue.diZhi);

        // The month's solar term name is translated before being placed at the front of the month
        // description.
        String jieLingName = null == this.liuTimeline.selectLiuYue ? "" : ChineseTextTranslator.translate(requireContext(), this.liuTimeline.selectLiuYue.getJieLingName());
        yueZhi = null == this.liuTimeline.selectLiuYue ? "" : String.format("%s(%s月%s日%s月%s~%s月%s日%s月%s)",
                jieLingName,
                this.liuTimeline.selectLiuYue.getYangLiMonth(),
                this.liuTimeline.selectLiuYue.getYangLiDay(),
                this.liuTimeline.selectLiuYue.getYinLiMonth(),
                this.liuTimeline.selectLiuYue.getYinLiDay(),
                this.liuTimeline.selectLiuYue.getYangLiMonthEnd(),
                this.liuTimeline.selectLiuYue.getYangLiDayEnd(),
                this.liuTimeline.selectLiuYue.getYinLiMonthEnd(),
                this.liuTimeline.selectLiuYue.getYinLiDayEnd());
        // With no month selected, the day and hour strings are blanked even if stale entries
        // remain.
        if (null == this.liuTimeline.selectLiuYue) {
            shiGanQi = "";
            shiZhi = "";
            riZhi = "";
            riGanQi = "";
        }

        nianGanQi = null == this.liuTimeline.selectLiuNian ? "" : String.format("%s%s年", this.liuTimeline.selectLiuNian.tianGan, this.liuTimeline.selectLiuNian.diZhi);
        nianZhi = null == this.liuTimeline.selectLiuNian ? "" : String.format("%s年", this.liuTimeline.selectLiuNian.liuNian);
        // With no year selected, everything except the ke string is blanked.
        if (null == this.liuTimeline.selectLiuNian) {
            shiGanQi = "";
            riZhi = "";
            shiZhi = "";
            riGanQi = "";
            yueZhi = "";
            yueGanQi = "";
        }

        // The nine strings fill a string resource positionally: stem-branches for year, month,
        // day, hour and ke, then year number, day, hour and month details. Reordering them changes
        // what appears where.
        String info = getString(2131756479,
                nianGanQi,
                yueGanQi,
                riGanQi,
                shiGanQi,
                keGanQi,
                nianZhi,
                riZhi,
                shiZhi,
                yueZhi
        );

        // Special characters are translated on the fully formatted text. The same isInit flag then
        // controls scrolling in refreshLists.
        String parseInfo = ChineseTextTranslator.translateSpecialChars(requireContext(), info);
        infoText.setText(parseInfo);
        refreshLists(isInit);
    }

    public final void refreshLists(boolean smoothScrolling) {
        // Year, month and day adapters are notified on every call; the hour and ke sections depend
        // on whether their lists exist.
        yearAdapter.notifyDataSetChanged();
        monthAdapter.notifyDataSetChanged();
        dayAdapter.notifyDataSetChanged();

        // Scrolls only outside wrap mode, only when the caller asked for it, and only when a day
        // is selected and the day lists are present and non-empty.
        if (!this.wrapDays && smoothScrolling && (null != liuTimeline.selectLiuRi && null != liuTimeline.getArrLiuRis() && !liuTimeline.getArrNewLiuRis().isEmpty())) {
            final int scrollIndex = findScrollIndex(liuTimeline.getArrLiuRis(), liuTimeline.selectLiuRi);
            // A result of 0 means the selection is already near the start, and -1 means the lookup
            // failed; both leave the list where it is.
            if (scrollIndex > 0) {
                dayList.scrollToPosition(scrollIndex);
            }
        }

        if (null == liuTimeline.getArrLiuShis()) {
            hourLayout.setVisibility(View.GONE);
            hourDivider.setVisibility(View.GONE);
        } else {
            hourLayout.setVisibility(View.VISIBLE);
            hourDivider.setVisibility(View.VISIBLE);

            hourAdapter.notifyDataSetChanged();

            // The same rule applies to hours, using the selected hour and the new hour list.
            if (!this.wrapDays && smoothScrolling && (null != liuTimeline.selectLiuShi && !liuTimeline.getArrNewLiuShis().isEmpty())) {
                final int scrollIndex = findScrollIndex(liuTimeline.getArrLiuShis(), liuTimeline.selectLiuShi);
                if (scrollIndex > 0) {
                    // 滚动到选中时间段附近
                    hourList.scrollToPosition(scrollIndex);
                }
            }
        }

        if (null == liuTimeline.getArrLiuKes()) {
            keLayout.setVisibility(View.GONE);
            keDivider.setVisibility(View.GONE);
        } else {
            keLayout.setVisibility(View.VISIBLE);
            keDivider.setVisibility(View.VISIBLE);

            keAdapter.notifyDataSetChanged();

            // The same rule applies to the ke list.
            if (!this.wrapDays && smoothScrolling && (null != liuTimeline.selectLiuKe && !liuTimeline.getArrNewLiuKes().isEmpty())) {
                final int scrollIndex = findScrollIndex(liuTimeline.getArrLiuKes(), liuTimeline.selectLiuKe);
                if (scrollIndex > 0) {
                    // 滚动到选中时间段附近
                    keList.scrollToPosition(scrollIndex);
                }
            }
        }
    }

    public final void reloadTimeline(boolean isInit) {
        // Selections are cleared first, so the controller builds the lists for currentYear from a
        // clean state.
        liuTimeline.clearSelect();
        getTimelineController().update(liuTimeline, lunar, config, shiKe, this.currentYear, isInit);
        refreshInfo(isInit);
    }

    /**
     * In wrap mode the list's parent height is read before it is switched to WRAP_CONTENT. That
     * height then sizes each item and the title, with the title pinned to the top, and both the
     * parent and the list grow with their rows. Otherwise the list scrolls horizontally.
     */
    public final void setupList(CZShiJianLiuRecyclerView list, TextView title, CZShiJianLiuAdapter adapter, int itemWidthDp) {
        if (this.wrapDays) {
            final View wrapper = (View) list.getParent();
            int titleHeight = wrapper.getLayoutParams().height;

            adapter.setItemHeight(titleHeight);

            LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            inputParams.height = titleHeight;
            inputParams.gravity = Gravity.TOP;

            wrapper.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            list.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            list.setGridColumnWidth(QMUIDisplayHelper.dp2px(getContext(), itemWidthDp));
        } else {
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        list.setAdapter(adapter);
    }

    /**
     * Puts the selected item about fourth from the leading edge. Index 10 gives 7, index 2 gives
     * 0, and a missing item (indexOf -1) gives -4, clamped to 0. Any exception, such as a null
     * list, gives -1.
     */
    public final int findScrollIndex(List list, Object item) {
        int scrollIndex;
        try {
            scrollIndex = list.indexOf(item) - 3;
            if (scrollIndex < 0) {
                scrollIndex = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            scrollIndex = -1;
        }
        return scrollIndex;
    }

    public LiuTimeline getLiuTimeline() {
        return liuTimeline;
    }

    /**
     * Created on first call; the fragment's reload and selection paths get the controller through
     * here.
     */
    public final TimelineController getTimelineController() {
        if (null == this.timelineController) {
            this.timelineController = new TimelineController();
        }
        return this.timelineController;
    }
}
