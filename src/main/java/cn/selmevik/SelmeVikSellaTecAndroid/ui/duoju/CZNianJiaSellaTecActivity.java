/*
 * Shows a chart for one selected year: a label with the year and its GanZhiYears text, a one-line
 * summary, a read-only viewGong grid, and viewYunNianJiuxing. initData starts year at the current
 * calendar year. Every change to year, from the picker or from the reset dialog, goes through
 * loadJuData, which fetches the chart from GanZhiYears.chartForYear and then redraws through
 * refreshDisplay. The picker is built once, on first use, and its selection is kept in step with
 * year through GanZhiYears.yearIndex and yearFromIndex.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sellatec.chart.GanZhiYears;
import app.ui.MessageDialogs;

import butterknife.BindView;

import picker.JuShuDialog;
import picker.OptionsPickerBuilder;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZNianJiaYunNianJiuXingView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年家奇门：[ 选择年份 ] 流年排局 + 九宫 + 运年九星 + [今年]
 */
public class CZNianJiaSellaTecActivity extends BaseActivity {

    @BindView(R.id.llYearPick) LinearLayout llYearPick;
    @BindView(R.id.tvYearLabel) TextView tvYearLabel;
    @BindView(R.id.tvThisYear) CZRoundSmallBtnView tvThisYear;
    @BindView(R.id.tvJuSummary) TextView tvJuSummary;
    @BindView(R.id.viewGong) CZJuShiGongDatasShowView viewGong;
    @BindView(R.id.viewYunNianJiuxing) CZNianJiaYunNianJiuXingView viewYunNianJiuxing;

    public int year;
    public JuShuDialog<String> yearPicker;
    public CZJuDataEntity juData;
    public final CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cz_nianjia_sellatec;
    }

    @Override
    public void initData() {
        // loadJuData writes to bound views, so this relies on view binding having finished before
        // initData runs.
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        loadJuData();
    }

    @Override
    public void onViewsReady() {
        viewGong.setReadOnly(true);

        llYearPick.setOnClickListener(this::onYearLabelClick);

        tvThisYear.setType(CZRoundSmallBtnView.BtnType.BLUE_SMALL_COR);
        tvThisYear.setOnClickListener(this::onThisYearClick);
    }

    private void onYearLabelClick(View view) {
        showYearPicker();
    }

    private void onThisYearClick(View view) {
        showResetDialog();
    }

    public final void showResetDialog() {
        // year, the chart and the picker selection change only inside onConfirm; the second
        // argument to the dialog is null.
        MessageDialogs.show(this, getString(R.string.cz_nianjia_back_to_current), null, new MessageDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        year = Calendar.getInstance().get(Calendar.YEAR);
                        loadJuData();
                        // yearPicker stays null until the picker has been opened once, so here the
                        // selection is synced only when it exists. showYearPicker syncs it again
                        // on every open anyway.
                        if (yearPicker != null) {
                            yearPicker.setSelectOptions(GanZhiYears.yearIndex(year));
                        }
                        ToastUtils.showShort(getString(R.string.cz_nianjia_reset));
                    }
                });
    }

    public final void loadJuData() {
        juData = GanZhiYears.chartForYear(year);
        refreshDisplay();
    }

    public final void refreshDisplay() {
        String ganzhi = GanZhiYears.ganZhiOfYear(year);
        // Example: year 987 prints as "0987年 (…)" because of the %04d padding. The fixed
        // Locale.CHINA keeps the output independent of the device locale.
        tvYearLabel.setText(String.format(Locale.CHINA, "%04d年 (%s)", year, ganzhi));

        // With no chart the summary is blanked, but viewGong and viewYunNianJiuxing are not
        // touched and keep what they showed before.
        if (juData == null) {
            tvJuSummary.setText("");
            return;
        }
        // Each part falls back to an empty string. For example, isYang false with null getJuStr
        // and getXunStr gives "阴遁:局 旬 值符:… 值使:…".
        String yinYang = juData.isYang() ? "阳" : "阴";
        String ju = juData.getJuStr() != null ? juData.getJuStr() : "";
        String xun = juData.getXunStr() != null ? juData.getXunStr() : "";
        String zhiFu = juData.getZhiFu() != null ? juData.getZhiFu().getName() : "";
        String zhiShi = juData.getZhiShi() != null ? juData.getZhiShi().getName() : "";
        tvJuSummary.setText(String.format(Locale.CHINA, "%s遁:%s局 %s旬 值符:%s 值使:%s", yinYang, ju, xun, zhiFu, zhiShi));

        viewGong.setData(juData, config);
        viewYunNianJiuxing.setFromBaZi(juData.baZi);
    }

    public final void showYearPicker() {
        // createYearPicker returns early after its first call, so the picker and its label list
        // are built once per activity. Only the selection is moved to the current year before each
        // show.
        createYearPicker();
        yearPicker.setSelectOptions(GanZhiYears.yearIndex(year));
        yearPicker.show();
    }

    public final void createYearPicker() {
        if (yearPicker != null) return;
        yearPicker = new OptionsPickerBuilder(this, (index, second, third, view) -> onYearPicked(index, second, third, view))
                .setTitleText(getString(R.string.cz_nianjia_pick_year_title))
                .setSubmitText(getString(R.string.cz_nianjia_pick_year_subtitle))
                .setCancelText(getString(R.string.cz_cancel))
                .setSelectOptions(0, 0)
                .setBgColor(-1)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(1.9f)
                .setTitleColor(getColor(R.color.cz999))
                .setCancelColor(getColor(R.color.cz999))
                .setSubmitColor(getColor(R.color.cz111))
                .setTextColorCenter(getColor(R.color.cz999))
                .setTextColorOut(getColor(R.color.cz2FB4E5))
                .isCenterLabel(true)
                .isAlphaGradient(false)
                .setOutSideColor(0x30000000)
                .build();
        // Selection and result both pass through GanZhiYears.yearIndex and yearFromIndex, so the
        // order of yearLabels must match those two methods.
        yearPicker.setPicker(GanZhiYears.yearLabels());
    }

    private void onYearPicked(int optionOne, int optionTwo, int optionThree, View v) {
        // Only the first column index is used; the second and third picker columns and the view
        // are ignored.
        this.year = GanZhiYears.yearFromIndex(optionOne);
        loadJuData();
    }
}
