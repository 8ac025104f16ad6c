/*
 * Lets the user pick criteria for finding dates whose chart matches, runs the search in the
 * background and lists the hits. Launch goes through start, whose extras initData reads; without a
 * config the screen closes before any view is filled. Each criterion row keeps a set of option
 * indexes, where 0 is the "不限" entry that withAnyOption puts first. Every picker callback replaces
 * a set, then refreshRowTexts redraws the row labels and updateSearchButton decides whether
 * searching is allowed. startSearch turns the sets into space-joined label strings and runs
 * SellaTecDataTables.findMatchingJu on an io thread. Tapping a result opens CZZhaoJuYuLanActivity
 * for a result, and its RESULT_OK closes this screen too.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.SellaTecOptions;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.DateTimePopup;

import colorres.ColorResolver;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import app.sellatec.chart.SellaTecDateUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.sellatec.util.SellaTecDataTables;

/**
 * 找局入口页。
 */
public class CZZhaoJuActivity extends BaseActivity {

    @BindView(R.id.tvPreConfig)
    TextView tvPreConfig;
    @BindView(R.id.rowSolar)
    TextView rowSolar;
    @BindView(R.id.rowGong)
    TextView rowGong;
    @BindView(R.id.rowGeju)
    TextView rowGeju;
    @BindView(R.id.rowTianpan)
    TextView rowTianpan;
    @BindView(R.id.rowDipan)
    TextView rowDipan;
    @BindView(R.id.rowMen)
    TextView rowMen;
    @BindView(R.id.rowXing)
    TextView rowXing;
    @BindView(R.id.rowShen)
    TextView rowShen;

    @BindView(R.id.rowSolarRow)
    View rowSolarRow;
    @BindView(R.id.rowGongRow)
    View rowGongRow;
    @BindView(R.id.rowGejuRow)
    View rowGejuRow;
    @BindView(R.id.rowTianpanRow)
    View rowTianpanRow;
    @BindView(R.id.rowDipanRow)
    View rowDipanRow;
    @BindView(R.id.rowMenRow)
    View rowMenRow;
    @BindView(R.id.rowXingRow)
    View rowXingRow;
    @BindView(R.id.rowShenRow)
    View rowShenRow;

    @BindView(R.id.btnStartSearch)
    TextView btnStartSearch;
    @BindView(R.id.layoutResultsSection)
    View layoutResultsSection;
    @BindView(R.id.recyclerResults)
    RecyclerView recyclerResults;

    /**
     * Tag from the launch intent, passed unchanged to the preview screen.
     */
    public String tag;
    /**
     * Date passed to findMatchingJu and shown in the solar row; the date picker replaces it.
     */
    public Date date;
    public CZJuShiConifgEntity config;

    /**
     * Chosen option indexes for each criterion; each index points into the list built by
     * withAnyOption, so 0 is "不限". The sets are final and only changed in place, so
     * showMultiSelect can hold a reference to the set it edits.
     */
    public final Set<Integer> gongSelection = new LinkedHashSet<>();
    public final Set<Integer> tianpanSelection = new LinkedHashSet<>();
    public final Set<Integer> dipanSelection = new LinkedHashSet<>();
    public final Set<Integer> menSelection = new LinkedHashSet<>();
    public final Set<Integer> xingSelection = new LinkedHashSet<>();
    public final Set<Integer> shenSelection = new LinkedHashSet<>();
    /**
     * Position in the list of "不限" followed by EVENTS_ALL; 0 means no pattern is chosen, and any
     * value above 0 on its own enables searching.
     */
    public int selectedGejuIndex = 0;

    public ResultAdapter adapter;
    public QMUITipDialog loadingDialog;
    /**
     * Handle of the running search; onDestroy disposes it so no result is delivered after the
     * screen is gone.
     */
    private Disposable searchDisposable;

    /**
     * Builds the launch intent; a null date is replaced by the current time in epoch milliseconds.
     */
    public static void start(Context context, String tag, Date date, CZJuShiConifgEntity config) {
        Intent intent = new Intent(context, CZZhaoJuActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("date", date != null ? date.getTime() : new java.util.Date().getTime());
        intent.putExtra("config", config);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return 2131492943;
    }

    @Override
    public void initData() {
        // Reads back the extras that start writes; if the date extra is absent, the current time
        // is used.
        tag = getIntent().getStringExtra("tag");
        long t = getIntent().getLongExtra("date", new java.util.Date().getTime());
        date = new Date(t);
        config = (CZJuShiConifgEntity) getIntent().getSerializableExtra("config");
        // Nothing below can run without a config, because the pre-config text and the gate, star
        // and deity lists depend on it, so the screen closes right away.
        if (config == null) {
            ToastUtils.showShort("配置为空");
            finish();
            return;
        }

        // Every criterion starts as {0}, the "不限" entry, which isSelectionEmpty treats as
        // unrestricted; with selectedGejuIndex 0 as well, the search button starts disabled.
        gongSelection.clear();
        gongSelection.add(0);
        tianpanSelection.clear();
        tianpanSelection.add(0);
        dipanSelection.clear();
        dipanSelection.add(0);
        menSelection.clear();
        menSelection.add(0);
        xingSelection.clear();
        xingSelection.add(0);
        shenSelection.clear();
        shenSelection.add(0);
        selectedGejuIndex = 0;

        // The views are filled only after the selections are reset, because refreshRowTexts and
        // updateSearchButton read them.
        showPreConfig();
        bindRowClicks();
        refreshRowTexts();
        updateSearchButton();

        adapter = new ResultAdapter();
        // A tapped result opens the preview with request code 4401, which onActivityResult checks;
        // a result without a date is ignored.
        adapter.setClickListener(entity -> {
            if (entity == null || entity.date == null) return;
            CZZhaoJuYuLanActivity.start(CZZhaoJuActivity.this, tag, entity.date, config, 4401);
        });
        recyclerResults.setNestedScrollingEnabled(false);
        recyclerResults.setLayoutManager(new LinearLayoutManager(this));
        recyclerResults.setAdapter(adapter);
    }

    /**
     * Builds the read-only summary of the incoming config: the qiJu, qiPan and jiGong method names
     * are formatted into one template string, and the last slot joins the optional useZhongMen
     * text with jeTypeStr.
     */
    public final void showPreConfig() {
        String qiJuStr = SellaTecOptions.getQiJuFangShiStr(config.qiJuType);
        String qiPanStr = SellaTecOptions.getQiPanFangShiStr(config.qiPanType);
        String jiGongStr = SellaTecOptions.getJiGongFangShiStr(config.jiGongType) + "；";
        String useZhongMen = "";
        // useZhongMen applies only to FEIPAN and KUONANG layouts; for any other type it stays
        // empty, so the last slot holds just jeTypeStr.
        if (config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.FEIPAN
                || config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG) {
            useZhongMen = getString(config.feiPanUseZhongMen ? 2131756568 : 2131756567);
        }
        // ZHIRUN takes precedence; only for other qiJuType values does isKeJia choose between the
        // remaining two strings.
        String jeTypeStr = getString(config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.ZHIRUN
                ? 2131756581
                : config.isKeJia() ? 2131756579 : 2131756580);
        String s = getString(2131756577, qiJuStr, qiPanStr, jiGongStr, useZhongMen + jeTypeStr);
        tvPreConfig.setText(s);
    }

    /**
     * Wires each tappable row container, not its inner text view, to the picker for that
     * criterion.
     */
    public final void bindRowClicks() {
        rowSolarRow.setOnClickListener(this::onSolarRowClick);
        rowGongRow.setOnClickListener(this::onGongRowClick);
        rowGejuRow.setOnClickListener(this::onGejuRowClick);
        rowTianpanRow.setOnClickListener(this::onTianpanRowClick);
        rowDipanRow.setOnClickListener(this::onDipanRowClick);
        rowMenRow.setOnClickListener(this::onMenRowClick);
        rowXingRow.setOnClickListener(this::onXingRowClick);
        rowShenRow.setOnClickListener(this::onShenRowClick);
        btnStartSearch.setOnClickListener(this::onSearchClick);
    }

    private void onGejuRowClick(View v) {
        showGejuDialog();
    }

    private void onGongRowClick(View v) {
        showGongDialog();
    }

    /**
     * Tianpan and dipan both offer STEMS, while the gate, star and deity lists come from config,
     * so their option counts can differ between configs.
     */
    private void onDipanRowClick(View v) {
        showMultiSelect(2131756570,
                withAnyOption(SellaTecDataTables.STEMS),
                dipanSelection);
    }

    private void onTianpanRowClick(View v) {
        showMultiSelect(2131756575,
                withAnyOption(SellaTecDataTables.STEMS),
                tianpanSelection);
    }

    private void onMenRowClick(View v) {
        showMultiSelect(2131756573,
                withAnyOption(SellaTecDataTables.gateListFor(config)),
                menSelection);
    }

    private void onXingRowClick(View v) {
        showMultiSelect(2131756576,
                withAnyOption(SellaTecDataTables.starsFor(config)),
                xingSelection);
    }

    private void onShenRowClick(View v) {
        showMultiSelect(2131756574,
                withAnyOption(SellaTecDataTables.deitiesFor(config)),
                shenSelection);
    }

    private void onSearchClick(View v) {
        startSearch();
    }

    private void onSolarRowClick(View v) {
        showDatePicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4401 is the code used to open the preview; when the preview confirms with RESULT_OK,
        // this screen passes RESULT_OK on to its own caller and closes as well.
        if (requestCode == 4401 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops a search that is still running, so onSearchSuccess or onSearchError do not run
        // against a destroyed activity.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Returns a new list with "不限" at index 0 and each real label moved up by one. For example,
     * [A, B] becomes [不限, A, B], so selection index 2 means B; the input list is left unchanged.
     */
    public final List<String> withAnyOption(List<String> labels) {
        List<String> res = new ArrayList<>();
        res.add("不限");
        res.addAll(labels);
        return res;
    }

    /**
     * Joins the labels of the selected indexes with single spaces, in ascending index order
     * whatever order the set was filled in, and skips indexes outside labels. For labels [不限, A,
     * B, C], selection {3, 1} gives "A C", {0} gives "不限" and an empty set gives an empty string.
     */
    public final String joinSelected(List<String> labels, Set<Integer> selection) {
        StringBuilder sb = new StringBuilder();
        List<Integer> sorted = new ArrayList<>(selection);
        sorted.sort(Integer::compareTo);
        for (Integer i : sorted) {
            if (i < 0 || i >= labels.size()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(labels.get(i));
        }
        return sb.toString();
    }

    /**
     * Redraws every row's text from the current state. Each option list is rebuilt here and must
     * match the list the matching picker showed, or the indexes would name different labels.
     */
    public final void refreshRowTexts() {
        rowSolar.setText(getString(2131756587,
                SellaTecDateUtil.formatDateWithLunar(this.date)));

        rowGong.setText(getString(2131756584,
                joinSelected(withAnyOption(SellaTecDataTables.GRID_LABELS_9), gongSelection)));

        // The pattern row uses a single index instead of a set; an index outside the list falls
        // back to "不限".
        List<String> gejuOptions = new ArrayList<>();
        gejuOptions.add("不限");
        gejuOptions.addAll(SellaTecDataTables.EVENTS_ALL);
        rowGeju.setText(getString(2131756583,
                selectedGejuIndex >= 0 && selectedGejuIndex < gejuOptions.size()
                        ? gejuOptions.get(selectedGejuIndex)
                        : "不限"));

        rowTianpan.setText(getString(2131756588,
                joinSelected(withAnyOption(SellaTecDataTables.STEMS), tianpanSelection)));
        rowDipan.setText(getString(2131756582,
                joinSelected(withAnyOption(SellaTecDataTables.STEMS), dipanSelection)));
        rowMen.setText(getString(2131756585,
                joinSelected(withAnyOption(SellaTecDataTables.gateListFor(config)), menSelection)));
        rowXing.setText(getString(2131756589,
                joinSelected(withAnyOption(SellaTecDataTables.starsFor(config)), xingSelection)));
        rowShen.setText(getString(2131756586,
                joinSelected(withAnyOption(SellaTecDataTables.deitiesFor(config)), shenSelection)));
    }

    /**
     * Counts how many of the six sets are restricted. For example, pattern 0 with tianpan {2} and
     * men {1, 3} gives activeCount 2 and enables the button, while tianpan {2} alone gives 1 and
     * keeps it disabled. The background drawable and text colour follow the same flag as the
     * enabled state.
     */
    public final void updateSearchButton() {
        boolean gongActive = !isSelectionEmpty(gongSelection);
        boolean tianpanActive = !isSelectionEmpty(tianpanSelection);
        boolean dipanActive = !isSelectionEmpty(dipanSelection);
        boolean menActive = !isSelectionEmpty(menSelection);
        boolean xingActive = !isSelectionEmpty(xingSelection);
        boolean shenActive = !isSelectionEmpty(shenSelection);
        int activeCount = (gongActive ? 1 : 0) + (tianpanActive ? 1 : 0) + (dipanActive ? 1 : 0)
                + (menActive ? 1 : 0) + (xingActive ? 1 : 0) + (shenActive ? 1 : 0);
        // 选定格局，或至少限定两项条件时才可搜索
        boolean canSearch = selectedGejuIndex > 0 || activeCount >= 2;
        btnStartSearch.setEnabled(canSearch);
        btnStartSearch.setBackground(ColorResolver.getDrawable(this,
                canSearch ? 2131231000 : 2131230998));
        btnStartSearch.setTextColor(ColorResolver.getColor(this,
                canSearch ? 2131099971 : 2131099936));
    }

    /**
     * A set counts as unrestricted when it is empty or holds only 0; a set such as {0, 3} holds a
     * real choice and counts as restricted.
     */
    public final boolean isSelectionEmpty(Set<Integer> selection) {
        return selection.isEmpty() || selection.size() == 1 && selection.contains(0);
    }

    /**
     * Single-choice list whose tapped position arrives in onGejuPicked; it is built the same way
     * as the lists in refreshRowTexts and startSearch, so the index names the same pattern there.
     */
    public final void showGejuDialog() {
        List<String> options = new ArrayList<>();
        options.add("不限");
        options.addAll(SellaTecDataTables.EVENTS_ALL);
        new AlertDialog.Builder(this)
                .setTitle(2131756571)
                .setItems(options.toArray(new String[0]), this::onGejuPicked)
                .show();
    }

    private void onGejuPicked(DialogInterface dialog, int i) {
        selectedGejuIndex = i;
        refreshRowTexts();
        updateSearchButton();
    }

    /**
     * The dialog gets a copy of the selection, so gongSelection changes only when onGongPicked
     * receives the confirmed set.
     */
    public final void showGongDialog() {
        List<String> options = withAnyOption(SellaTecDataTables.GRID_LABELS_9);
        MultiChoiceDialog.show(
                this,
                getString(2131756572), options,
                new LinkedHashSet<>(gongSelection),
                this::onGongPicked);
    }

    /**
     * Refills the set in place, because the field is final and other methods read the same
     * instance.
     */
    private void onGongPicked(String s, Set<Integer> set) {
        gongSelection.clear();
        gongSelection.addAll(set);
        refreshRowTexts();
        updateSearchButton();
    }

    /**
     * Shared picker for the stem, gate, star and deity rows. The dialog edits a copy, and the
     * callback writes the result into the set passed here, which is one of the final fields, so
     * refreshRowTexts and startSearch see the change.
     */
    public final void showMultiSelect(int titleRes, List<String> options, Set<Integer> selection) {
        MultiChoiceDialog.show(this, getString(titleRes), options,
                new LinkedHashSet<>(selection),
                (s, set) -> onMultiPicked(selection, s, set));
    }

    private void onMultiPicked(Set<Integer> selection, String s, Set<Integer> set) {
        selection.clear();
        selection.addAll(set);
        refreshRowTexts();
        updateSearchButton();
    }

    /**
     * The popup's confirm callback carries the date plus year, month and day strings; only the
     * Date is used.
     */
    public final void showDatePicker() {
        new DateTimePopup(this)
                .setOnDateConfirmListener(this::onDatePicked)
                .setTouchDismissEnabled(true)
                .show();
    }

    /**
     * The date is not one of the counted criteria, so only the row texts are redrawn and the
     * search button is left as it is; a null date keeps the old one.
     */
    private void onDatePicked(Date date, String year, String month, String day) {
        if (date == null) return;
        this.date = date;
        refreshRowTexts();
    }

    /**
     * Label strings are built on the main thread from the current selections and captured by the
     * callable, so later edits to the sets do not affect a running search. The button stays
     * disabled until success or error turns it back on.
     */
    public final void startSearch() {
        String xiangGong = joinSelected(withAnyOption(SellaTecDataTables.GRID_LABELS_9), gongSelection);

        List<String> gejuOptions = new ArrayList<>();
        gejuOptions.add("不限");
        gejuOptions.addAll(SellaTecDataTables.EVENTS_ALL);
        // Clamps the index into range: index 7 with 5 options picks index 4, and a negative index
        // picks 0.
        String geju = gejuOptions.get(Math.max(0, Math.min(selectedGejuIndex, gejuOptions.size() - 1)));

        String tianPan = joinSelected(withAnyOption(SellaTecDataTables.STEMS), tianpanSelection);
        String diPan = joinSelected(withAnyOption(SellaTecDataTables.STEMS), dipanSelection);
        String men = joinSelected(withAnyOption(SellaTecDataTables.gateListFor(config)), menSelection);
        String xing = joinSelected(withAnyOption(SellaTecDataTables.starsFor(config)), xingSelection);
        String shen = joinSelected(withAnyOption(SellaTecDataTables.deitiesFor(config)), shenSelection);

        btnStartSearch.setEnabled(false);
        showLoading();
        // findMatchingJu runs on an io thread, and the list or the error is delivered on the main
        // thread, where views may be touched.
        searchDisposable = Observable
                .fromCallable(() -> runSearch(xiangGong, geju, tianPan, diPan, men, xing, shen))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchSuccess, this::onSearchError);
    }

    private List runSearch(String xiangGong, String geju, String tianPan, String diPan,
                              String men, String xing, String shen) throws Exception {
        return SellaTecDataTables.findMatchingJu(this.date, config, xiangGong, geju, tianPan, diPan,
                men, xing, shen);
    }

    private void onSearchSuccess(List list) throws Exception {
        dismissLoading();
        btnStartSearch.setEnabled(true);
        // A null or empty result shows a toast, hides the results section and clears the adapter.
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort(getString(2131756569));
            layoutResultsSection.setVisibility(View.GONE);
            adapter.setData(null);
            return;
        }
        layoutResultsSection.setVisibility(View.VISIBLE);
        adapter.setData(list);
    }

    private void onSearchError(Throwable throwable) throws Exception {
        dismissLoading();
        btnStartSearch.setEnabled(true);
        // Shows the exception message, or "error" when it has none.
        ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage() : "error");
    }

    /**
     * The dialog is created once and reused, and show is skipped while it is already visible, so
     * repeated calls do not stack dialogs.
     */
    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
