/*
 * Recycler adapter listing result entries, each shown as a formatted solar date and time with its
 * label beneath, a divider between rows, and an action text that reports the tapped entry to a
 * listener. The adapter keeps its own list, replaced as a whole through setData.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import com.nlf.calendar.Solar;

import app.sellatec.chart.SellaTecDateUtil;

import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    /**
     * Owned by the adapter; setData copies the entries in, so later adds or removals on the
     * caller's list do not show here.
     */
    public final List<CZZhaoJuResultEntity> list = new ArrayList<>();
    public ResultClickListener listener;

    public interface ResultClickListener {
        void onItemClick(CZZhaoJuResultEntity item);
    }

    public void setClickListener(ResultClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null data leaves an empty list, and every call redraws all rows.
     */
    public void setData(List<CZZhaoJuResultEntity> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sellatec_zhaoju_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        CZZhaoJuResultEntity item = list.get(position);
        // A missing date shows as empty text instead of being formatted.
        String dateTime = "";
        if (item.date != null) {
            dateTime = SellaTecDateUtil.formatSolarTime(Solar.fromDate(item.date));
        }
        holder.title.setText(dateTime);
        holder.subtitle.setText(item.label == null ? "" : item.label);
        // The divider is hidden only on the last row, e.g. at position 2 of 3 items.
        holder.divider.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // Only the action text is clickable, and the tap is ignored while no listener is set; the
        // item bound at this position is the one reported.
        holder.actionText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public TextView actionText;
        public View divider;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_time);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
            actionText = itemView.findViewById(R.id.tv_action);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
