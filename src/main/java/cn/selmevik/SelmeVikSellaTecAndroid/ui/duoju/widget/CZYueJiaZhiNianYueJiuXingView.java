/*
 * Draws two 3x3 star grids side by side, the year grid on the left (row 0) and the month grid on
 * the right (row 1). Each cell shows a star name above a secondary name. The constructor builds
 * both sections: createSection lays out a title and three rows of three cells, and createCell
 * stores each cell's two TextViews in topViews and bottomViews. setFromBaZi takes the year and
 * month nine-star values from a BaZi entity and passes each to updateStars. updateStars rotates
 * the base star order by that value and writes the names into the stored TextViews.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZSquareByWidthFrameLayout;

import colorres.ColorResolver;

import app.text2.DensityUtils;

public class CZYueJiaZhiNianYueJiuXingView extends LinearLayout {

    /**
     * starNames and secondaryNames are parallel, so one index selects both texts of a cell.
     */
    public static final String[] starNames = {"一白", "二黑", "三碧", "四绿", "五黄", "六白", "七赤", "八白", "九紫"};
    public static final String[] secondaryNames = {"贪狼", "巨门", "禄存", "文曲", "廉贞", "武曲", "破军", "左辅", "右弼"};
    /**
     * Base star index for each cell, read left to right and top to bottom; the centre cell (index
     * 4) holds 0.
     */
    public static final int[] starOrder = {8, 4, 6, 7, 0, 2, 3, 5, 1};

    /**
     * The first index is the section (0 year, 1 month), the second the cell index 0 to 8; both
     * arrays are filled during construction.
     */
    public final TextView[][] topViews = new TextView[2][9];
    public final TextView[][] bottomViews = new TextView[2][9];

    public CZYueJiaZhiNianYueJiuXingView(Context context) {
        this(context, null);
    }

    public CZYueJiaZhiNianYueJiuXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = DensityUtils.dp2px(context, 12);
        setPadding(pad, DensityUtils.dp2px(context, 8), pad, DensityUtils.dp2px(context, 16));

        // Each half takes m/2 on its inner side, giving a 6dp gap between the two grids.
        int m = DensityUtils.dp2px(context, 6);

        LinearLayout nianSection = createSection(context, getContext().getString(R.string.zhi_nian_jiu_xing), 0);
        // Both sections use width 0 with weight 1, so they split the width equally.
        addView(nianSection, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ((LayoutParams) getChildAt(0).getLayoutParams()).rightMargin = m / 2;

        LinearLayout yueSection = createSection(context, getContext().getString(R.string.zhi_yue_jiu_xing), 1);
        addView(yueSection, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ((LayoutParams) getChildAt(1).getLayoutParams()).leftMargin = m / 2;
    }

    public final LinearLayout createSection(Context context, String title, int row) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(VERTICAL);

        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(14);
        titleTv.setTextColor(ColorResolver.getColor(context, R.color.base_info_color));
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTv.setPadding(0, 0, 0, DensityUtils.dp2px(context, 6));
        section.addView(titleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        CZSquareByWidthFrameLayout grid = new CZSquareByWidthFrameLayout(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);

        for (int r = 0; r < 3; r++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            // Height 0 with weight 1 lets the three rows share the grid's height equally.
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            for (int c = 0; c < 3; c++) {
                // This 0 to 8 index is the same one used by topViews, bottomViews and starOrder.
                int index = r * 3 + c;
                LinearLayout cell = createCell(context, row, index);
                rowLayout.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            rows.addView(rowLayout, rowParams);
        }

        grid.addView(rows, new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
        section.addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return section;
    }

    /**
     * Despite its name, col receives the cell index 0 to 8 from createSection.
     */
    public final LinearLayout createCell(Context context, int row, int col) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setBackgroundResource(R.drawable.couple_pan);

        TextView topTv = new TextView(context);
        topTv.setTextSize(16);
        topTv.setTypeface(Typeface.DEFAULT_BOLD);
        topTv.setTextColor(ColorResolver.getColor(context, R.color.base_info_color));
        topTv.setGravity(Gravity.CENTER);

        TextView bottomTv = new TextView(context);
        bottomTv.setTextSize(14);
        bottomTv.setTextColor(ColorResolver.getColor(context, R.color.base_text_content_sub));
        bottomTv.setGravity(Gravity.CENTER);

        cell.addView(topTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.addView(bottomTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        topViews[row][col] = topTv;
        bottomViews[row][col] = bottomTv;
        return cell;
    }

    public final void updateStars(int row, int jiuYun) {
        for (int i = 0; i < 9; i++) {
            // shift each palace's star by the ruling value, wrapping around the nine stars
            int idx = starOrder[i] + jiuYun;
            if (idx > 8) idx -= 9;
            topViews[row][i].setText(starNames[idx]);
            bottomViews[row][i].setText(secondaryNames[idx]);
        }
    }

    public void setFromBaZi(CZBaZiEntity baZiEntity) {
        // A null entity leaves both grids' text as it was.
        if (baZiEntity == null) return;
        CZJuStaticDatas.JIU_YUN nianJiu = baZiEntity.zhiNianJiuXing;
        // A missing value counts as 0, so the grid shows starOrder unshifted.
        int nianVal = nianJiu != null ? nianJiu.getValue() : 0;
        CZJuStaticDatas.JIU_YUN yueJiu = baZiEntity.zhiYueJiuXing;
        int yueVal = yueJiu != null ? yueJiu.getValue() : 0;
        updateStars(0, nianVal);
        updateStars(1, yueVal);
    }
}
