/*
 * Shows a stem-branch chart for one chosen date: the year, month, day and hour pillars and a
 * nine-palace grid of star and gate names. The selected date is the shared state. initData sets it
 * to now, and the date picker and the confirmed reset to now replace it; each of these ends in
 * updateViews, which recomputes everything from that date. updateViews builds the chart entity,
 * showPillars fills the eight pillar views, and showStarsAndGates computes two nine-slot name
 * arrays that fillPalaces writes into the grid. If no chart can be built, both areas are blanked.
 * The picker popup is created on first use and reused after that.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

import app.sellatec.calc.BaZiCalc;
import app.sellatec.calc.GanZhiTables;
import app.sellatec.chart.SellaTecDateUtil;
import app.sellatec.chart.SellaTecPalaceUtils;

import app.dialog.DateTimePickerPopup;
import app.text.ChineseTextTranslator;
import app.ui.MessageDialogs;

import colorres.ColorResolver;

import java.util.Date;
import java.util.Map;

public class CZTaiYiRiJiaSellaTecActivity extends BaseActivity {

    /**
     * Read once per activity instance; its useZaoWanZiShi flag steers the pillar computation, and
     * the whole object is handed to the date picker.
     */
    public final CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();

    @BindView(R.id.ll_datePick)
    LinearLayout llDatePick;
    @BindView(R.id.tv_dateLabel)
    TextView tvDateLabel;
    @BindView(R.id.btn_now)
    CZRoundSmallBtnView btnNow;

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

    @BindView(R.id.tv_star_0)
    TextView tvStar0;
    @BindView(R.id.tv_star_1)
    TextView tvStar1;
    @BindView(R.id.tv_star_2)
    TextView tvStar2;
    @BindView(R.id.tv_star_3)
    TextView tvStar3;
    @BindView(R.id.tv_star_4)
    TextView tvStar4;
    @BindView(R.id.tv_star_5)
    TextView tvStar5;
    @BindView(R.id.tv_star_6)
    TextView tvStar6;
    @BindView(R.id.tv_star_7)
    TextView tvStar7;
    @BindView(R.id.tv_star_8)
    TextView tvStar8;

    @BindView(R.id.tv_men_0)
    TextView tvMen0;
    @BindView(R.id.tv_men_1)
    TextView tvMen1;
    @BindView(R.id.tv_men_2)
    TextView tvMen2;
    @BindView(R.id.tv_men_3)
    TextView tvMen3;
    @BindView(R.id.tv_men_4)
    TextView tvMen4;
    @BindView(R.id.tv_men_5)
    TextView tvMen5;
    @BindView(R.id.tv_men_6)
    TextView tvMen6;
    @BindView(R.id.tv_men_7)
    TextView tvMen7;
    @BindView(R.id.tv_men_8)
    TextView tvMen8;

    /**
     * The only input to the display; every path that assigns it calls updateViews right after, so
     * the views never lag behind it.
     */
    public Date selectedDate;
    /**
     * Stays null until the first showDatePicker call, which is why resetToNow checks it before
     * syncing.
     */
    public DateTimePickerPopup datePicker;

    /**
     * Gates in placement order: step k of the gate loop writes BA_MEN_ORDER[k], so that loop's
     * bound of 8 must match this array's length.
     */
    public final CZJuStaticDatas.CZBaMen[] BA_MEN_ORDER = {
            CZJuStaticDatas.CZBaMen.XIU,
            CZJuStaticDatas.CZBaMen.SHENG,
            CZJuStaticDatas.CZBaMen.SHANG,
            CZJuStaticDatas.CZBaMen.DU,
            CZJuStaticDatas.CZBaMen.JING_LI,
            CZJuStaticDatas.CZBaMen.SI,
            CZJuStaticDatas.CZBaMen.JING_DUI,
            CZJuStaticDatas.CZBaMen.KAI,
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_taiyi_rijia_sellatec;
    }

    @Override
    public void initData() {
        // updateViews writes to the bound views, so binding must already be done when initData
        // runs.
        selectedDate = new Date();
        updateViews();
    }

    @Override
    public void onViewsReady() {
        btnNow.setType(CZRoundSmallBtnView.BtnType.BLUE_SMALL_COR);
        llDatePick.setOnClickListener(this::onDatePickClick);
        btnNow.setOnClickListener(this::onNowClick);
    }

    private void onDatePickClick(View v) {
        showDatePicker();
    }

    private void onNowClick(View v) {
        confirmNow();
    }

    /**
     * The date label is set before the chart is built, so the chosen date still shows when the
     * chart computation returns null.
     */
    public final void updateViews() {
        tvDateLabel.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));

        CZBaZiEntity bz = BaZiCalc.createBaZiWithJieQi(selectedDate, config.useZaoWanZiShi);
        // A null chart blanks the pillars and the palaces instead of leaving the previous date's
        // values on screen.
        if (bz == null) {
            clearPillars();
            clearPalaces();
            return;
        }

        showPillars(bz);
        showStarsAndGates(bz);
    }

    /**
     * Each null stem or branch is shown as an empty string. The day stem gets the accent colour
     * and the other seven views get the primary colour; colours are set on every call.
     */
    public final void showPillars(CZBaZiEntity bz) {
        int primary = ColorResolver.getColor(this, R.color.common_text_primary);
        int accent = ColorResolver.getColor(this, R.color.common_text_accent);

        tvYjNiangan.setText(bz.nianGan != null ? bz.nianGan.name : "");
        tvYjNiangan.setTextColor(primary);
        tvYjNianzhi.setText(bz.nianZhi != null ? bz.nianZhi.name : "");
        tvYjNianzhi.setTextColor(primary);

        tvYjYuegan.setText(bz.yueGan != null ? bz.yueGan.name : "");
        tvYjYuegan.setTextColor(primary);
        tvYjYuezhi.setText(bz.yueZhi != null ? bz.yueZhi.name : "");
        tvYjYuezhi.setTextColor(primary);

        tvYjRigan.setText(bz.riGan != null ? bz.riGan.name : "");
        tvYjRigan.setTextColor(accent);
        tvYjRizhi.setText(bz.riZhi != null ? bz.riZhi.name : "");
        tvYjRizhi.setTextColor(primary);

        tvYjShigan.setText(bz.shiGan != null ? bz.shiGan.name : "");
        tvYjShigan.setTextColor(primary);
        tvYjShizhi.setText(bz.shiZhi != null ? bz.shiZhi.name : "");
        tvYjShizhi.setTextColor(primary);
    }

    public final void showStarsAndGates(CZBaZiEntity bz) {
        // A null current solar term counts as not yang, and so does an index of 12 or more; the
        // flag picks both lookup maps and the stepping direction.
        boolean isYang = bz.curJieQi != null && bz.curJieQi.jieQiIndex < 12;
        // The day pillar string is the key into both start maps; a key that is missing leaves the
        // matching array all null, so that row of the grid shows blank.
        String dayGanZhi = GanZhiTables.getDayPillar(bz);

        String[] stars = new String[9];
        String[] gates = new String[9];

        Map<String, Integer> gateMap = GanZhiTables.getPalaceMap(isYang);
        Integer gateStart = gateMap.get(dayGanZhi);

        // seq is a 0-based palace slot. Each step passes seq + 1 to the helper and subtracts one
        // from its result. Example: a start of 2 puts the first gate in gates[2], and palace 3 is
        // then stepped to find the next slot. Only eight gates go into nine slots, so at least one
        // slot keeps null and shows blank. An out-of-range seq is skipped but still stepped from.
        if (gateStart != null) {
            int seq = gateStart;
            for (int k = 0; k < 8; k++) {
                if (seq >= 0 && seq < 9) {
                    gates[seq] = BA_MEN_ORDER[k].getName();
                }
                // Advance to the next palace (1-based for the lookup, 0-based index here).
                int start = seq + 1;
                seq = SellaTecPalaceUtils.getHorseJiGong(start, 0, isYang,
                        CZJuShiConifgEntity.CZQMJiGongType.JIGONG2GONG) - 1;
            }
        }

        Map<String, Integer> starMap = GanZhiTables.getStarMap(isYang);
        Integer starStart = starMap.get(dayGanZhi);

        if (starStart != null) {
            int seq = starStart;
            // Nine names are taken from deityNames at indexes 0 to 8, so that table needs at least
            // nine entries. Placement uses the same 0-based slot and 1-based stepping pattern as
            // the gate loop.
            for (int k = 0; k < 9; k++) {
                if (seq >= 0 && seq < 9) {
                    stars[seq] = GanZhiTables.deityNames[k];
                }
                int next = seq + 1;
                seq = GanZhiTables.stepJuIndex(next, 0, isYang) - 1;
            }
        }

        fillPalaces(stars, gates);
    }

    /**
     * A null array blanks its whole row. A non-null array must hold at least nine entries. Names
     * are translated before display, and only a star equal to "太乙" gets the accent colour.
     */
    public final void fillPalaces(String[] stars, String[] gates) {
        TextView[] starViews = {tvStar0, tvStar1, tvStar2, tvStar3, tvStar4, tvStar5, tvStar6, tvStar7, tvStar8};
        TextView[] menViews = {tvMen0, tvMen1, tvMen2, tvMen3, tvMen4, tvMen5, tvMen6, tvMen7, tvMen8};
        int primary = ColorResolver.getColor(this, R.color.common_text_primary);
        int accent = ColorResolver.getColor(this, R.color.common_text_accent);

        for (int i = 0; i < 9; i++) {
            String star = stars != null ? stars[i] : null;
            String gate = gates != null ? gates[i] : null;

            starViews[i].setText(star != null ? ChineseTextTranslator.translate(this, star) : "");
            starViews[i].setTextColor("太乙".equals(star) ? accent : primary);

            menViews[i].setText(gate != null ? ChineseTextTranslator.translate(this, gate) : "");
            menViews[i].setTextColor(primary);
        }
    }

    /**
     * Only the text is cleared; the text colours set by showPillars stay as they were.
     */
    public final void clearPillars() {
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
     * Fresh arrays are all null, so fillPalaces writes empty text into every star and gate view.
     */
    public final void clearPalaces() {
        fillPalaces(new String[9], new String[9]);
    }

    public final void showDatePicker() {
        // The picker is moved to selectedDate before every show, so it always opens at the current
        // chart date rather than its own last value.
        ensureDatePicker();
        datePicker.setDate(selectedDate);
        datePicker.showAt(getWindow().getDecorView());
    }

    public final void ensureDatePicker() {
        if (datePicker == null) {
            // The listener is attached only here, once, when the popup is first built; later calls
            // reuse the same popup.
            datePicker = new DateTimePickerPopup(this, "TAIYI_RIJIA_SELLATEC_DATE", config, true);
            datePicker.setTouchDismiss(true);
            datePicker.setOnDateSelectedListener(this::onDatePicked);
        }
    }

    private void onDatePicked(Date date, boolean isLunar, String ganZhi) {
        // A null date leaves the current selection and display unchanged.
        if (date == null) {
            return;
        }
        selectedDate = date;
        updateViews();
    }

    public final void confirmNow() {
        // The reset does not happen here; resetToNow runs only as the confirm callback of the
        // dialog.
        MessageDialogs.show(this,
                getString(R.string.common_is_confirm_reset_to_now), null, this::resetToNow);
    }

    private void resetToNow() {
        selectedDate = new Date();
        // An existing picker is moved to the new date as well, so its next opening matches the
        // reset chart.
        if (datePicker != null) {
            datePicker.setDate(selectedDate);
        }
        updateViews();
    }
}
