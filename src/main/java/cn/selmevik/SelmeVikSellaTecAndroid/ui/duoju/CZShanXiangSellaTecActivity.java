/*
 * Lets the user pick one of 24 mountain and facing options and a year, then builds a chart for
 * that pair and shows it read-only. onViewsReady wires the clicks, loads or creates the persisted
 * chart config, and fills three parallel option lists. The two pickers write selectedShanXiang and
 * selectedDate, and calculate passes them with juConfig into computeJuData. computeJuData derives
 * the pillars from the date and the chosen entity, fills a CZJuDataEntity and hands it to
 * SellaTecChart; the result goes to the two summary lines and to viewGong. inputExpanded and
 * hasResult together decide whether the input content or the result panel shows, and
 * refreshInputCard follows every change to them or to the selections.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZMaXing;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShanXiangSellaTecEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiGongDatasShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.DateTimePopup;

import com.blankj.utilcode.util.ToastUtils;

import app.sellatec.calc.BaZiCalc;
import app.sellatec.calc.ShanXiangTable;

import app.sellatec.chart.SellaTecPalaceUtils;

import calendar.SellaTecChart;

import picker.JuShuDialog;
import picker.OptionsPickerBuilder;

import storage.PrefsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 山向奇门 Activity
 */
public class CZShanXiangSellaTecActivity extends BaseActivity {

    @BindView(R.id.cl_input_card) ConstraintLayout clInputCard;
    @BindView(R.id.tv_input_title) TextView tvInputTitle;
    @BindView(R.id.ll_input_header) LinearLayout llInputHeader;
    @BindView(R.id.iv_input_arrow) AppCompatImageView ivInputArrow;
    @BindView(R.id.ll_input_content) LinearLayout llInputContent;

    @BindView(R.id.ll_pick_shanxiang) LinearLayout llPickShanXiang;
    @BindView(R.id.tv_shanxiang_value) TextView tvShanXiangValue;
    @BindView(R.id.ll_pick_year) LinearLayout llPickYear;
    @BindView(R.id.tv_year_value) TextView tvYearValue;
    @BindView(R.id.btn_start) TextView btnStart;

    @BindView(R.id.ll_result) LinearLayout llResult;
    @BindView(R.id.tv_result_line1) TextView tvResultLine1;
    @BindView(R.id.tv_result_line2) TextView tvResultLine2;
    @BindView(R.id.view_gong) CZJuShiGongDatasShowView viewGong;

    /**
     * Flipped only by toggleInputCard; while it is true the input content shows, and
     * toggleInputCard hides the result panel.
     */
    public boolean inputExpanded = true;

    /**
     * Three parallel lists filled by loadShanXiangOptions: index i of each list describes the same
     * mountain, and within a group the detail string at j describes the entity at j, which the
     * picker callback relies on.
     */
    public final List<String> shanXiangLabels = new ArrayList<>();
    public final List<List<String>> shanXiangDetailGroups = new ArrayList<>(); // 二级：方向详情
    public final List<List<CZShanXiangSellaTecEntity>> shanXiangEntityGroups = new ArrayList<>();
    /**
     * Built lazily on the first showShanXiangPicker call and reused afterwards, so it keeps the
     * lists it was given at that time.
     */
    public JuShuDialog<String> shanXiangPicker;

    public CZShanXiangSellaTecEntity selectedShanXiang;
    public Date selectedDate;
    /**
     * Holds the third value the year popup reports and is used only for the collapsed title.
     */
    public String selectedYearText;

    public CZJuShiConifgEntity juConfig;
    /**
     * Reassigned inside computeJuData just before the chart details are filled.
     */
    public CZTaiJiDianEntity taiJiDian;

    /**
     * Set true by the first successful calculate and never reset, so collapsing the card later
     * shows the last result.
     */
    public boolean hasResult = false;

    @Override
    public int getLayoutResId() {
        return 2131492934;
    }

    @Override
    public void initData() {
        // no-op
    }

    @Override
    public void onViewsReady() {
        llInputHeader.setOnClickListener(v -> toggleInputCard());
        llPickShanXiang.setOnClickListener(v -> showShanXiangPicker());
        llPickYear.setOnClickListener(v -> showYearPicker());
        btnStart.setOnClickListener(v -> calculate());

        // 只读显示
        viewGong.setReadOnly(true);

        // 排盘配置
        juConfig = PrefsUtils.getObject(this, "HomeFragment_JUCONFIG", CZJuShiConifgEntity.class);
        // When nothing is stored under the key, the default config is used and written back so
        // later reads find it.
        if (juConfig == null) {
            juConfig = CZJuShiConifgEntity.getDefaultConfig();
            PrefsUtils.putObject(this, "HomeFragment_JUCONFIG", juConfig);
        }

        loadShanXiangOptions();
        refreshInputCard();
    }

    /**
     * Checks the mountain first, then the date, each with its own toast. A null juData, which is
     * what any failure inside computeJuData returns, gives a third toast and leaves the previous
     * result on screen. On success the panel is shown and filled, and then the input card
     * collapses; if the card was already collapsed, only the title is refreshed so it picks up the
     * new selections.
     */
    public final void calculate() {
        if (selectedShanXiang == null) {
            ToastUtils.showShort(getString(2131755815));
            return;
        }
        if (selectedDate == null) {
            ToastUtils.showShort(getString(2131755816));
            return;
        }
        CZJuDataEntity juData = computeJuData(selectedDate, selectedShanXiang, juConfig);
        if (juData == null) {
            ToastUtils.showShort(getString(2131755813));
            return;
        }

        llResult.setVisibility(View.VISIBLE);
        hasResult = true;
        showResult(juData);

        viewGong.setData(juData, juConfig);

        if (inputExpanded) {
            toggleInputCard();
        } else {
            refreshInputCard();
        }
    }

    /**
     * Refuses to open until loadShanXiangOptions has filled the lists.
     */
    public final void showShanXiangPicker() {
        if (shanXiangLabels.isEmpty() || shanXiangDetailGroups.isEmpty()) {
            ToastUtils.showShort(getString(2131755817));
            return;
        }
        if (shanXiangPicker == null) {
            shanXiangPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // Both indexes are checked against the entity groups, so an out-of-range selection
                // leaves the previous choice untouched.
                if (options1 < 0 || options1 >= shanXiangEntityGroups.size()) return;
                List<CZShanXiangSellaTecEntity> group = shanXiangEntityGroups.get(options1);
                if (options2 < 0 || options2 >= group.size()) return;
                selectedShanXiang = group.get(options2);
                tvShanXiangValue.setText(selectedShanXiang == null ? getString(2131755818) : selectedShanXiang.show);
                refreshInputCard();
            })
                    .isDialog(true)
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .build();
            shanXiangPicker.setPicker(shanXiangLabels, shanXiangDetailGroups);
        }
        shanXiangPicker.show();
    }

    /**
     * A new popup is created on every call, in year-only mode; the listener stores the date that
     * calculate uses and builds the label from yearGan and tianGan.
     */
    public final void showYearPicker() {
        new DateTimePopup(this)
                .setOnDateSelectedListener((date, yearGan, tianGan, ganzhi) -> {
                    selectedDate = date;
                    selectedYearText = tianGan;
                    tvYearValue.setText(yearGan + "年(" + tianGan + ")");
                    refreshInputCard();
                })
                .setYearOnly(true)
                .show();
    }

    /**
     * Expanding hides the result panel; collapsing brings it back only if a result exists.
     * refreshInputCard then updates the title, arrow and background for the new state.
     */
    public final void toggleInputCard() {
        inputExpanded = !inputExpanded;
        llInputContent.setVisibility(inputExpanded ? View.VISIBLE : View.GONE);
        if (inputExpanded) {
            llResult.setVisibility(View.GONE);
        } else {
            llResult.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        }
        refreshInputCard();
    }

    public final void refreshInputCard() {
        if (inputExpanded) {
            tvInputTitle.setText(getString(2131755814));
            ivInputArrow.setImageResource(2131230809);
            clInputCard.setBackgroundResource(2131230828);
        } else {
            // When collapsed, the title shows the chosen year and mountain, and falls back to the
            // default title while either is still unset.
            String text = buildInputTitle();
            tvInputTitle.setText(text == null ? getString(2131755814) : text);
            ivInputArrow.setImageResource(2131230807);
            clInputCard.setBackgroundResource(2131230829);
        }
    }

    public final String buildInputTitle() {
        if (selectedShanXiang == null || selectedYearText == null) return null;
        return selectedYearText + "年 " + selectedShanXiang.show;
    }

    /**
     * A null juData or bazi blanks both lines, and each missing pair becomes an empty string. Any
     * exception while formatting also blanks both lines.
     */
    public final void showResult(CZJuDataEntity juData) {
        try {
            if (juData == null || juData.baZi == null) {
                tvResultLine1.setText("");
                tvResultLine2.setText("");
                return;
            }
            // The year shown comes from selectedDate, not from juData.
            int year = getFullYear(selectedDate);
            String yearGanZhi = "";
            if (juData.baZi.nianGan != null && juData.baZi.nianZhi != null) {
                yearGanZhi = juData.baZi.nianGan.name + juData.baZi.nianZhi.name;
            }
            String hourGanZhi = "";
            if (juData.baZi.shiGan != null && juData.baZi.shiZhi != null) {
                hourGanZhi = juData.baZi.shiGan.name + juData.baZi.shiZhi.name;
            }
            String xun = juData.xunStr == null ? "" : juData.xunStr;
            tvResultLine1.setText(String.format(Locale.CHINA, "%d年  干支:%s-%s  旬首:%s", year, yearGanZhi, hourGanZhi, xun));

            String zhiFu = juData.zhiFu == null ? "" : juData.zhiFu.getName();
            String zhiShi = juData.zhiShi == null ? "" : juData.zhiShi.getName();
            // Needs both branches; if only one is present the field stays empty.
            String kong = (juData.kongShi1 == null || juData.kongShi2 == null) ? "" : (juData.kongShi1.name + juData.kongShi2.name);
            String ma = (juData.shiMa == null || juData.shiMa.getDiZhi() == null) ? "" : juData.shiMa.getDiZhi().name;
            tvResultLine2.setText(String.format(Locale.CHINA, "值符:%s  值使:%s  空亡:%s  马星:%s", zhiFu, zhiShi, kong, ma));
        } catch (Exception e) {
            tvResultLine1.setText("");
            tvResultLine2.setText("");
        }
    }

    /**
     * Date.getYear counts from 1900, so 1900 is added back; a null date gives 0, which then shows
     * as year 0.
     */
    public final int getFullYear(Date date) {
        if (date == null) return 0;
        try {
            return date.getYear() + 1900;
        } catch (Exception e) {
            return 0;
        }
    }

    public final CZJuDataEntity computeJuData(Date selectedDate, CZShanXiangSellaTecEntity shanXiang, CZJuShiConifgEntity config) {
        try {
            CZBaZiEntity baziEntity = BaZiCalc.createBaZiWithJieQi(selectedDate, config.useZaoWanZiShi);
            if (baziEntity == null) return null;

            // The day stem, branch and dun index are overwritten with the year ones, so everything
            // later keyed on the day (fuTouDiArr, kongRi, riMa) uses the year pillar.
            baziEntity.riGan = baziEntity.nianGan;
            baziEntity.riZhi = baziEntity.nianZhi;
            baziEntity.riGanDunIndex = baziEntity.nianGanDunIndex;

            // The hour branch comes from the chosen entity rather than from the date.
            int selectXiangShanShangShanDiZhi = shanXiang.selectXiangShanShangShanDiZhi;
            baziEntity.shiZhi = CZDiZhi.getTypeByValue(selectXiangShanShangShanDiZhi);

            // The hour stem value is the WuShuDun entry for the stem name plus the branch value,
            // reduced by one subtraction of 10 when it exceeds 9; a missing entry counts as 0. For
            // example, an entry of 4 with branch value 7 gives 11, then 1.
            Integer riGanDunFuValue = CZTianGan.WuShuDun.get(baziEntity.riGan.name);
            int shiGanValue = (riGanDunFuValue == null ? 0 : riGanDunFuValue) + selectXiangShanShangShanDiZhi;
            int finalShiGanValue = shiGanValue > 9 ? (shiGanValue - 10) : shiGanValue;
            baziEntity.shiGan = CZTianGan.getTypeByValue(finalShiGanValue);
            baziEntity.shiGanDunIndex = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(baziEntity.shiGan.name + baziEntity.shiZhi.name));

            CZJuDataEntity current = new CZJuDataEntity();
            current.baZi = baziEntity;
            // Yin/yang and the ju index are taken straight from the chosen entity, not computed
            // from the date.
            current.isYang = shanXiang.isYang;
            current.juIndex = shanXiang.juIndex;

            current.fuTouDiArr = SellaTecPalaceUtils.stepBackward(baziEntity.riGan.value, baziEntity.riZhi.value);
            // The stored array and this working list come from two calls with the same arguments.
            List<Integer> fuTouDiArr = SellaTecPalaceUtils.stepBackwardCopy(baziEntity.riGan.value, baziEntity.riZhi.value);
            if (fuTouDiArr.size() > 1) {
                // The two kong branches lie two and one steps before element 1, wrapping by 12: an
                // element 1 of 0 gives 10 and 11, and an element 1 of 5 gives 3 and 4.
                int xunKongIndex1 = fuTouDiArr.get(1) - 2;
                if (xunKongIndex1 < 0) xunKongIndex1 += 12;
                int xunKongIndex2 = fuTouDiArr.get(1) - 1;
                if (xunKongIndex2 < 0) xunKongIndex2 += 12;
                current.kongRi1 = CZDiZhi.getTypeByValue(xunKongIndex1);
                current.kongRi2 = CZDiZhi.getTypeByValue(xunKongIndex2);
            }
            // The same steps on the hour pair give kongShi, the xun pair and its two-part name
            // xunStr; when the list has one element or fewer, none of these fields is set here.
            List<Integer> xunTouDiArr = SellaTecPalaceUtils.stepBackwardCopy(baziEntity.shiGan.value, baziEntity.shiZhi.value);
            if (xunTouDiArr.size() > 1) {
                int xunKongIndex1 = xunTouDiArr.get(1) - 2;
                if (xunKongIndex1 < 0) xunKongIndex1 += 12;
                int xunKongIndex2 = xunTouDiArr.get(1) - 1;
                if (xunKongIndex2 < 0) xunKongIndex2 += 12;
                current.kongShi1 = CZDiZhi.getTypeByValue(xunKongIndex1);
                current.kongShi2 = CZDiZhi.getTypeByValue(xunKongIndex2);
                current.xunTanDiArr = SellaTecPalaceUtils.makeGanZhiPair(xunTouDiArr.get(0), xunTouDiArr.get(1));
                current.xunStr = ((CZTianGan) current.xunTanDiArr.get(0)).name + ((CZDiZhi) current.xunTanDiArr.get(1)).name;
            }
            // xunLiuYi is looked up by xunStr through the same map used for shiGanDunIndex.
            current.xunLiuYi = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(current.xunStr));
            CZMaXing shiMaXing = SellaTecPalaceUtils.getMaXingByDiZhi(baziEntity.shiZhi);
            CZMaXing riMaXing = SellaTecPalaceUtils.getMaXingByDiZhi(baziEntity.riZhi);
            current.setShiMa(shiMaXing);
            current.setRiMa(riMaXing);

            // Built from this calculation's pillars, so a new year or mountain gets its own point.
            taiJiDian = CZTaiJiDianEntity.getDefaultTaiJiDianEntityWithJushiConfig(config, baziEntity);
            SellaTecChart.fillChartDetails(current, config, taiJiDian);
            return current;
        } catch (Exception e) {
            return null;
        }
    }

    // ===== 选项数据 =====

    public final void loadShanXiangOptions() {
        // Clearing first means every call rebuilds the three lists from empty.
        shanXiangLabels.clear();
        shanXiangDetailGroups.clear();
        shanXiangEntityGroups.clear();

        // i runs over 24 positions, and the facing name is the one 12 positions away: i = 3 pairs
        // with 15, and i = 20 pairs with 8.
        for (int i = 0; i < 24; i++) {
            List<CZShanXiangSellaTecEntity> list = ShanXiangTable.buildShanXiangList(i);
            String shanName = ShanXiangTable.getShanName(i);
            String xiangName = ShanXiangTable.getShanName(i >= 12 ? (i - 12) : (i + 12));
            shanXiangLabels.add(shanName + "山" + xiangName + "向");

            List<String> details = new ArrayList<>(3);
            List<CZShanXiangSellaTecEntity> entities = new ArrayList<>(3);
            for (CZShanXiangSellaTecEntity e : list) {
                // Null entities are skipped in both lists together, which keeps details and
                // entities aligned by index.
                if (e == null) continue;
                // The ju label comes from JUIndexStrMap and falls back to the plain number.
                String jushuLabel = CZJuStaticDatas.CZSanYuan.JUIndexStrMap.get(e.juIndex);
                if (jushuLabel == null) jushuLabel = String.valueOf(e.juIndex);
                details.add(String.format("%s°~%s° %s遁%s局",
                        formatDegree(e.minDuShu),
                        formatDegree(e.maxDuShu),
                        e.isYang ? "阳" : "阴",
                        jushuLabel));
                entities.add(e);
            }
            shanXiangDetailGroups.add(details);
            shanXiangEntityGroups.add(entities);
        }
    }

    /**
     * Formats with one decimal under Locale.CHINA, so 15f gives "15.0"; on a formatting exception
     * it returns the plain float string.
     */
    public final String formatDegree(float v) {
        try {
            return String.format(Locale.CHINA, "%.1f", v);
        } catch (Exception e) {
            return String.valueOf(v);
        }
    }
}
