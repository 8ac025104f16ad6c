package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;

import java.util.List;

/**
 * The BaZi chart's 大运 grid (isDaYun) or 流年 grid: year, 干支 and age per cell. A tap selects the
 * cell and tells the listener (fromUser true); setSelected only marks it.
 */
public class LiuNianAdapter extends RecyclerView.Adapter<DaYunAdapter.ViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(LiuNianEntity data, int position, boolean fromUser);
    }

    public final Context context;
    public final List<LiuNianEntity> datas;
    public final boolean isDaYun;
    public LiuNianEntity selected;
    public OnItemSelectedListener itemListener;

    public LiuNianAdapter(Context context, List<LiuNianEntity> datas, boolean isDaYun) {
        this.context = context;
        this.datas = datas;
        this.isDaYun = isDaYun;
    }

    public void setItemListener(OnItemSelectedListener itemListener) {
        this.itemListener = itemListener;
    }

    public LiuNianEntity getSelected() {
        return selected;
    }

    /** Marks the cell only (the chart fills the grids off the main thread); the owner redraws with notifyDataSetChanged. */
    public void setSelected(LiuNianEntity selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public DaYunAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DaYunAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.duoju_item_dayun_liunian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DaYunAdapter.ViewHolder holder, int position) {
        LiuNianEntity data = datas.get(position);
        holder.bind(data, data == selected);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            setSelected(datas.get(pos));
            notifyDataSetChanged();
            if (itemListener != null) itemListener.onItemSelected(datas.get(pos), pos, true);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
