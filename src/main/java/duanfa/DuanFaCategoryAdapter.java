/*
 * Backs one RecyclerView column in one of two modes, fixed by isParent: rows come from categories
 * in parent mode and from subCategories otherwise. The caller sets the selected entry for each
 * mode; the setters only store it, and a row shows its highlight when it is next bound. Each bind
 * wires the row's clicks to the listeners with the row's current adapter position. Long clicks
 * exist only in sub-category mode.
 */
package duanfa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.text2.TermResolver;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

/**
 * One column of the 断法 lists: parent categories (isParent) or sub-categories, with one
 * highlighted selection.
 */
public class DuanFaCategoryAdapter extends RecyclerView.Adapter<DuanFaCategoryAdapter.ViewHolder> {

    /**
     * Parent-mode rows call onParentCategoryClick and sub-category rows call onSubCategoryClick; a
     * null listener makes clicks do nothing.
     */
    public interface OnCategoryClickListener {
        void onParentCategoryClick(CZDuanFaCategoryEntity category, int position);

        void onSubCategoryClick(CZDuanFaSubCategoryEntity subCategory, int position);
    }

    /**
     * Attached only to sub-category rows; parent rows never report long clicks.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(CZDuanFaSubCategoryEntity subCategory, int position, View view);
    }

    private final Context context;
    /**
     * Only the list that matches isParent is read; getItemCount treats a null list as empty.
     */
    private final List<CZDuanFaCategoryEntity> categories;
    private final List<CZDuanFaSubCategoryEntity> subCategories;
    private final boolean isParent;
    /**
     * Matched by identity in onBindViewHolder, so it must be the same instance that is held in
     * categories.
     */
    private CZDuanFaCategoryEntity selectedCategory;
    /**
     * Matched by getC_id equality, so a different instance with the same id still highlights.
     */
    private CZDuanFaSubCategoryEntity selectedSubCategory;
    private OnCategoryClickListener onCategoryClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public DuanFaCategoryAdapter(Context context, List<CZDuanFaCategoryEntity> categories,
                                 List<CZDuanFaSubCategoryEntity> subCategories, boolean isParent) {
        this.context = context;
        this.categories = categories;
        this.subCategories = subCategories;
        this.isParent = isParent;
    }

    public void setSelectedCategory(CZDuanFaCategoryEntity selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public CZDuanFaCategoryEntity getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedSubCategory(CZDuanFaSubCategoryEntity selectedSubCategory) {
        this.selectedSubCategory = selectedSubCategory;
    }

    public CZDuanFaSubCategoryEntity getSelectedSubCategory() {
        return selectedSubCategory;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.onCategoryClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_duanfa_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean selected;
        String title;
        // isParent is final, so every holder of this adapter stays in one mode and never carries a
        // long-click listener from the other.
        if (isParent) {
            CZDuanFaCategoryEntity category = categories.get(position);
            title = category.getTitle();
            selected = category == selectedCategory;
            // Listeners are set again on each bind because holders are reused for other rows. The
            // lambdas read the listener fields when the click happens, so a listener set after
            // binding still receives it.
            holder.itemView.setOnClickListener(v -> {
                if (onCategoryClickListener != null) {
                    // getAdapterPosition is read at click time, so it follows moves after binding;
                    // during removal it can be RecyclerView.NO_POSITION (-1).
                    onCategoryClickListener.onParentCategoryClick(category, holder.getAdapterPosition());
                }
            });
        } else {
            CZDuanFaSubCategoryEntity subCategory = subCategories.get(position);
            title = subCategory.getTitle();
            // With no selection, or with a row whose c_id is null, the row is never selected.
            selected = selectedSubCategory != null && subCategory.getC_id() != null
                    && subCategory.getC_id().equals(selectedSubCategory.getC_id());
            holder.itemView.setOnClickListener(v -> {
                if (onCategoryClickListener != null) {
                    onCategoryClickListener.onSubCategoryClick(subCategory, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener == null) {
                    // Returning false when no listener is set leaves the long press unconsumed.
                    return false;
                }
                onItemLongClickListener.onItemLongClick(subCategory, holder.getAdapterPosition(), v);
                return true;
            });
        }
        holder.tvTitle.setText(TermResolver.resolveTerm(context, title));
        // Selection state and both colors are set in every bind, so a recycled holder never keeps
        // the previous row's highlight.
        holder.itemView.setSelected(selected);
        holder.tvTitle.setTextColor(context.getColor(selected ? R.color.duanfa_selected_text : R.color.duanfa_normal_text));
        holder.itemView.setBackgroundColor(context.getColor(selected ? R.color.duanfa_selected_bg : R.color.duanfa_normal_bg));
    }

    @Override
    public int getItemCount() {
        List<?> list = isParent ? categories : subCategories;
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvDuanFaTitle);
        }
    }
}
