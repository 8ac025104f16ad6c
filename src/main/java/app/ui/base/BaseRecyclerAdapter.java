/*
 * Base RecyclerView adapter that holds a context and a list of items; subclasses supply the view
 * holders and binding, and a null list counts as zero items.
 */
package app.ui.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder,E> extends RecyclerView.Adapter<T> {
    public Context context;

    public List<E> items;

    public BaseRecyclerAdapter( Context context, List<E> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
