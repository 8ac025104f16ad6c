/*
 * Shows a list of CZShowMoreDataEntity, one TextView row each with the entity's getContent text.
 * bigText chooses between two fixed text sizes, 22 or 15 sp.
 */
package duanfa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * The lines of one 断法 sub-category, one row each; bigText for the zoom page.
 */
public class DuanFaDataAdapter extends RecyclerView.Adapter<DuanFaDataAdapter.ViewHolder> {
    private final Context context;
    private final List<CZShowMoreDataEntity> datas;
    private final boolean bigText;

    /**
     * Uses the normal 15 sp text.
     */
    public DuanFaDataAdapter(Context context, List<CZShowMoreDataEntity> datas) {
        this(context, datas, false);
    }

    public DuanFaDataAdapter(Context context, List<CZShowMoreDataEntity> datas, boolean bigText) {
        this.context = context;
        this.datas = datas;
        this.bigText = bigText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_duanfa_data, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvContent.setText(datas.get(position).getContent());
        // setTextSize(float) reads the value in sp, so the size follows the user's font scale.
        holder.tvContent.setTextSize(bigText ? 22 : 15);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvDuanFaContent);
        }
    }
}
