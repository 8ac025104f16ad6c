/*
 * Generic RecyclerView holder base that just passes the item view to RecyclerView.ViewHolder.
 */
package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
