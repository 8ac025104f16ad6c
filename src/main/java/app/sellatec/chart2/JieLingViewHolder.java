/*
 * Fills one row of a month list from a LiuTimeline.MonthEntry. It shows the solar month and day
 * joined as "month.day", the stem and branch concatenated, and the jieLing name run through
 * ChineseTextTranslator. A primary or gray background marks whether the row is selected.
 */
package app.sellatec.chart2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ChineseTextTranslator;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import sellatec.timing.LiuTimeline;

public class JieLingViewHolder extends RecyclerView.ViewHolder {
    public TextView jieLingView;
    public TextView ganZhiView;
    public TextView dateView;

    public JieLingViewHolder(@NonNull View itemView) {
        super(itemView);
        jieLingView = itemView.findViewById(R.id.jieLingView);
        ganZhiView = itemView.findViewById(R.id.ganZhiView);
        dateView = itemView.findViewById(R.id.dateView);
    }

    public void bind(LiuTimeline.MonthEntry entry, boolean isSelected) {
        dateView.setText(entry.yangLiMonth + "." + entry.yangLiDay);
        ganZhiView.setText(entry.tianGan + entry.diZhi);
        jieLingView.setText(ChineseTextTranslator.translate(itemView.getContext(), entry.jieLingName));
        // Set on every bind, so a recycled row never keeps another row's highlight.
        itemView.setBackgroundResource(isSelected ? R.drawable.bg_px2_primary : R.drawable.bg_px2_gray);
    }
}
