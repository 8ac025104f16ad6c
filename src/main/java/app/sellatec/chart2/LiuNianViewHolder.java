/*
 * Binds one LiuTimeline.YearEntry to a list row, showing the year text and its stem plus branch,
 * and highlighting the row when select is true.
 */
package app.sellatec.chart2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import sellatec.timing.LiuTimeline;

public class LiuNianViewHolder extends RecyclerView.ViewHolder {
    public TextView yearText, ganZhiText;

    public LiuNianViewHolder(@NonNull View itemView) {
        super(itemView);
        yearText = itemView.findViewById(R.id.tv_year);
        ganZhiText = itemView.findViewById(R.id.tv_gz);
    }

    public void bind(LiuTimeline.YearEntry item, boolean select) {
        yearText.setText(item.liuNian);
        ganZhiText.setText(item.tianGan + item.diZhi);
        // The background is set on every bind, so reused rows do not keep a stale highlight.
        itemView.setBackgroundResource(select ?R.color.gray_selected_bg: R.color.selector_item_bg);
    }
}
