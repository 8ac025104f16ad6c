/*
 * Lets the user fill the eight characters of a four-pillar chart (year, month, day and hour, each
 * a stem and a branch) into text slots, then searches for solar dates that match and returns the
 * one the user picks. Slot clicks and focusSlot set currentSlot and reload the shared picker view.
 * Each picked value goes through pickValue, which fills the slot and resets a branch whose stem
 * changed yin/yang. It then moves focus on and enables the start button only when no slot holds a
 * multi-character placeholder. The start button runs Solar.fromBaZi on an IO thread and lists the
 * results; tapping one posts a SolarLabel with the launch tag and closes the screen.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZSelectBaZiView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.sellatec.chart2.StringGridAdapter;
import app.sellatec.chart2.SolarAdapter;
import sellatec.pairs.SolarLabel;

public class CZFanTuiDateActivity extends BaseActivity {

    /**
     * Index 0 is empty so that a slot tag divided by 1000 (1 to 8) indexes the label directly,
     * e.g. 3000 gives 月干.
     */
    public List<String> pillarLabels = Arrays.asList("", "年干", "年支", "月干", "月支", "日干", "日支", "时干", "时支");
    public List<String> heavenlyStems = Arrays.asList("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸");
    /**
     * yangStems and yinStems split heavenlyStems by alternating position (indexes 0, 2, 4... are
     * yang); pickValue and loadPicker use them to decide a stem's yin/yang.
     */
    public List<String> yangStems = Arrays.asList("甲", "丙", "戊", "庚", "壬");
    public List<String> yinStems = Arrays.asList("乙", "丁", "己", "辛", "癸");
    /**
     * pickValue relies on index parity here: even-index branches pair with yang stems, odd ones
     * with yin stems.
     */
    public List<String> earthlyBranches = Arrays.asList("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥");
    // 按 年干/年支/月干/月支/日干/日支/时干/时支 的顺序，对应 1000/2000/.../8000 八个槽位
    public Map<Integer, TextView> slotViews = new HashMap<>();
    /**
     * This same list instance is handed to the adapter, so it is only cleared, refilled and
     * reversed in place, never replaced.
     */
    public List<Solar> results = new ArrayList<>();

    public TextView yearStemView;
    public TextView yearBranchView;
    public TextView monthStemView;
    public TextView monthBranchView;
    public TextView dayStemView;
    public TextView dayBranchView;
    public TextView hourStemView;
    public TextView hourBranchView;
    public TextView startButton;

    /**
     * The slot the picker writes into; set to null after the hour branch is filled.
     */
    public TextView currentSlot;
    /**
     * Launch extra passed back unchanged in the posted SolarLabel.
     */
    public String tag;
    /**
     * Picks the sect argument given to Solar.fromBaZi: 2 when true, 1 otherwise.
     */
    public boolean useZaoWanZiShi;

    @BindView(R.id.mSelectBaZiView)
    CZSelectBaZiView mSelectBaZiView;

    public SolarAdapter adapter;

    private Disposable fanTuiDisposable;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fantui_date;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // The result list stays hidden until a search returns at least one date.
        recyclerView.setVisibility(View.GONE);
        tag = getIntent().getStringExtra("tag");
        useZaoWanZiShi = getIntent().getBooleanExtra("useZaoWanZiShi", false);

        yearStemView = findViewById(R.id.set_year_qiankun);
        monthStemView = findViewById(R.id.set_month_qiankun);
        dayStemView = findViewById(R.id.set_day_qiankun);
        hourStemView = findViewById(R.id.set_hour_qiankun);

        yearBranchView = findViewById(R.id.set_year_dizhi);
        monthBranchView = findViewById(R.id.set_month_dizhi);
        dayBranchView = findViewById(R.id.set_day_dizhi);
        hourBranchView = findViewById(R.id.set_hour_dizhi);
        startButton = findViewById(R.id.start_status_button);

        // Tags are multiples of 1000: odd multiples mark stems, even ones branches, and a stem's
        // tag + 1000 is the branch of the same pillar; pickValue and focusSlot do arithmetic on
        // these values.
        yearStemView.setTag(1000);
        yearBranchView.setTag(2000);
        monthStemView.setTag(3000);
        monthBranchView.setTag(4000);
        dayStemView.setTag(5000);
        dayBranchView.setTag(6000);
        hourStemView.setTag(7000);
        hourBranchView.setTag(8000);

        slotViews.put(1000, yearStemView);
        slotViews.put(2000, yearBranchView);
        slotViews.put(3000, monthStemView);
        slotViews.put(4000, monthBranchView);
        slotViews.put(5000, dayStemView);
        slotViews.put(6000, dayBranchView);
        slotViews.put(7000, hourStemView);
        slotViews.put(8000, hourBranchView);

        yearStemView.setOnClickListener(this::selectYearStem);
        yearBranchView.setOnClickListener(this::selectYearBranch);
        monthStemView.setOnClickListener(this::selectMonthStem);
        monthBranchView.setOnClickListener(this::selectMonthBranch);
        dayStemView.setOnClickListener(this::selectDayStem);
        dayBranchView.setOnClickListener(this::selectDayBranch);
        hourStemView.setOnClickListener(this::selectHourStem);
        hourBranchView.setOnClickListener(this::selectHourBranch);

        // Starts with the stem list shown, matching the year-stem slot focused below.
        mSelectBaZiView.setArrDatas(heavenlyStems);
        mSelectBaZiView.setmCanClickType(CZSelectBaZiView.MODE_ONE);
        mSelectBaZiView.setOnClickItemInterface(new StringGridAdapter.OnStringClickListener() {
            @Override
            public void onItemClick(String value) {
                pickValue(value);
            }
        });
        mSelectBaZiView.notifyDataChanged();
        focusSlot(yearStemView);
        // Stays disabled until pickValue finds every slot filled.
        setStartEnabled(false);
    }

    /**
     * Each handler passes the other half of the same pillar; for stem slots loadPicker ignores
     * that text.
     */
    private void selectYearStem(View view) {
        selectSlot(yearStemView);
        loadPicker(true, yearBranchView.getText().toString());
    }

    private void selectYearBranch(View view) {
        selectSlot(yearBranchView);
        loadPicker(false, yearStemView.getText().toString());
    }

    private void selectMonthStem(View view) {
        selectSlot(monthStemView);
        loadPicker(true, monthBranchView.getText().toString());
    }

    private void selectMonthBranch(View view) {
        selectSlot(monthBranchView);
        loadPicker(false, monthStemView.getText().toString());
    }

    private void selectDayStem(View view) {
        selectSlot(dayStemView);
        loadPicker(true, dayBranchView.getText().toString());
    }

    private void selectDayBranch(View view) {
        selectSlot(dayBranchView);
        loadPicker(false, dayStemView.getText().toString());
    }

    private void selectHourStem(View view) {
        selectSlot(hourStemView);
        loadPicker(true, hourBranchView.getText().toString());
    }

    private void selectHourBranch(View view) {
        selectSlot(hourBranchView);
        loadPicker(false, hourStemView.getText().toString());
    }

    // 选中一个值后写入当前槽位，并顺延到下一个槽位；仍有未选的槽位时禁用开始反推
    public final void pickValue(String value) {
        // oldValue is read before setText below so the conflict check compares the previous stem
        // with the new one.
        String oldValue = currentSlot.getText().toString();
        // Odd multiples are stems: 3000 / 1000 = 3, and 3 % 2 = 1.
        boolean isStemSlot = ((Integer) currentSlot.getTag() / 1000) % 2 == 1;
        // The reset rule also applies when the previous text was a placeholder. An unfilled stem
        // slot's branch may have been picked freely, so there the branch itself must fit the new
        // stem's yin/yang (子, 寅, 辰 ... at even indexes are yang); a branch placeholder never
        // conflicts.
        String branch = isStemSlot ? slotViews.get((Integer) currentSlot.getTag() + 1000).getText().toString() : "";
        // Example: replacing year stem 甲 with 乙 changes yang to yin, so the year branch is reset;
        // replacing 甲 with 丙 keeps it. With a placeholder stem and branch 丑 (index 1), picking
        // yang 甲 gives 1 == 1, a conflict.
        boolean yinYangConflict = isStemSlot && (heavenlyStems.contains(oldValue)
                ? yangStems.contains(oldValue) != yangStems.contains(value)
                : earthlyBranches.indexOf(branch) % 2 == (yangStems.contains(value) ? 1 : 0));
        currentSlot.setText(value);
        int firstEmptySlot = -1;
        // A slot counts as empty when its text is longer than one character. That holds for
        // two-character placeholders such as 年支, while every picked stem or branch is one
        // character.
        for (int slot = 1; slot <= 8; slot++) {
            TextView slotView = slotViews.get(slot * 1000);
            if (slotView.getText() == null || slotView.getText().toString().length() > 1) {
                firstEmptySlot = slot * 1000;
                break;
            }
        }
        // Runs after setText, so the slot just filled counts as filled.
        setStartEnabled(firstEmptySlot < 0);
        int nextTag = (Integer) currentSlot.getTag() + 1000;
        if (nextTag <= 8000) {
            TextView nextSlot = slotViews.get(nextTag);
            if (yinYangConflict) {
                // Only branch tags reach here, because conflicts arise only on stem slots and
                // nextTag is that stem's own branch.
                String placeholder = nextTag == 2000 ? "年支" : nextTag == 4000 ? "月支" : nextTag == 6000 ? "日支" : nextTag == 8000 ? "时支" : "支";
                nextSlot.setText(placeholder);
                // Start is disabled again because the scan above ran before this slot was reset to
                // a placeholder.
                setStartEnabled(false);
            }
            focusSlot(nextSlot);
        } else {
            // After the hour branch no slot is current, and the picker switches to MODE_FOUR.
            selectSlot(null);
            mSelectBaZiView.setmCanClickType(CZSelectBaZiView.MODE_FOUR);
            mSelectBaZiView.notifyDataChanged();
            // Example: if the month stem still reads 月干, firstEmptySlot is 3000, the toast reads
            // 月干还未选择, and focus returns to that slot.
            if (firstEmptySlot > 0) {
                ToastUtils.showLong(pillarLabels.get(firstEmptySlot / 1000) + "还未选择");
                focusSlot(slotViews.get(firstEmptySlot));
            }
        }
    }

    public final void setStartEnabled(boolean enabled) {
        startButton.setEnabled(enabled);
    }

    // 选中当前 slot，并把唯一一个 selected 状态交给它
    public final void selectSlot(TextView slot) {
        currentSlot = slot;
        yearStemView.setSelected(slot == yearStemView);
        yearBranchView.setSelected(currentSlot == yearBranchView);
        monthStemView.setSelected(currentSlot == monthStemView);
        monthBranchView.setSelected(currentSlot == monthBranchView);
        dayStemView.setSelected(currentSlot == dayStemView);
        dayBranchView.setSelected(currentSlot == dayBranchView);
        hourStemView.setSelected(currentSlot == hourStemView);
        hourBranchView.setSelected(currentSlot == hourBranchView);
    }

    // 干/支各自加载候选项；选支时按已选天干的阴阳限定可选地支
    public final void loadPicker(boolean isStem, String selectedValue) {
        // Stems always load in MODE_ONE; selectedValue only matters for branches.
        if (isStem) {
            mSelectBaZiView.setArrDatas(heavenlyStems);
            mSelectBaZiView.setmCanClickType(CZSelectBaZiView.MODE_ONE);
        } else {
            mSelectBaZiView.setArrDatas(earthlyBranches);
            // When the pillar's stem is still a placeholder, the branch stays in MODE_ONE; a yang
            // stem gives MODE_TWO and a yin stem gives MODE_THREE.
            int type = CZSelectBaZiView.MODE_ONE;
            if (yangStems.contains(selectedValue)) {
                type = CZSelectBaZiView.MODE_TWO;
            } else if (yinStems.contains(selectedValue)) {
                type = CZSelectBaZiView.MODE_THREE;
            }
            mSelectBaZiView.setmCanClickType(type);
        }
        mSelectBaZiView.notifyDataChanged();
    }

    // 聚焦到指定槽位，并按其干/支类型加载候选项
    public final void focusSlot(TextView slot) {
        // Tags outside 1000 to 8000 match no case, so the selection and picker stay unchanged.
        int tag = (Integer) slot.getTag();
        switch (tag) {
            case 1000: // 年干
                selectSlot(slot);
                loadPicker(true, yearBranchView.getText().toString());
                break;
            case 2000: // 年支
                selectSlot(slot);
                loadPicker(false, yearStemView.getText().toString());
                break;
            case 3000: // 月干
                selectSlot(slot);
                loadPicker(true, monthBranchView.getText().toString());
                break;
            case 4000: // 月支
                selectSlot(slot);
                loadPicker(false, monthStemView.getText().toString());
                break;
            case 5000: // 日干
                selectSlot(slot);
                loadPicker(true, dayBranchView.getText().toString());
                break;
            case 6000: // 日支
                selectSlot(slot);
                loadPicker(false, dayStemView.getText().toString());
                break;
            case 7000: // 时干
                selectSlot(slot);
                loadPicker(true, hourBranchView.getText().toString());
                break;
            case 8000: // 时支
                selectSlot(slot);
                loadPicker(false, hourStemView.getText().toString());
                break;
        }
    }

    @OnClick(R.id.start_status_button)
    public void onClickStartFanTui(View view) {
        // The loading dialog is dismissed only in onSolarsComputed.
        QMUITipDialog showLoadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        showLoadingDialog.show();
        // Stored so onDestroy can cancel the search if the screen closes first. The search runs on
        // an IO thread, and the result handler runs on the main thread, where views may be
        // touched.
        fanTuiDisposable = Observable.just("fanTui")
                .subscribeOn(Schedulers.io())
                .map(baZi -> calculateSolars(baZi))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(solars -> onSolarsComputed(showLoadingDialog, solars));

    }

    private List calculateSolars(String baZi) throws Exception {
        // Each pillar joins stem then branch, e.g. 甲 + 子 gives 甲子. The sect is 2 with
        // useZaoWanZiShi and 1 otherwise, and the final 1 is the base year passed to fromBaZi.
        return Solar.fromBaZi(yearStemView.getText().toString() + yearBranchView.getText().toString(), monthStemView.getText().toString() + monthBranchView.getText().toString(), dayStemView.getText().toString() + dayBranchView.getText().toString(), hourStemView.getText().toString() + hourBranchView.getText().toString(), useZaoWanZiShi ? 2 : 1, 1);
    }

    private void onSolarsComputed(QMUITipDialog showLoadingDialog, List list) throws Exception {
        showLoadingDialog.dismiss();
        // Old results are cleared first, so a null or empty answer leaves the list empty and leads
        // to the no-result toast.
        results.clear();
        if (list != null && list.size() != 0) {
            results.addAll(list);
        }
        refreshResults();
    }

    public final void refreshResults() {
        // The layout manager and adapter are created on the first search only; later searches
        // reuse them and just notify.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new SolarAdapter(this, results);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new SolarAdapter.OnSolarClickListener() {
                @Override
                public void onItemClick(Solar solar) {
                    // Posts the tapped date with the launch tag, then closes the screen.
                    EventBus.getDefault().post(new SolarLabel(tag, solar));
                    finish();
                }
            });
        }
        if (results.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            ToastUtils.showLong("未反推到结果");
        } else {
            // Reversed in place, so the list shows the dates in the opposite order from the one
            // fromBaZi returned.
            Collections.reverse(results);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Disposing drops a pending result, so onSolarsComputed never touches the views of a
        // destroyed activity.
        if (fanTuiDisposable != null) {
            fanTuiDisposable.dispose();
        }
        super.onDestroy();
    }

    public static void launch(Context context, String tag, boolean useZaoWanZiShi) {
        // These extra keys must match the ones read in onViewsReady.
        Intent intent = new Intent(context, CZFanTuiDateActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("useZaoWanZiShi", useZaoWanZiShi);
        context.startActivity(intent);
    }
}
