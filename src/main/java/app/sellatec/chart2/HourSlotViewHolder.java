/*
 * Binds one LiuTimeline.KeSlot to a list row: the constructor looks up three text views once, and
 * bind writes the start time, the end time and the stem-plus-branch text, then picks the
 * background from the select flag.
 */
package app.sellatec.chart2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import sellatec.timing.LiuTimeline;

public class HourSlotViewHolder extends RecyclerView.ViewHolder {
    public TextView ganZhiText, startTimeText, endTimeText;

    public HourSlotViewHolder(@NonNull View itemView) {
        super(itemView);
        ganZhiText = itemView.findViewById(R.id.tv_gz);
        startTimeText = itemView.findViewById(R.id.tv_start_time);
        endTimeText = itemView.findViewById(R.id.tv_end_time);
    }

    public void bind(LiuTimeline.KeSlot item, boolean select) {
        startTimeText.setText(item.startTime);
        endTimeText.setText(item.endTime);
        ganZhiText.setText(item.tianGan + item.diZhi);
        // The background is set on every bind, so a reused row that was highlighted loses the
        // highlight when it shows an unselected slot.
        itemView.setBackgroundResource(select ? R.color.gray_selected_bg : R.color.selector_item_bg);
    }
}
