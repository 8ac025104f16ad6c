/*
 * Binds one LiuTimeline.DayEntry to a list row, showing its solar month and day and its stem plus
 * branch, and highlighting the row when select is true.
 */
package app.sellatec.chart2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import sellatec.timing.LiuTimeline;

public class MonthViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText, ganZhiText;

    public MonthViewHolder(@NonNull View itemView) {
        super(itemView);
        ganZhiText = itemView.findViewById(R.id.tv_gz);
        dateText = itemView.findViewById(R.id.tv_date);
    }

    public void bind(LiuTimeline.DayEntry item, boolean select) {
        // Month and day are joined by a dot, so month 3 and day 7 show as 3.7.
        dateText.setText(item.yangLiMonth + "." + item.yangLiDay);
        ganZhiText.setText(item.tianGan + item.diZhi);
        itemView.setBackgroundResource(select ? R.color.gray_selected_bg : R.color.selector_item_bg);
    }
}
