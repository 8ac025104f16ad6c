/*
 * Shows VipPrivilegeItem rows in list order. Each bind copies an item's icon resource, title and
 * description into the three views its holder cached.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import java.util.List;

import lunar.VipPrivilegeItem;

/**
 * The VIP privileges list of the VIP page: icon, title and description per row.
 */
public class VipPrivilegeAdapter extends RecyclerView.Adapter<VipPrivilegeAdapter.ViewHolder> {
    public final Context context;
    public final List<VipPrivilegeItem> items;

    public VipPrivilegeAdapter(Context context, List<VipPrivilegeItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout parameters are built for it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VipPrivilegeItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.des.setText(item.getDes());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three views once per row, so rebinding a recycled row does no findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView des;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_vip_privilege_icon);
            title = itemView.findViewById(R.id.tv_vip_privilege_title);
            des = itemView.findViewById(R.id.tv_vip_privilege_des);
        }
    }
}
