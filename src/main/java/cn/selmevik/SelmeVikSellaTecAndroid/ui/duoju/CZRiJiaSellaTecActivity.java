/*
 * Shows, for one chosen date, the ju data built by SellaTecJuBuilder.buildJuData: a date label,
 * eight BaZi text cells, four summary lines and the gong panel. The date starts as the current
 * time in initData. A date picked in the lazily created DateTimePickerPopup, or a confirmed reset,
 * replaces the date and calls computeJuData, which rebuilds juData and then runs updateViews. The
 * one default config is shared by the builder, the picker and the gong view. Because computeJuData
 * writes to the views, the bound view fields must be set before it runs.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

import app.dialog.DateTimePickerPopup;
import app.sellatec.chart.SellaTecDateUtil;
import app.sellatec.chart.SellaTecJuBuilder;
import app.ui.MessageDialogs;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;
import java.util.Locale;

public class CZRiJiaSellaTecActivity extends BaseActivity {

    // ================== 视图绑定 ==================

    @BindView(R.id.ll_date_pick)
    LinearLayout llDatePick;

    @BindView(R.id.tv_date_label)
    TextView tvDateLabel;

    @BindView(R.id.btn_now)
    CZRoundSmallBtnView btnNow;

    // 八字四柱
    @BindView(R.id.tv_yj_niangan)
    TextView tvYjNiangan;
    @BindView(R.id.tv_yj_nianzhi)
    TextView tvYjNianzhi;
    @BindView(R.id.tv_yj_yuegan)
    TextView tvYjYuegan;
    @BindView(R.id.tv_yj_yuezhi)
    TextView tvYjYuezhi;
    @BindView(R.id.tv_yj_rigan)
    TextView tvYjRigan;
    @BindView(R.id.tv_yj_rizhi)
    TextView tvYjRizhi;
    @BindView(R.id.tv_yj_shigan)
    TextView tvYjShigan;
    @BindView(R.id.tv_yj_shizhi)
    TextView tvYjShizhi;

    // 局文字信息
    @BindView(R.id.tv_ju_dun)
    TextView tvJuDun;
    @BindView(R.id.tv_ju_xun)
    TextView tvJuXun;
    @BindView(R.id.tv_ju_zhifu)
    TextView tvJuZhifu;
    @BindView(R.id.tv_ju_zhishi)
    TextView tvJuZhishi;

    // 宫盘
    @BindView(R.id.view_gong)
    CZJuShiGongDatasShowView viewGong;

    // ================== 业务状态 ==================

    public final CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();
    /**
     * Date the current juData was built from. It is replaced only by a non-null picked date or by
     * a confirmed reset to now.
     */
    public Date date;

    /**
     * Result of the last build. updateViews treats null, or a null baZi inside it, as "nothing to
     * show".
     */
    public CZJuDataEntity juData;

    /**
     * Null until the picker is first opened. initDatePicker creates it once and reuses it after
     * that, so its listener is registered only once.
     */
    public DateTimePickerPopup datePicker;

    // ================== 生命周期 ==================

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rijia_qi_men;
    }

    @Override
    public void initData() {
        date = new Date();
        // Builds and renders the data for the current time straight away, so the screen is filled
        // before the user picks anything.
        computeJuData();
    }

    @Override
    public void onViewsReady() {
        // Makes the gong panel display-only on this screen; it only receives data through setData.
        viewGong.setReadOnly(true);
        btnNow.setType(CZRoundSmallBtnView.BtnType.BLUE_SMALL_COR);

        llDatePick.setOnClickListener(this::onDatePickClick);
        btnNow.setOnClickListener(this::onNowClick);
    }

    // ================== 事件 ==================

    private void onDatePickClick(View v) {
        showDatePicker();
    }

    private void onNowClick(View v) {
        resetToNow();
    }

    /**
     * A null pickedDate leaves both the date and the shown chart as they were.
     */
    private void onDatePicked(Date pickedDate, boolean isZao, String tag) {
        if (pickedDate != null) {
            date = pickedDate;
            computeJuData();
        }
    }

    // ================== 排盘 ==================

    public final void computeJuData() {
        // The builder's flag is read from config, so every rebuild uses the same setting no matter
        // which path triggered it.
        juData = SellaTecJuBuilder.buildJuData(date, config, config.useZaoWanZiShi);
        updateViews();
    }

    // ================== UI 更新 ==================

    public final void updateViews() {
        // 日期显示
        tvDateLabel.setText(SellaTecDateUtil.formatDateWithLunar(date));

        // 安全检查
        if (juData == null || juData.baZi == null) {
            // Blanks every text cell so values from an earlier build don't stay on screen.
            // viewGong is not given new data on this path.
            clearYjViews();
            tvJuDun.setText("");
            tvJuXun.setText("");
            tvJuZhifu.setText("");
            tvJuZhishi.setText("");
            return;
        }

        // 八字四柱
        showBaZi(juData.baZi);

        // 局文字信息
        String dun = juData.isYang() ? "阳" : "阴";
        // Each null getter falls back to an empty string so the formatted labels still render; for
        // example, a null zhiFu gives "值符:".
        String juStr = juData.getJuStr() != null ? juData.getJuStr() : "";
        String xunStr = juData.getXunStr() != null ? juData.getXunStr() : "";
        String zhiFuName = juData.getZhiFu() != null ? juData.getZhiFu().getName() : "";
        String zhiShiName = juData.getZhiShi() != null ? juData.getZhiShi().getName() : "";

        // Example: isYang() true and a juStr of "3" produce "阳遁:3局".
        tvJuDun.setText(String.format(Locale.CHINA, "%s遁:%s局", dun, juStr));
        tvJuXun.setText(String.format(Locale.CHINA, "%s旬", xunStr));
        tvJuZhifu.setText(String.format(Locale.CHINA, "值符:%s", zhiFuName));
        tvJuZhishi.setText(String.format(Locale.CHINA, "值使:%s", zhiShiName));

        // 宫盘
        viewGong.setData(juData, config);
    }

    public final void showBaZi(CZBaZiEntity b) {
        // Colours are resolved on each call. Only the day stem cell gets the red colour; the other
        // seven get the dark one.
        int blackColor = ContextCompat.getColor(this, R.color.czcolor_cl333333);
        int redColor = ContextCompat.getColor(this, R.color.czcolor_clff3300);

        // Any null pillar part shows as an empty cell instead of throwing.
        tvYjNiangan.setText(b.nianGan != null ? b.nianGan.name : "");
        tvYjNiangan.setTextColor(blackColor);
        tvYjNianzhi.setText(b.nianZhi != null ? b.nianZhi.name : "");
        tvYjNianzhi.setTextColor(blackColor);
        tvYjYuegan.setText(b.yueGan != null ? b.yueGan.name : "");
        tvYjYuegan.setTextColor(blackColor);
        tvYjYuezhi.setText(b.yueZhi != null ? b.yueZhi.name : "");
        tvYjYuezhi.setTextColor(blackColor);
        tvYjRigan.setText(b.riGan != null ? b.riGan.name : "");
        tvYjRigan.setTextColor(redColor);
        tvYjRizhi.setText(b.riZhi != null ? b.riZhi.name : "");
        tvYjRizhi.setTextColor(blackColor);
        tvYjShigan.setText(b.shiGan != null ? b.shiGan.name : "");
        tvYjShigan.setTextColor(blackColor);
        tvYjShizhi.setText(b.shiZhi != null ? b.shiZhi.name : "");
        tvYjShizhi.setTextColor(blackColor);
    }

    public final void clearYjViews() {
        tvYjNiangan.setText("");
        tvYjNianzhi.setText("");
        tvYjYuegan.setText("");
        tvYjYuezhi.setText("");
        tvYjRigan.setText("");
        tvYjRizhi.setText("");
        tvYjShigan.setText("");
        tvYjShizhi.setText("");
    }

    // ================== 日期选择 ==================

    public final void initDatePicker() {
        if (datePicker == null) {
            // The picker shares the screen's config. The tag string passed here comes back as the
            // listener's third argument.
            datePicker = new DateTimePickerPopup(this, "RIJIA_SELLATEC_DATE", config, true);
            datePicker.setTouchDismiss(true);
            datePicker.setOnDateSelectedListener(
                    (date, isZaoWanZiShi, tag) -> onDatePicked(date, isZaoWanZiShi, tag));
        }
    }

    public final void showDatePicker() {
        initDatePicker();
        // Loads the displayed date each time before showing, so the picker always opens on what
        // the screen currently shows.
        datePicker.setDate(date);
        datePicker.showAt(getWindow().getDecorView());
    }

    public final void resetToNow() {
        // Nothing changes until the user confirms. onConfirm then sets the date to now, rebuilds
        // and re-renders, syncs the picker and shows a toast.
        MessageDialogs.show(this, getString(R.string.czstring_confirm_reset_time),
                null, new MessageDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        date = new Date();
                        computeJuData();
                        // The picker may not exist yet if it was never opened; in that case there
                        // is nothing to sync.
                        if (datePicker != null) {
                            datePicker.setDate(date);
                        }
                        ToastUtils.showShort(getString(R.string.czstring_time_reset));
                    }
                });
    }

}
