/*
 * Lays out a list of strings as equal-width cells in a RecyclerView and enables or disables each
 * cell by a mode value compared with constants from CZSelectBaZiView. The adapter passes that mode
 * and half the item count to each holder's bind, which sizes the cell and sets its enabled state.
 * Taps on the text are forwarded to an optional listener.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.AppHelper;
import app.text2.DensityUtils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZSelectBaZiView;

import java.util.List;

public class StringGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> items;
    /**
     * Holds a mode value that bind compares with CZSelectBaZiView mode constants, not a list
     * position.
     */
    public int selectedIndex;
    public OnStringClickListener listener;

    public StringGridAdapter(Context context, List<String> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(OnStringClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StringViewHolder h = (StringViewHolder) holder;
        String item = items.get(position);
        // Half the item count, rounded down, is the divisor for cell width: 8 items give 4 and 1
        // item gives 0.
        h.bind(item, selectedIndex, getItemCount() / 2);
        h.textView.setOnClickListener(v -> {
            onItemClicked(item, v);
        });
    }

    private void onItemClicked(String item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StringViewHolder(LayoutInflater.from(context).inflate(R.layout.sub_section_select_string_label, parent, false));
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public StringViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(String item, int modeIndex, int modeSize) {
            textView.setText(item);
            // With modeSize 0 each cell is a fixed 48dp; otherwise the screen width minus 48dp is
            // split evenly, so a 1080px screen at density 3 with modeSize 4 gives (1080 - 144) / 4
            // = 234px.
            itemView.getLayoutParams().width =
                    modeSize == 0 ? DensityUtils.dpToPx(itemView.getContext(), 48.0F) :
                            (AppHelper.getDisplayMetrics2(itemView.getContext()).widthPixels - DensityUtils.dpToPx(itemView.getContext(), 48.0F)) / modeSize;
            // MODE_ONE enables every cell, MODE_THREE only odd positions, and MODE_FOUR none; any
            // other mode enables only even positions such as 0, 2 and 4.
            if (modeIndex == CZSelectBaZiView.MODE_ONE) {
                textView.setEnabled(true);
            } else if (modeIndex == CZSelectBaZiView.MODE_THREE) {
                textView.setEnabled(getAbsoluteAdapterPosition() % 2 == 1);
            } else if (modeIndex == CZSelectBaZiView.MODE_FOUR) {
                textView.setEnabled(false);
            } else {
                textView.setEnabled(getAbsoluteAdapterPosition() % 2 == 0);
            }
        }
    }

    public interface OnStringClickListener {
        void onItemClick(String item);
    }
}
