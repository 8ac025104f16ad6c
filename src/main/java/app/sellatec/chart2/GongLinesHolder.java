/*
 * Holds the text and separator views of one grid cell and shows a subset of four separator lines
 * chosen by a CZJiuGong constant. bindGong hides all four lines first, turns on top, left and
 * right according to the switch, then shows the bottom line for every listed constant.
 */
package app.sellatec.chart2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

public class GongLinesHolder extends RecyclerView.ViewHolder {
    public TextView gongNameView;
    public TextView gongNumberView;
    public TextView gongSymbolView;
    public View lineTopView;
    public View lineBottomView;
    public View lineLeftView;
    public View lineRightView;

    /**
     * Looks up the three text views and four line views once, by fixed resource ids, so each later
     * bindGong call reuses them.
     */
    public GongLinesHolder(View itemView) {
        super(itemView);
        gongNameView = itemView.findViewById(2131297082);
        gongNumberView = itemView.findViewById(2131297242);
        gongSymbolView = itemView.findViewById(2131297075);
        lineTopView = itemView.findViewById(2131296629);
        lineLeftView = itemView.findViewById(2131296625);
        lineRightView = itemView.findViewById(2131296628);
        lineBottomView = itemView.findViewById(2131296622);
    }

    /**
     * Resetting all four lines before the switch matters because holders are recycled: without it,
     * lines turned on for an earlier cell would stay visible. A null constant returns before any
     * change, so the lines keep whatever the previous bind left.
     */
    public void bindGong(CZJuStaticDatas.CZJiuGong jiuGong) {
        if (jiuGong == null) return;

        // 先隐藏全部分隔线
        lineTopView.setVisibility(View.GONE);
        lineLeftView.setVisibility(View.GONE);
        lineRightView.setVisibility(View.GONE);
        lineBottomView.setVisibility(View.GONE);

        // 根据宫位显示对应的分隔线
        switch (jiuGong) {
            // XUN and KUN turn on top, left and right; binding KUN therefore ends with all four
            // lines visible once the bottom line is added.
            case JIU_GONG_XUN:
            case JIU_GONG_KUN:
                lineTopView.setVisibility(View.VISIBLE);
                lineLeftView.setVisibility(View.VISIBLE);
                lineRightView.setVisibility(View.VISIBLE);
                break;
            case JIU_GONG_LI:
                lineTopView.setVisibility(View.VISIBLE);
                lineLeftView.setVisibility(View.GONE);
                lineRightView.setVisibility(View.GONE);
                break;
            case JIU_GONG_ZHEN:
            case JIU_GONG_DUI:
            case JIU_GONG_GEN:
            case JIU_GONG_QIAN:
                lineTopView.setVisibility(View.GONE);
                lineLeftView.setVisibility(View.VISIBLE);
                lineRightView.setVisibility(View.VISIBLE);
                break;
            case JIU_GONG_ZHONG:
            case JIU_GONG_KAN:
                lineTopView.setVisibility(View.GONE);
                lineLeftView.setVisibility(View.GONE);
                lineRightView.setVisibility(View.GONE);
                break;
            // Any constant not listed returns here before the bottom line is shown, so all four
            // lines stay hidden.
            default:
                return;
        }
        // Reached by every listed case, so each of them shows the bottom line; ZHONG and KAN end
        // with only this line visible.
        lineBottomView.setVisibility(View.VISIBLE);
    }

}
