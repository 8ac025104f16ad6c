/*
 * Shows a list of CityItem names in a RecyclerView and reports taps to an optional listener. Only
 * one view type is created, SelectableViewHolder, whose bind highlights the row holding the
 * adapter's selected item by colour and bold type. setSelected only stores the value, so rows
 * change their look only when they are bound again.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.BaseViewHolder;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import java.util.List;

import lunar.CityItem;

public class ItemSelectAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, CityItem> {

    public OnSelectableClickListener listener;
    /**
     * Compared by reference in bind, so an equal but different CityItem instance is not shown as
     * selected.
     */
    public CityItem selected;

    public CityItem getSelected() {
        return selected;
    }

    public ItemSelectAdapter(Context context, List<CityItem> items) {
        super(context, items);
    }

    public void setListener(OnSelectableClickListener listener) {
        this.listener = listener;
    }

    public void setSelected(CityItem selected) {
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectableViewHolder) {
            ((SelectableViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SelectableViewHolder(inflater.inflate(R.layout.sub_section_select_label, parent, false));
    }

    public class SelectableViewHolder extends BaseViewHolder<CityItem> {
        public TextView nameView;

        public SelectableViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(CityItem item) {
            // A null name is shown as empty text.
            nameView.setText(item.getName()==null?"":item.getName());
            nameView.setTextColor(item == selected?context.getColor(R.color.branch_color_14):context.getColor(R.color.branch_color_10));
            nameView.setTypeface(null, item == selected?Typeface.BOLD:Typeface.NORMAL);
            // The click listener is set on each bind, so a reused row reports the item it
            // currently shows.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(CityItem item, View view) {
            if (listener != null) {
                // The position is read at tap time, so it reflects the holder's current place in
                // the adapter rather than its place when bound.
                listener.onItemClick(item, getAdapterPosition());
            }
        }
    }

    public interface OnSelectableClickListener {
        void onItemClick(CityItem item, int position);
    }
}
