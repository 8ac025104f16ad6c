/*
 * Builds two equal-width blocks side by side and fills them from a CZBaZiEntity; each block is a
 * title over a 3×3 grid of cells holding a bold number name and a star name. Construction creates
 * every cell through createBlock and createCell, which record each cell's two TextViews in
 * tvNumbers and tvStars. setFromBaZi then calls fillRow once per grid, which rotates the nine
 * names by the chart value and writes them into those recorded views.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import colorres.ColorResolver;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZSquareByWidthFrameLayout;

import app.text2.DensityUtils;

/**
 * Two side-by-side 3×3 grids showing the 九星 numbers and star names laid out
 * from the 八字's 九运 (left) and 值年九星 (right).
 */
public class CZNianJiaYunNianJiuXingView extends LinearLayout {

    /**
     * Per-cell base index into NUMBER_NAMES and STAR_NAMES, in row-major cell order. The centre
     * cell (index 4) has offset 0, so it always shows the name picked directly by the chart value.
     */
    public static final int[] STAR_OFFSETS = {8, 4, 6, 7, 0, 2, 3, 5, 1};
    public static final String[] NUMBER_NAMES =
            {"一白", "二黑", "三碧", "四绿", "五黄", "六白", "七赤", "八白", "九紫"};
    public static final String[] STAR_NAMES =
            {"贪狼", "巨门", "禄存", "文曲", "廉贞", "武曲", "破军", "左辅", "右弼"};

    // [0 = 九运 grid, 1 = 值年 grid] × [grid cell 0..8]
    public final TextView[][] tvNumbers = new TextView[2][9];
    public final TextView[][] tvStars = new TextView[2][9];

    public CZNianJiaYunNianJiuXingView(Context context) {
        this(context, null);
    }

    public CZNianJiaYunNianJiuXingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = DensityUtils.dp(context, 12);
        setPadding(pad, DensityUtils.dp(context, 8), pad, DensityUtils.dp(context, 16));

        int gap = DensityUtils.dp(context, 6);
        // Each block gets zero width and weight 1, so the two share the row equally. The half-gap
        // margins on the facing sides add up to the full 6dp gap between them.
        LayoutParams colParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(createBlock(context, getContext().getString(R.string.label_yang_0_9), 0), colParams);
        ((LayoutParams) getChildAt(0).getLayoutParams()).rightMargin = gap / 2;
        addView(createBlock(context, getContext().getString(R.string.label_yin_value), 1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ((LayoutParams) getChildAt(1).getLayoutParams()).leftMargin = gap / 2;
    }

    public final LinearLayout createBlock(Context context, String title, int rowIdx) {
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(VERTICAL);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(14f);
        tvTitle.setTextColor(ColorResolver.resolve(context, R.color.cz_text_color_main));
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTitle.setPadding(0, 0, 0, DensityUtils.dp(context, 6));
        block.addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Square wrapper holding the 3×3 grid.
        CZSquareByWidthFrameLayout square = new CZSquareByWidthFrameLayout(context);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        // Rows have zero height and weight 1, and cells have zero width and weight 1, so the nine
        // cells split the grid evenly. r * 3 + c numbers the cells row-major, matching
        // STAR_OFFSETS.
        for (int r = 0; r < 3; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
            for (int c = 0; c < 3; c++) {
                View cell = createCell(context, rowIdx, r * 3 + c);
                LayoutParams cp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                row.addView(cell, cp);
            }
            grid.addView(row, rowParams);
        }
        square.addView(grid, new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
        block.addView(square, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return block;
    }

    /**
     * rowIdx picks the grid (0 or 1) and boardIdx picks the cell (0..8), and both must stay within
     * the 2×9 bounds of tvNumbers and tvStars.
     */
    public final LinearLayout createCell(Context context, int rowIdx, int boardIdx) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setBackgroundResource(R.drawable.cz_ring_digit_border);

        TextView tvNumber = new TextView(context);
        tvNumber.setTextSize(16f);
        tvNumber.setTypeface(Typeface.DEFAULT_BOLD);
        tvNumber.setTextColor(ColorResolver.resolve(context, R.color.cz_text_color_main));
        tvNumber.setGravity(Gravity.CENTER);
        TextView tvStar = new TextView(context);
        tvStar.setTextSize(14f);
        tvStar.setTextColor(ColorResolver.resolve(context, R.color.cz_text_color_second));
        tvStar.setGravity(Gravity.CENTER);

        cell.addView(tvNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.addView(tvStar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvNumbers[rowIdx][boardIdx] = tvNumber;
        tvStars[rowIdx][boardIdx] = tvStar;
        return cell;
    }

    /**
     * Adds chartValue to each cell's offset and subtracts 9 once when the sum passes 8, which
     * keeps the index in 0..8 for chartValue from 0 to 9. For example, chartValue 3 gives cell 0
     * the index 8 + 3 − 9 = 2 (三碧, 禄存) and gives the centre cell index 3 (四绿, 文曲).
     */
    public final void fillRow(int row, int chartValue) {
        for (int board = 0; board < 9; board++) {
            int pan = STAR_OFFSETS[board] + chartValue;
            if (pan > 8) pan -= 9;
            tvNumbers[row][board].setText(NUMBER_NAMES[pan]);
            tvStars[row][board].setText(STAR_NAMES[pan]);
        }
    }

    /** Fills the two grids from the 八字's 九运 and 值年九星. */
    public void setFromBaZi(CZBaZiEntity baZi) {

        // A null entity leaves both grids untouched, so they keep what they showed before, or stay
        // blank if they were never filled.
        if(baZi == null) return;

        // A missing 九运 or 值年九星 falls back to 0, which puts 一白/贪狼 in the centre cell and 九紫/右弼 in
        // the top-left cell.
        int jiuYunValue = baZi.jiuYun != null ? baZi.jiuYun.getValue() : 0;
        int zhiNianValue = baZi.zhiNianJiuXing != null ? baZi.zhiNianJiuXing.getValue() : 0;
        fillRow(0, jiuYunValue);
        fillRow(1, zhiNianValue);
    }
}
