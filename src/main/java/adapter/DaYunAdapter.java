/*
 * Turns a list of LiuNianEntity values into grid cells and keeps one selected entry, matched by
 * reference. Each bind fills the cell through ViewHolder.bind and sets a click handler. That
 * handler looks up the live position, stores the entry as selected, redraws all cells and only
 * then calls the optional listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;

import java.util.List;

/**
 * One grid cell per 大运 (or 流年) of the destiny chart: year, 干支 and age. A tap selects the cell
 * and tells the listener its entry and position.
 */
public class DaYunAdapter extends RecyclerView.Adapter<DaYunAdapter.ViewHolder> {

    public interface DaYunAdapterListener {
        void onDaYunItemClick(LiuNianEntity liuNianEntity, int position);
    }

    public final Context context;
    /**
     * Held as passed in, so a change the caller makes to it shows in the grid only after a notify
     * method runs.
     */
    public final List<LiuNianEntity> datas;
    public LiuNianEntity selected;
    public DaYunAdapterListener itemListener;

    public DaYunAdapter(Context context, List<LiuNianEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    /** Marks the cell only (the chart fills the grids off the main thread); the owner redraws with notifyDataSetChanged. */
    public void setSelected(LiuNianEntity selected) {
        this.selected = selected;
    }

    public LiuNianEntity getSelected() {
        return selected;
    }

    public void setItemListener(DaYunAdapterListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.duoju_item_dayun_liunian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiuNianEntity data = datas.get(position);
        // This is an identity test, so an entry with the same content but a different object is
        // not highlighted.
        holder.bind(data, data == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because the bind-time parameter goes stale after
            // items move. NO_POSITION means the holder has left the list, so the tap is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            setSelected(datas.get(pos));
            // A full refresh is needed because the previously selected cell must lose its
            // highlight, and its position is not kept.
            notifyDataSetChanged();
            // The listener runs after the selection is stored, so getSelected inside the callback
            // already returns the tapped entry.
            if (itemListener != null) itemListener.onDaYunItemClick(datas.get(pos), pos);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearText, ganZhiText, ageText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_year);
            ganZhiText = itemView.findViewById(R.id.tv_gz);
            ageText = itemView.findViewById(R.id.tv_age);
        }

        public void bind(LiuNianEntity data, boolean select) {
            yearText.setText(String.valueOf(data.year));
            // A null gan or zhi adds nothing; with only zhi set, the cell shows just the zhi name.
            ganZhiText.setText((data.gan != null ? data.gan.name : "") + (data.zhi != null ? data.zhi.name : ""));
            ageText.setText(data.age + "岁");
            // Unselected cells are reset to transparent because recycled holders would otherwise
            // keep an earlier highlight.
            itemView.setBackgroundResource(select ? R.color.duoju_item_selected : android.R.color.transparent);
        }
    }
}
