/*
 * Lists Solar dates in a RecyclerView, each row showing the text from
 * SellaTecDateUtil.formatSolarTime, and passes the tapped Solar to an optional listener. The
 * adapter keeps the context and list it was given and inflates rows with that context.
 * onBindViewHolder writes the text, then wires the click.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sellatec.chart.SellaTecDateUtil;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import com.nlf.calendar.Solar;

import java.util.List;

public class SolarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Solar> solars;
    public OnSolarClickListener listener;

    public SolarAdapter(Context context, List<Solar> solars) {
        this.context = context;
        this.solars = solars;
    }

    public void setListener(OnSolarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return solars == null ? 0 : solars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SolarViewHolder.
        SolarViewHolder h = (SolarViewHolder) holder;
        Solar item = solars.get(position);
        h.bind(item);
        // The listener is attached to solarText rather than the whole row, so only taps on that
        // view are reported, and it is replaced on each bind so reused rows report their current
        // item.
        h.solarText.setOnClickListener(v -> onItemClicked(item, v));
    }

    private void onItemClicked(Solar solar, View view) {
        if (listener != null) {
            listener.onItemClick(solar);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SolarViewHolder(LayoutInflater.from(context).inflate(R.layout.sub_section_solar_label, parent, false));
    }

    public static class SolarViewHolder extends RecyclerView.ViewHolder {
        public TextView solarText, lunarText;

        public SolarViewHolder(@NonNull View itemView) {
            super(itemView);
            lunarText = itemView.findViewById(R.id.tv_name);
            solarText = itemView.findViewById(R.id.tv_solar);
        }

        public void bind(Solar solar) {
            lunarText.setText(SellaTecDateUtil.formatSolarTime(solar));
        }
    }

    public interface OnSolarClickListener {
        void onItemClick(Solar solar);
    }
}
