/*
 * Sets which connector lines are visible around one cell of a nine-palace grid. The constructor
 * looks up four text views and four line views, and bindGong writes none of the text views.
 * bindGong hides all four lines, then shows the subset chosen by the CZJiuGong value. Every value
 * listed in the switch also gets the bottom line.
 */
package app.sellatec.chart2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

public class JiuGongViewHolder extends RecyclerView.ViewHolder {
    public TextView topText, midText, bottomText, numberText;
    public View lineTop, lineMiddleLeft, lineMiddleRight, lineBottom;

    public JiuGongViewHolder(@NonNull View itemView) {
        super(itemView);
        topText = itemView.findViewById(R.id.tvTop);
        midText = itemView.findViewById(R.id.tvMid);
        bottomText = itemView.findViewById(R.id.tvBottom);
        numberText = itemView.findViewById(R.id.tvNumber);
        lineTop = itemView.findViewById(R.id.lineTop);
        lineMiddleLeft = itemView.findViewById(R.id.lineMiddleLeft);
        lineMiddleRight = itemView.findViewById(R.id.lineMiddleRight);
        lineBottom = itemView.findViewById(R.id.lineBottom);
    }

    public void bindGong(CZJuStaticDatas.CZJiuGong gong) {
        // A null value leaves the lines as they were after the last bind.
        if (gong == null) return;

        // Hiding all four first means each case only has to turn lines on, so the GONE calls
        // repeated inside the cases change nothing.
        lineTop.setVisibility(View.GONE);
        lineMiddleLeft.setVisibility(View.GONE);
        lineMiddleRight.setVisibility(View.GONE);
        lineBottom.setVisibility(View.GONE);
        switch (gong) {
            case JIU_GONG_KAN:
            case JIU_GONG_ZHONG:
                // none
                break;
            case JIU_GONG_LI:
                lineTop.setVisibility(View.VISIBLE);
                lineMiddleLeft.setVisibility(View.GONE);
                lineMiddleRight.setVisibility(View.GONE);
                break;
            case JIU_GONG_GEN:
            case JIU_GONG_QIAN:
            case JIU_GONG_DUI:
            case JIU_GONG_ZHEN:
                lineTop.setVisibility(View.GONE);
                lineMiddleLeft.setVisibility(View.VISIBLE);
                lineMiddleRight.setVisibility(View.VISIBLE);
                break;
            case JIU_GONG_KUN:
            case JIU_GONG_XUN:
                lineTop.setVisibility(View.VISIBLE);
                lineMiddleLeft.setVisibility(View.VISIBLE);
                lineMiddleRight.setVisibility(View.VISIBLE);
                break;
            // Any value not listed returns with all lines hidden and skips the bottom line.
            default:
                return;
        }
        lineBottom.setVisibility(View.VISIBLE);
    }
}
