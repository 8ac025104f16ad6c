/*
 * Drives a settings panel with two parts: a liu qin display choice plus a toggle, and a tai ji
 * dian picker made of category tabs over a grid of 2 rows by 5 option cells. The host calls
 * setData (and optionally setConversionFlags) first, because initView reads juConfig and
 * refreshView reads juData. initView builds the tabs and the cells into optionViews; refreshView
 * then fills the cells either with stems (buildGanOptions) or with stars, doors or gods
 * (refreshSymbolOptions). Click handlers change the selection state, redraw, and report back
 * through ConfigListener.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment;

import app.channel.AppHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

import app.ui.base.BaseFragment;

import colorres.ColorResolver;

import app.text.ChineseTextTranslator;

import app.text2.DensityUtils;

import storage.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 六亲六神和太极点
 */
public class CZLiuQinTaiJiDianFragment extends BaseFragment {

    /**
     * Callbacks to the host. onConfigChanged fires on every refreshLiuQinOptions, including the
     * first one in initView. onTaiJiDianSelected goes through notifySelection. onConversionChanged
     * receives the negated flag, while this fragment's own flag changes only through
     * setConversionFlags.
     */
    public interface ConfigListener {
        void onConfigChanged(CZJuShiConifgEntity object);

        void onTaiJiDianSelected(CZTaiJiDianEntity object);
        void onConversionChanged(boolean flag);
    }

    /**
     * The grid holds 5 × 2 = 10 cells. buildGanOptions indexes optionViews by TianGan value, so
     * those values must lie in 0..9. A symbol list longer than 10 gets no cells for its extra
     * names.
     */
    private static final int MAX_CELLS_PER_ROW = 5;
    private static final int MAX_OPTION_ROWS = 2;
    /**
     * These sizes are applied in COMPLEX_UNIT_DIP units, both for the tabs and for the auto-size
     * range of the cells.
     */
    private static final int DEFAULT_TEXT_SIZE_SP = 13;
    private static final int MIN_TEXT_SIZE_SP = 8;
    private static final int GRID_GAP_DP = 6;
    private static final int OPTION_HORIZONTAL_PADDING_DP = 3;
    private static final int OPTION_HEIGHT_DP = 24;
    private static final int CATEGORY_WIDTH_DP = 36;
    private static final int PANEL_PADDING_DP = 2;
    private static final int PANEL_RADIUS_DP = 14;

    public ConfigListener listener;

    /**
     * Factory that stores the listener straight on the new instance before it is attached.
     */
    public static CZLiuQinTaiJiDianFragment newInstance(ConfigListener listener){
        CZLiuQinTaiJiDianFragment temp_cl = new CZLiuQinTaiJiDianFragment();
        temp_cl.listener = listener;

        return temp_cl;
    }

    /**
     * Shown only while conversionVisible is set and the STEM tab is active; otherwise refreshView
     * sets it to GONE.
     */
    @BindView(R.id.btn_menxing_conversion)
    AppCompatTextView btnMenXingConversion;

    /**
     * 六亲的相关设置
     */
    @BindView(R.id.view_liuqin_hide)
    CZJuShiSetItemView view_liuqin_hide;

    @BindView(R.id.view_liuqin_showliuqin)
    CZJuShiSetItemView view_liuqin_showliuqin;

    @BindView(R.id.view_liuqin_showshishen)
    CZJuShiSetItemView view_liuqin_showshishen;

    @BindView(R.id.view_xingmen_liuqin_show)
    CZJuShiSetItemView view_xingmen_liuqin_show;

    /**
     * 太极点的相关设置
     */
    @BindView(R.id.ll_taijidian_categories)
    LinearLayout ll_taijidian_categories;

    @BindView(R.id.ll_taijidian_options)
    LinearLayout ll_taijidian_options;

    @BindView(R.id.tv_taijidian_current)
    TextView tv_taijidian_current;

    @BindView(R.id.tv_taijidian_note)
    TextView tv_taijidian_note;

    /**
     * Assigned by setData; refreshView, refreshLiuQinOptions and the note builders all read these
     * without null checks.
     */
    public CZJuDataEntity juData;
    public CZJuShiConifgEntity juConfig;
    /**
     * Selection used by the STEM tab, while selectedSymbol holds the selected name (untranslated)
     * for the STAR, DOOR and GOD tabs.
     */
    public CZTaiJiDianEntity selectedTaiJiDian;
    public CZTaiJiDianEntity.CZTaiJiCategory category = CZTaiJiDianEntity.CZTaiJiCategory.STEM;
    public String selectedSymbol;
    public final List<CZTaiJiDianEntity> taiJiDians = CZTaiJiDianEntity.getArrTaiJis();
    /**
     * The 10 grid cells in row-major order, so index = row * 5 + column.
     */
    public final List<AppCompatTextView> optionViews = new ArrayList<>();
    public boolean conversionVisible;
    public boolean conversionFlag;

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sellatec_liuqintaijidian;
    }

    @Override
    public void loadData() {
        refreshView();
    }

    @Override
    public void initView() {
        // Tabs and cells must exist before refreshLiuQinOptions runs and before any refreshView,
        // which writes into optionViews by index.
        btnMenXingConversion.setOnClickListener(this::onMenXingConversionClick);
        buildCategoryViews();
        buildOptionViews();
        view_liuqin_hide.setOnClickListener(this::onHideLiuQinClick);
        view_liuqin_showliuqin.setOnClickListener(this::onShowLiuQinClick);
        view_liuqin_showshishen.setOnClickListener(this::onShowShiShenClick);
        view_xingmen_liuqin_show.setOnClickListener(this::onXingMenLiuQinClick);
        refreshLiuQinOptions();
    }

    /**
     * 制作太极点的大类
     */
    public final void buildCategoryViews() {
        final int padding = DensityUtils.dp2px(requireContext(), PANEL_PADDING_DP);
        ll_taijidian_categories.setBackground(createRoundBackground(R.color.colorBgSurfaceAlt));
        ll_taijidian_categories.setPaddingRelative(padding, padding, padding, padding);

        // Adds one tab per enum constant in declaration order. updateCategorySelection relies on
        // child index equal to ordinal, so nothing else may be added to this layout.
        for (CZTaiJiDianEntity.CZTaiJiCategory category : CZTaiJiDianEntity.CZTaiJiCategory.values()) {
            final AppCompatTextView view = new AppCompatTextView(requireContext());
            view.setText(ChineseTextTranslator.translate(requireContext(), category.title));
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE_SP);
            view.setTextColor(ColorResolver.getColor(requireContext(), R.color.colorTextSecondary));
            view.setGravity(Gravity.CENTER);
            ll_taijidian_categories.addView(view, new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(requireContext(), CATEGORY_WIDTH_DP),
                    DensityUtils.dp2px(requireContext(), OPTION_HEIGHT_DP)
            ));
            view.setOnClickListener(v -> onCategoryClick(category, v));
        }
    }

    /**
     * 制作太极点的选项
     */
    public final void buildOptionViews() {
        // Clearing first stops a repeated call from keeping references to earlier cells in the
        // index-based list.
        optionViews.clear();
        final Context context = getContext();
        final int gap = DensityUtils.dp2px(context, GRID_GAP_DP);
        final int horizontalPadding = DensityUtils.dp2px(context, OPTION_HORIZONTAL_PADDING_DP);
        final int height = DensityUtils.dp2px(context, OPTION_HEIGHT_DP);
        for (int row = 0; row < MAX_OPTION_ROWS; row++) {
            final LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setBaselineAligned(false);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Every row except the first gets a top gap, so the 2 rows are separated by a single
            // 6dp gap.
            rowLp.topMargin = row == 0 ? 0 : gap;
            ll_taijidian_options.addView(rowLayout, rowLp);
            for (int column = 0; column < MAX_CELLS_PER_ROW; column++) {
                final AppCompatTextView view = new AppCompatTextView(requireContext());
                view.setGravity(Gravity.CENTER);
                view.setMaxLines(1);
                view.setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0);
                // With maxLines 1, a long label shrinks in 1-unit steps from 13 down to 8 instead
                // of wrapping.
                view.setAutoSizeTextTypeUniformWithConfiguration(
                        MIN_TEXT_SIZE_SP,
                        DEFAULT_TEXT_SIZE_SP,
                        1,
                        TypedValue.COMPLEX_UNIT_DIP
                );
                // Width 0 with weight 1 makes the five cells share the row width equally.
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        0,
                        height,
                        1
                );
                // Gaps go only between cells: 4 gaps of 6dp across a row of five.
                lp.setMarginStart(column == 0 ? 0 : gap);
                rowLayout.addView(view, lp);
                optionViews.add(view);
            }
        }
    }

    /**
     * 刷新全局视图信息
     */
    public void refreshView(){
        // styleOptionView also forces VISIBLE, so this branch reveals a button that an earlier
        // pass had set to GONE.
        if (conversionVisible && category == CZTaiJiDianEntity.CZTaiJiCategory.STEM) {
            styleOptionView(btnMenXingConversion, getString(conversionFlag ? R.string.string_sellatec_menxing_handle_conversion : R.string.string_sellatec_menxing_handle_no_conversion), conversionFlag);
        } else {
            btnMenXingConversion.setVisibility(View.GONE);
        }
        updateCategorySelection();
        // Non-STEM tabs draw their own grid and note, and skip the stem and palace lookup below.
        if (category != CZTaiJiDianEntity.CZTaiJiCategory.STEM) {
            refreshSymbolOptions();
            return;
        }
        // Picks the default stem lazily from the config and the chart's baZi the first time the
        // STEM tab is drawn for this data.
        if (selectedTaiJiDian == null) {
            selectedTaiJiDian = CZTaiJiDianEntity.getDefaultTaiJiDianEntityWithJushiConfig(juConfig, juData.baZi);
        }
        buildGanOptions();
        tv_taijidian_current.setText(getString(R.string.string_sellatec_liuqintaijidian_current, selectedTaiJiDian.getGanZhiName()));
        // A TIAN_GAN_JIA entry is located through its dunYi stem instead of its own stem.
        CZJuStaticDatas.CZTianGan currentGan = selectedTaiJiDian.getTianGan() == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA ? selectedTaiJiDian.getDunYi() : selectedTaiJiDian.getTianGan();
        String qichuGongName = null;
        String qichuGongGanName = null;
        String tianPanGan = null;
        String juQuListName = null;
        // Scans every palace without breaking, so the last match wins. A tian pan hit records that
        // palace's name and its di pan stem; a di pan hit records the palace where the stem lies
        // below. An exception skips only that one check for that palace.
        for (CZGongDataEntity gongData : juData.gongDatas) {
            try
            {
                if (currentGan == gongData.tianPanGan || currentGan == gongData.tianPanJiGan) {
                    qichuGongGanName = gongData.getGongHouTianNameStr();
                    tianPanGan = gongData.diPanGan.name;
                }

            }catch (Exception ex){

            }

            try
            {
                if (currentGan == gongData.diPanGan || currentGan == gongData.diPanJiGan) {
                    qichuGongName = gongData.getGongHouTianNameStr();
                }

            }catch (Exception ex){

            }
        }
        // Second pass: returns the first palace whose tian pan (or ji) stem carries the di pan
        // stem found above. For example, if the current stem is on the tian pan of palace A and
        // A's di pan stem is X, juQuListName becomes the palace where X sits on the tian pan.
        if (tianPanGan != null) {
            for (CZGongDataEntity gongData : juData.gongDatas) {
                try
                {
                    // If gongData.tianPanGan is null the exception skips this palace, and its
                    // tianPanJiGan is never checked.
                    if (tianPanGan.equals(gongData.tianPanGan.name) || tianPanGan.equals(gongData.tianPanJiGan.name)) {
                        juQuListName = gongData.getGongHouTianNameStr();
                        break;
                    }

                }catch (Exception ex){

                }
            }
        }

        // Each of these stays null when no palace matched.
        qichuGongGanName = ChineseTextTranslator.translate(requireContext(), qichuGongGanName);
        qichuGongName = ChineseTextTranslator.translate(requireContext(), qichuGongName);
        juQuListName = ChineseTextTranslator.translate(requireContext(), juQuListName);
        // qichuGongGanName is passed twice to match the placeholder order of the format string.
        String noteText = getString(R.string.string_sellatec_liuqintaijidian_note_gong,
                selectedTaiJiDian.ganZhiName, qichuGongGanName, qichuGongName, qichuGongGanName, tianPanGan, juQuListName);
        tv_taijidian_note.setText(noteText);

    }

    /**
     * 更新刷新点击的颜色
     */
    public final void updateCategorySelection() {
        for (int i = 0; i < ll_taijidian_categories.getChildCount(); i++) {
            final View child = ll_taijidian_categories.getChildAt(i);
            // The tab whose index equals the active ordinal gets the accent rounded background;
            // every other tab's background is cleared.
            child.setSelected(i == category.ordinal());
            child.setBackground(i == category.ordinal() ? createRoundBackground(R.color.qm_accent) : null);
        }
    }

    /**
     * 刷新六神六亲的显示数据
     */
    public final void refreshLiuQinOptions() {
        // The three type items act as mutually exclusive choices and the fourth is an independent
        // toggle. Each refresh ends by pushing juConfig to the listener.
        view_liuqin_hide.setSelect(juConfig.showLingQinType == CZJuShiConifgEntity.CZQMLiuQinType.HIDE);
        view_liuqin_showliuqin.setSelect(juConfig.showLingQinType == CZJuShiConifgEntity.CZQMLiuQinType.SHOWLIUQIN);
        view_liuqin_showshishen.setSelect(juConfig.showLingQinType == CZJuShiConifgEntity.CZQMLiuQinType.SHOWSHISHEN);
        view_xingmen_liuqin_show.setSelect(juConfig.showXingMenLiuQin);
        listener.onConfigChanged(juConfig);
    }

    /**
     * Builds the candidate names for the active tab. currentName is the chart's zhiFu star, its
     * zhiShi door, or the ZHIFU god, and its label gets a suffix: "(符)" for stars, "(使)" for
     * doors, nothing for gods.
     */
    public final void refreshSymbolOptions() {
        final List<String> names = new ArrayList<>();
        String currentName = null;
        String suffix = "";
        if (category == CZTaiJiDianEntity.CZTaiJiCategory.STAR) {
            for (CZJuStaticDatas.CZJiuXing star : CZJuStaticDatas.CZJiuXing.zhuanPanJiuXing) {
                names.add(star.getName());
            }
            currentName = juData.zhiFu != null ? juData.zhiFu.getName() : null;
            suffix = "(符)";
        } else if (category == CZTaiJiDianEntity.CZTaiJiCategory.DOOR) {
            for (CZJuStaticDatas.CZBaMen door : CZJuStaticDatas.CZBaMen.zhuanPanBaMen) {
                names.add(door.getName());
            }
            // ZHONG is appended only when it is the zhiShi, so that door can still be shown and
            // selected.
            if (juData.zhiShi == CZJuStaticDatas.CZBaMen.ZHONG) {
                names.add(CZJuStaticDatas.CZBaMen.ZHONG.getName());
            }
            currentName = juData.zhiShi != null ? juData.zhiShi.getName() : null;
            suffix = "(使)";
        } else {
            // In ZHUANPAN mode the god list is zhuanPanBaShen; otherwise it is the yang or yin fei
            // pan list, chosen by juData.isYang.
            final List<CZJuStaticDatas.CZBaShen> source = juConfig.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN
                    ? CZJuStaticDatas.CZBaShen.zhuanPanBaShen
                    : (juData.isYang ? CZJuStaticDatas.CZBaShen.feiPanJiuShenYangDun : CZJuStaticDatas.CZBaShen.feiPanJiuShenYinDun);
            for (CZJuStaticDatas.CZBaShen god : source) {
                names.add(god.getName());
            }
            currentName = CZJuStaticDatas.CZBaShen.ZHIFU.getName();
        }
        // A still-valid selection is kept; otherwise it falls back to currentName, then to the
        // first name. For example, after a tab switch selectedSymbol is null, so currentName
        // becomes selected.
        if (!names.contains(selectedSymbol)) {
            selectedSymbol = names.contains(currentName) ? currentName : names.get(0);
        }
        for (int i = 0; i < optionViews.size(); i++) {
            final AppCompatTextView view = optionViews.get(i);
            if (i >= names.size()) {
                // INVISIBLE rather than GONE keeps the cell's space, so the grid does not reflow
                // for shorter lists.
                view.setVisibility(View.INVISIBLE);
                continue;
            }
            final String name = names.get(i);
            String text = ChineseTextTranslator.translate(requireContext(), name);
            if (name.equals(currentName)) {
                text += suffix;
            }
            styleOptionView(view, text, name.equals(selectedSymbol));
            // The click handler is replaced on every refresh and captures the untranslated name,
            // so the selection compares raw names.
            view.setOnClickListener(v -> onSymbolClick(name, v));
        }
        tv_taijidian_current.setText(getString(
                R.string.string_sellatec_liuqintaijidian_current,
                ChineseTextTranslator.translate(requireContext(), selectedSymbol) + (category == CZTaiJiDianEntity.CZTaiJiCategory.STAR ? "星" : "")
        ));
        // currentMatched makes buildNoteText prefix the symbol with 值符 or 值使.
        tv_taijidian_note.setText(buildNoteText(selectedSymbol, selectedSymbol.equals(currentName)));
    }

    /**
     * With keJia, "shi" is the pair from getShiGan and getShiZhi and "edge" is the pair from
     * getKeGan and getKeZhi. Otherwise "shi" is the pair from getRiGan and getRiZhi, and "edge" is
     * the pair from getShiGan and getShiZhi.
     */
    public final void buildGanOptions() {
        final CZBaZiEntity baZi = juData.baZi;
        final boolean keJia = juConfig.isKeJia();
        final CZJuStaticDatas.CZTianGan shiGan = keJia ? baZi.getShiGan() : baZi.getRiGan();
        final CZJuStaticDatas.CZDiZhi shiZhi = keJia ? baZi.getShiZhi() : baZi.getRiZhi();
        final CZJuStaticDatas.CZTianGan edgeGan = keJia ? baZi.getKeGan() : baZi.getShiGan();
        final CZJuStaticDatas.CZDiZhi edgeZhi = keJia ? baZi.getKeZhi() : baZi.getShiZhi();
        for (CZTaiJiDianEntity item : taiJiDians) {
            // A Jia entry is shown only when its dunYi equals juData.xunLiuYi, so at most one Jia
            // entry reaches the grid.
            if (item.getTianGan() == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA && item.getDunYi() != juData.xunLiuYi) {
                continue;
            }
            final boolean isShi = item.getTianGan() == shiGan;
            final boolean isEdge = item.getTianGan() == edgeGan;

            String name = item.getTianGan().name;
            // A stem matching both pairs gets the combined tag "(时刻)" or "(日时)". For example, with
            // keJia true, a stem equal to shiGan but not edgeGan gets "(时)". The "(日)" and "(刻)"
            // tags are appended without translation.
            if (isShi && isEdge) {
                name += ChineseTextTranslator.translate(requireContext(), keJia ? "(时刻)" : "(日时)");
            } else if (isShi) {
                name += keJia ? ChineseTextTranslator.translate(requireContext(), "(时)") : "(日)";
            } else if (isEdge) {
                name += keJia ? "(刻)" : ChineseTextTranslator.translate(requireContext(), "(时)");
            }
            // Each stem has a fixed cell given by its TianGan value.
            final AppCompatTextView view = optionViews.get(item.getTianGan().value);
            styleOptionView(view, name, selectedTaiJiDian.getTianGan() == item.getTianGan());
            // Both pairs are captured so that onGanZhiClick can work out the preference saved by
            // saveLastSelectIsShiGan.
            view.setOnClickListener(v -> onGanZhiClick(item, edgeGan, edgeZhi, shiGan, shiZhi, v));
        }
    }

    /**
     * Also resets visibility, undoing the INVISIBLE that refreshSymbolOptions set on unused cells.
     */
    public final void styleOptionView(AppCompatTextView view, String text, boolean selected) {
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        view.setSelected(selected);
        view.setBackgroundResource(selected ? R.drawable.bg_qm_radio : R.drawable.bg_qm_chip);
        view.setTextColor(ColorResolver.getColor(requireContext(), selected ? R.color.qm_accent : R.color.colorTextPrimary));
    }

    /**
     * Creates a new drawable on each call, so no two views share a background instance.
     */
    public final GradientDrawable createRoundBackground(int colorRes) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorResolver.getColor(requireContext(), colorRes));
        drawable.setCornerRadius(DensityUtils.dp2px(requireContext(), PANEL_RADIUS_DP));
        return drawable;
    }

    /**
     * Returns "" when no palace holds the symbol. For GOD it builds "X在Y" and adds the di pan god
     * sentence when that field is set. For STAR or DOOR it describes where the symbol sits now,
     * its start palace, and the fei pan symbol whose home matches the current palace.
     */
    public final String buildNoteText(String name, boolean currentMatched) {
        final CZGongDataEntity gongEntity = findGongByName(name);
        if (gongEntity == null) {
            return "";
        }
        final String gongName = ChineseTextTranslator.translate(requireContext(), gongEntity.getGongHouTianNameStr());
        final String symbolName = ChineseTextTranslator.translate(requireContext(), name);
        if (category == CZTaiJiDianEntity.CZTaiJiCategory.GOD) {
            String note = symbolName + "在" + gongName;
            if (gongEntity.baShenDiPan != null) {
                note = getString(R.string.string_sellatec_liuqintaijidian_note_god, note, gongName,
                        ChineseTextTranslator.translate(requireContext(), gongEntity.baShenDiPan.getName()));
            }
            return note + "。";
        }
        final boolean isStar = category == CZTaiJiDianEntity.CZTaiJiCategory.STAR;
        // The symbol's value gives its start palace. For example, a value of 0 makes startGong the
        // name of palace 0 followed by "1宫".
        final int gongIndex = isStar ? CZJuStaticDatas.CZJiuXing.fromName(name).getValue() : CZJuStaticDatas.CZBaMen.fromName(name).getValue();
        final String startGong = ChineseTextTranslator.translate(requireContext(), CZJuStaticDatas.CZJiuGong.getTypeByValue(gongIndex).name + (gongIndex + 1) + "宫");
        final String symbolSuffix = isStar ? "星" : "";
        final String prefix = currentMatched ? (isStar ? "值符" : "值使") : "";
        // The index of the palace that now holds the symbol picks the fei pan symbol listed there
        // as the origin name.
        final int toIndex = gongEntity.getGongType().value;
        final String originName;
        if (isStar) {
            originName = CZJuStaticDatas.CZJiuXing.feiPanJiuXing.get(toIndex).getName();
        } else {
            originName = CZJuStaticDatas.CZBaMen.feiPanPanJiuMen.get(toIndex).getName();
        }
        final String currentGongFromOrigin = ChineseTextTranslator.translate(requireContext(), originName);
        String note = getString(
                R.string.string_sellatec_liuqintaijidian_note_palace,
                prefix + symbolName + symbolSuffix,
                gongName,
                startGong
        ) + (isStar ? "；\n" : "。\n") + gongName
                + getString(isStar ? R.string.string_sellatec_liuqintaijidian_note_star : R.string.string_sellatec_liuqintaijidian_note_door)
                + currentGongFromOrigin + symbolSuffix;
        // The sentence about where the origin symbol sits is added only when some palace holds it.
        final CZGongDataEntity currentGongFromOriginEntity = findGongByName(originName);
        if (currentGongFromOriginEntity != null) {
            note += "，" + currentGongFromOrigin + symbolSuffix + "在" + ChineseTextTranslator.translate(requireContext(), currentGongFromOriginEntity.getGongHouTianNameStr());
        }
        return note + "。";
    }

    public final CZGongDataEntity findGongByName(String name) {
        // In ZHUANPAN mode TIANQIN is searched under another star: TIANREN when the chart is yang
        // and jiGongType is YANG8YIN2, otherwise TIANRUI.
        if (category == CZTaiJiDianEntity.CZTaiJiCategory.STAR && CZJuStaticDatas.CZJiuXing.TIANQIN.getName().equals(name)) {
            if (juConfig.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
                final boolean useRen = juData.isYang && juConfig.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2;
                name = (useRen ? CZJuStaticDatas.CZJiuXing.TIANREN : CZJuStaticDatas.CZJiuXing.TIANRUI).getName();
            }
        }
        // The tab picks which field is compared: stars for STAR, doors for DOOR, gods for any
        // other tab. The first match is returned, and null means none.
        for (CZGongDataEntity gongData : juData.gongDatas) {
            final String itemName = category == CZTaiJiDianEntity.CZTaiJiCategory.STAR
                    ? gongData.getJiuXingStr()
                    : (category == CZTaiJiDianEntity.CZTaiJiCategory.DOOR ? gongData.getBaMenStr() : gongData.getBaShenStr());
            if (name.equals(itemName)) {
                return gongData;
            }
        }
        return null;
    }

    public final boolean matchesGanZhi(CZTaiJiDianEntity item, CZJuStaticDatas.CZTianGan edgeGan, CZJuStaticDatas.CZDiZhi edgeZhi) {
        // Stems must match; for TIAN_GAN_JIA the branches must match too. For example, a Jia item
        // whose branch differs from edgeZhi does not match.
        return item.getTianGan() == edgeGan && (edgeGan != CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA || item.getDiZhi() == edgeZhi);
    }

    /**
     * 点击了转换
     * @param v 控件
     */
    private void onMenXingConversionClick(View v){
        // Sends the negated flag without changing local state; the label changes only after
        // setConversionFlags and a later refreshView.
        listener.onConversionChanged(!conversionFlag);
    }

    /**
     * 隐藏六亲
     * @param v 控件
     */
    private void onHideLiuQinClick(View v){
        // Each type item sets the type, then redraws and notifies through refreshLiuQinOptions.
        juConfig.showLingQinType = CZJuShiConifgEntity.CZQMLiuQinType.HIDE;
        refreshLiuQinOptions();
    }

    /**
     * 显示六亲
     * @param v 控件
     */
    private void onShowLiuQinClick(View v){
        juConfig.showLingQinType = CZJuShiConifgEntity.CZQMLiuQinType.SHOWLIUQIN;
        refreshLiuQinOptions();
    }

    /**
     * 显示十神
     * @param v 控件
     */
    private void onShowShiShenClick(View v){
        juConfig.showLingQinType = CZJuShiConifgEntity.CZQMLiuQinType.SHOWSHISHEN;
        refreshLiuQinOptions();
    }

    /**
     * 星门六亲显示
     * @param v 控件
     */
    private void onXingMenLiuQinClick(View v){
        // Flips the toggle independently of the type.
        juConfig.showXingMenLiuQin = !juConfig.showXingMenLiuQin;
        refreshLiuQinOptions();
    }

    /**
     * 点击了星、门或神
     * @param name 名称
     * @param v 控件
     */
    private void onSymbolClick(String name, View v){
        // Order matters: store the name and cache the tab, redraw, then notify with an entity
        // built for that name.
        selectedSymbol = name;
        CZTaiJiDianEntity.cacheCategory(category);
        refreshSymbolOptions();
        notifySelection(CZTaiJiDianEntity.forSymbol(category, name));
    }

    /**
     * 点击了干支
     * @param item 干支
     * @param edgeGan 天干
     * @param edgeZhi 地支
     * @param shiGan 天干
     * @param shiZhi 地支
     * @param v 控件
     */
    private void onGanZhiClick(CZTaiJiDianEntity item, CZJuStaticDatas.CZTianGan edgeGan, CZJuStaticDatas.CZDiZhi edgeZhi, CZJuStaticDatas.CZTianGan shiGan, CZJuStaticDatas.CZDiZhi shiZhi, View v){
        selectedTaiJiDian = item;
        CZTaiJiDianEntity.cacheCategory(category);
        // Saves true only when the item matches the edge pair but not the shi pair. For example,
        // without keJia, tapping the hour stem saves true unless it is also the day stem.
        saveLastSelectIsShiGan(matchesGanZhi(item, edgeGan, edgeZhi) && !matchesGanZhi(item, shiGan, shiZhi));
        refreshView();
        notifySelection(selectedTaiJiDian);
    }


    /**
     * 点击切换类型
     * @param newCategory 切换
     * @param v 控件
     */
    private void onCategoryClick(CZTaiJiDianEntity.CZTaiJiCategory newCategory, View v) {
        // Tapping the tab that is already active does nothing.
        if (category != newCategory) {
            category = newCategory;
            // Clearing the symbol lets refreshSymbolOptions fall back to currentName. The
            // notification comes after refreshView so that selectedSymbol is already filled.
            selectedSymbol = null;
            CZTaiJiDianEntity.cacheCategory(newCategory);
            refreshView();
            notifySelection(category == CZTaiJiDianEntity.CZTaiJiCategory.STEM
                    ? selectedTaiJiDian
                    : CZTaiJiDianEntity.forSymbol(category, selectedSymbol));
        }
    }

    /**
     * A null listener is skipped here.
     */
    public final void notifySelection(CZTaiJiDianEntity selection) {
        if (listener != null) {
            listener.onTaiJiDianSelected(selection);
        }
    }

    public void setData(CZJuDataEntity juData, CZJuShiConifgEntity juConfig, CZTaiJiDianEntity selectedTaiJiDian) {
        // A different chart object resets the tab to the cached default and drops both selections;
        // passing the same object keeps them.
        if (this.juData != juData) {
            category = CZTaiJiDianEntity.getDefaultCategory();
            this.selectedTaiJiDian = null;
            this.selectedSymbol = null;
        }
        this.juData = juData;
        this.juConfig = juConfig;
        // A passed selection overrides the tab. A STEM selection is kept as an entity, while other
        // tabs keep only its ganZhiName as the symbol.
        if (selectedTaiJiDian != null) {
            category = selectedTaiJiDian.getCategory();
            if (category == CZTaiJiDianEntity.CZTaiJiCategory.STEM) {
                this.selectedTaiJiDian = selectedTaiJiDian;
            } else {
                selectedSymbol = selectedTaiJiDian.getGanZhiName();
            }
        }
        // A null type becomes HIDE, which writes into the caller's config object. Nothing is
        // redrawn here.
        if (this.juConfig.showLingQinType == null)
        {
            this.juConfig.showLingQinType = CZJuShiConifgEntity.CZQMLiuQinType.HIDE;
        }
    }

    /**
    * 记录用户最近选择的太极点是否为时干
    */
    public final void saveLastSelectIsShiGan(boolean selected){
        // Written asynchronously with apply() under a fixed preference key.
        PrefsUtils.getPreferences(AppHelper.appContext)
                .edit()
                .putBoolean("getLastSelectTaiJiDianIsShiGan", selected)
                .apply();
    }

    /**
     * 获取当前正在展示奇门
     * @return 奇门信息
     */
    public CZJuDataEntity getJuData() {
        return juData;
    }

    /**
     * 设置奇门的转换标记
     *
     * @param conversionVisible 是否显示转换按钮
     * @param conversionFlag    是否为转换
     */
    public void setConversionFlags(boolean conversionVisible, boolean conversionFlag) {
        // Only stored; the values take effect on the next refreshView.
        this.conversionVisible = conversionVisible;
        this.conversionFlag = conversionFlag;
    }


}
