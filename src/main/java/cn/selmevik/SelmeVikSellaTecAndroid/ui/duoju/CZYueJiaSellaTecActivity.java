/*
 * A screen that works out a chart data entity for one chosen date and shows it. Every date change
 * goes through computeJuAndRefresh: initData sets the date to now, the picker callback sets the
 * chosen date, and the reset dialog sets it to now again. computeJuAndRefresh rebuilds juData from
 * selectedDate and the shared config, then updateViews writes the date label, the eight pillar
 * labels and the dun, xun, zhifu and zhishi texts, and passes the data to the two custom views.
 * The date picker is built on first use and reused after that.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZYueJiaZhiNianYueJiuXingView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

import com.blankj.utilcode.util.ToastUtils;

import app.sellatec.chart.SellaTecDateUtil;
import app.sellatec.chart.JuDataFactory;

import app.ui.MessageDialogs;

import app.dialog.DateTimePickerPopup;

import colorres.ColorResolver;

import java.util.Date;
import java.util.Locale;

/**
 * Yue jia Sellatec screen: shows the chart, the four pillars and the nine-star view for a selected date.
 */
public class CZYueJiaSellaTecActivity extends BaseActivity {

    /**
     * Created once and passed to JuDataFactory, the date picker and viewGong.setData, so all three
     * use the same settings.
     */
    public final CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();

    @BindView(R.id.llDatePick) LinearLayout llDatePick;
    @BindView(R.id.tvDateLabel) TextView tvDateLabel;
    @BindView(R.id.btnNow) CZRoundSmallBtnView btnNow;
    @BindView(R.id.tvYjNiangan) TextView tvYjNiangan;
    @BindView(R.id.tvYjNianzhi) TextView tvYjNianzhi;
    @BindView(R.id.tvYjYuegan) TextView tvYjYuegan;
    @BindView(R.id.tvYjYuezhi) TextView tvYjYuezhi;
    @BindView(R.id.tvYjRigan) TextView tvYjRigan;
    @BindView(R.id.tvYjRizhi) TextView tvYjRizhi;
    @BindView(R.id.tvYjShigan) TextView tvYjShigan;
    @BindView(R.id.tvYjShizhi) TextView tvYjShizhi;
    @BindView(R.id.tvJuDun) TextView tvJuDun;
    @BindView(R.id.tvJuXun) TextView tvJuXun;
    @BindView(R.id.tvJuZhifu) TextView tvJuZhifu;
    @BindView(R.id.tvJuZhishi) TextView tvJuZhishi;
    @BindView(R.id.viewGong) CZJuShiGongDatasShowView viewGong;
    @BindView(R.id.viewYuejiaJiuxing) CZYueJiaZhiNianYueJiuXingView viewYuejiaJiuxing;

    /**
     * Stays null until the first date-pick click or reset; ensureDatePicker creates it.
     */
    public DateTimePickerPopup datePicker;
    public Date selectedDate;
    /**
     * May be null or lack baZi; updateViews checks both before reading it.
     */
    public CZJuDataEntity juData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yuejia_sellatec;
    }

    @Override
    public void initData() {
        // Opens on the current moment; the user can change it later through the picker or the
        // reset button.
        selectedDate = new Date();
        computeJuAndRefresh();
    }

    @Override
    public void onViewsReady() {
        viewGong.setReadOnly(true);
        btnNow.setType(CZRoundSmallBtnView.BtnType.BLUE_SMALL_COR);
        llDatePick.setOnClickListener(this::onDatePickClick);
        btnNow.setOnClickListener(this::onNowClick);
    }

    private void onDatePickClick(View v) {
        refreshDatePicker();
    }

    private void onNowClick(View v) {
        confirmResetToNow();
    }

    /**
     * juData must be assigned before updateViews reads it, so this order keeps the labels and the
     * stored data for selectedDate in step.
     */
    public final void computeJuAndRefresh() {
        juData = JuDataFactory.createJuData(selectedDate, config);
        updateViews();
    }

    public final void updateViews() {
        // Set before the null check, so the label shows the selected date even when no chart data
        // exists.
        tvDateLabel.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));
        // Blanks the pillar and ju labels so values from a previous date do not stay on screen;
        // viewGong and viewYuejiaJiuxing are not touched on this path.
        if (juData == null || juData.baZi == null) {
            clearYjLabels();
            tvJuDun.setText("");
            tvJuXun.setText("");
            tvJuZhifu.setText("");
            tvJuZhishi.setText("");
            return;
        }
        bindBaZi(juData.baZi);
        // isYang true gives "阳", false gives "阴"; with a getJuStr of X the label reads "阳遁:X局".
        String dunStr = juData.isYang() ? "阳" : "阴";
        // Each null getter falls back to an empty string so the formatted text never contains
        // "null"; for example a null getXunStr gives just "旬".
        String juStr = juData.getJuStr() != null ? juData.getJuStr() : "";
        String xunStr = juData.getXunStr() != null ? juData.getXunStr() : "";
        String zhiFu = juData.getZhiFu() != null ? juData.getZhiFu().getName() : "";
        String zhiShi = juData.getZhiShi() != null ? juData.getZhiShi().getName() : "";
        tvJuDun.setText(String.format(Locale.CHINA, "%s遁:%s局", dunStr, juStr));
        tvJuXun.setText(String.format(Locale.CHINA, "%s旬", xunStr));
        tvJuZhifu.setText(String.format(Locale.CHINA, "值符:%s", zhiFu));
        tvJuZhishi.setText(String.format(Locale.CHINA, "值使:%s", zhiShi));
        viewGong.setData(juData, config);
        viewYuejiaJiuxing.setFromBaZi(juData.baZi);
    }

    /**
     * Each of the eight labels shows the name of its pillar part, or empty text if that part is
     * null. Every label gets the DEV3 color except the yueGan label, which gets BK_CB4. Colors are
     * set again on every bind.
     */
    public final void bindBaZi(CZBaZiEntity bz) {
        int nz = ColorResolver.getColor(this, R.color.DEV3);
        int yg = ColorResolver.getColor(this, R.color.BK_CB4);
        tvYjNiangan.setText(bz.nianGan != null ? bz.nianGan.name : "");
        tvYjNiangan.setTextColor(nz);
        tvYjNianzhi.setText(bz.nianZhi != null ? bz.nianZhi.name : "");
        tvYjNianzhi.setTextColor(nz);

        tvYjYuegan.setText(bz.yueGan != null ? bz.yueGan.name : "");
        tvYjYuegan.setTextColor(yg);
        tvYjYuezhi.setText(bz.yueZhi != null ? bz.yueZhi.name : "");
        tvYjYuezhi.setTextColor(nz);

        tvYjRigan.setText(bz.riGan != null ? bz.riGan.name : "");
        tvYjRigan.setTextColor(nz);
        tvYjRizhi.setText(bz.riZhi != null ? bz.riZhi.name : "");
        tvYjRizhi.setTextColor(nz);

        tvYjShigan.setText(bz.shiGan != null ? bz.shiGan.name : "");
        tvYjShigan.setTextColor(nz);
        tvYjShizhi.setText(bz.shiZhi != null ? bz.shiZhi.name : "");
        tvYjShizhi.setTextColor(nz);
    }

    /**
     * Clears text only; the colors set by bindBaZi stay.
     */
    public final void clearYjLabels() {
        tvYjNiangan.setText("");
        tvYjNianzhi.setText("");
        tvYjYuegan.setText("");
        tvYjYuezhi.setText("");
        tvYjRigan.setText("");
        tvYjRizhi.setText("");
        tvYjShigan.setText("");
        tvYjShizhi.setText("");
    }

    /**
     * The early return keeps a single popup and a single listener, however many times the picker
     * is opened.
     */
    public final void ensureDatePicker() {
        if (datePicker != null) {
            return;
        }
        datePicker = new DateTimePickerPopup(this, "YUEJIA_SELLATEC_DATE", config, true);
        datePicker.setTouchDismiss(true);
        datePicker.setOnDateSelectedListener((date, dateStr, timeStr) -> {
            // A null date leaves selectedDate and juData unchanged.
            if (date == null) {
                return;
            }
            selectedDate = date;
            computeJuAndRefresh();
        });
    }

    /**
     * ensureDatePicker must run first because datePicker may still be null. setDate syncs the
     * popup to the current selection before it shows on the window's decor view.
     */
    public final void refreshDatePicker() {
        ensureDatePicker();
        datePicker.setDate(selectedDate);
        datePicker.showAt(getWindow().getDecorView());
    }

    /**
     * Nothing changes unless the user confirms in the dialog.
     */
    public final void confirmResetToNow() {
        MessageDialogs.show(this, getString(R.string.dialog_confirm_reset_time), null, new MessageDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                selectedDate = new Date();
                computeJuAndRefresh();
                // The picker may not exist yet if it was never opened; if it does, its stored date
                // is reset to match.
                if (datePicker != null) {
                    datePicker.setDate(selectedDate);
                }
                ToastUtils.showShort(getString(R.string.toast_reset_now));
            }
        });
    }
}
