/*
 * Lists CZShowMoreDataEntity entries as tappable labels in a RecyclerView and forwards taps to an
 * optional OnShowMoreClickListener. Each label's text is the entry title resolved through
 * TermResolver. A selected entry is drawn in another colour and in bold, and the others in plain
 * style.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text2.TermResolver;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.BaseViewHolder;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

import colorres.ColorResolver;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ShowMoreAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, CZShowMoreDataEntity> {

    public OnShowMoreClickListener listener;

    public ShowMoreAdapter(Context context, List<CZShowMoreDataEntity> items) {
        super(context, items);
    }

    public void setListener(OnShowMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowMoreViewHolder) {
            ((ShowMoreViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShowMoreViewHolder(inflater.inflate(R.layout.show_more_label, parent, false));
    }

    public class ShowMoreViewHolder extends BaseViewHolder<CZShowMoreDataEntity> {
        public TextView titleView;

        public ShowMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_label);
        }

        public void bind(CZShowMoreDataEntity item) {
            // A null or empty title clears the text and click listener and returns before the
            // colour is set.
            if (StringUtils.isEmpty(item.title)) {
                titleView.setText(null);
                itemView.setOnClickListener(null);
                return;
            } else {
                // A titled entry gets a colour on either branch, so it never keeps the colour of
                // whatever the reused row showed before.
                if (!item.isSelect()) {
                    titleView.setTextColor(ColorResolver.getColor(context, R.color.branch_color_10));
                    // Setting a plain string here also drops any bold span left from an earlier
                    // selected bind.
                    titleView.setText(TermResolver.resolveTerm(itemView.getContext(), item.title));
                } else {
                    titleView.setTextColor(ColorResolver.getColor(context, R.color.branch_color_19));
                    SpannableString text = new SpannableString(TermResolver.resolveTerm(itemView.getContext(), item.getTitle()));
                    // The bold span covers the whole resolved text from 0 to its length, and
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing if text is inserted at either
                    // end.
                    text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleView.setText(text);
                }
            }
            // Only titled entries get a click listener, so empty placeholders do nothing when
            // tapped.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(CZShowMoreDataEntity item, View view) {
            if (listener != null) {
                // The position is read at tap time, matching the holder's current place in the
                // adapter.
                listener.onItemClick(item, getAdapterPosition());
            }
        }
    }

    public interface OnShowMoreClickListener {
        void onItemClick(CZShowMoreDataEntity item, int position);
    }
}
