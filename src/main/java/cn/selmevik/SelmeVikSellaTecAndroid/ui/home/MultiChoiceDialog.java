/*
 * Shows a modal list of labels where the user can tick several entries and confirm them. Index 0
 * acts as an exclusive catch-all choice. The selection set, shared by the dialog and its adapter,
 * is never left empty and falls back to {0}, and picking any other index drops 0. On OK the chosen
 * indexes are sorted, their labels are joined with spaces, and both go to the listener before the
 * dialog closes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MultiChoiceDialog {

    public static void show(Context context, String title, List<String> labels, Set<Integer> selected,
                            ConfirmListener listener) {
        // A null context or an empty label list shows nothing and never calls the listener.
        if (context == null || labels == null || labels.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.MultiChoiceDialogTheme);
        View content = LayoutInflater.from(context).inflate(R.layout.app_dialog_multi_choice, null);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog takes 88% of the screen width, e.g. 1080 px gives (int) 950.4 = 950 px,
            // and its height wraps the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvTitle = content.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RecyclerView recyclerView = content.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Working copy of the caller's selection, so the caller's set is untouched while the
        // dialog is open; a null or empty selection starts as {0}.
        LinkedHashSet<Integer> selectedSet = new LinkedHashSet<>();
        if (selected != null && !selected.isEmpty()) {
            selectedSet.addAll(selected);
        } else {
            selectedSet.add(0);
        }
        // The adapter holds this same set, so its ticks reflect each toggle once it rebinds.
        OptionAdapter adapter = new OptionAdapter(labels, selectedSet, new OptionAdapter.OptionClickListener() {
            @Override
            public void onOptionSelected(int index) {
                toggleSelection(selectedSet, index);
            }
        });
        recyclerView.setAdapter(adapter);

        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        content.findViewById(R.id.btn_ok).setOnClickListener(v -> confirmSelection(listener, selectedSet, labels, dialog, v));

        dialog.show();
    }

    /**
     * Keeps index 0 exclusive and the set non-empty. Trace: from {0}, tapping 2 gives {2} and
     * tapping 3 gives {2, 3}. Tapping 2 then gives {3}, and tapping 3 empties it, so 0 comes back
     * as {0}. Tapping 0 at any point resets to {0}.
     */
    public static void toggleSelection(LinkedHashSet<Integer> selectedSet, int index) {
        if (index == 0) {
            selectedSet.clear();
        } else {
            // Set.remove takes an object, so this removes the element 0, not the first position.
            selectedSet.remove(0);
            if (selectedSet.contains(index)) {
                selectedSet.remove(index);
            } else {
                selectedSet.add(index);
            }
            if (!selectedSet.isEmpty()) {
                return;
            }
        }
        selectedSet.add(0);
    }

    /**
     * Labels are joined in ascending index order, whatever order they were picked in, and indexes
     * outside the label list are skipped. Example: labels [All, A, B, C] with selection {3, 1}
     * give "A C". The listener gets a fresh copy of the set, and the dialog closes even when no
     * listener is set.
     */
    public static void confirmSelection(ConfirmListener listener, LinkedHashSet<Integer> selectedSet,
                                        List<String> labels, Dialog dialog, View v) {
        if (listener != null) {
            List<Integer> indexes = new ArrayList<>(selectedSet);
            Collections.sort(indexes);
            StringBuilder text = new StringBuilder();
            for (int index : indexes) {
                if (index >= 0 && index < labels.size()) {
                    if (text.length() > 0) {
                        text.append(' ');
                    }
                    text.append(labels.get(index));
                }
            }
            listener.onConfirm(text.toString(), new LinkedHashSet<>(selectedSet));
        }
        dialog.dismiss();
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

        public final List<String> labels;
        /**
         * The same set object the dialog toggles; it is only read here, when binding.
         */
        public final Set<Integer> selected;
        public final OptionClickListener listener;

        public OptionAdapter(List<String> labels, Set<Integer> selected, OptionClickListener listener) {
            this.labels = labels;
            this.selected = selected;
            this.listener = listener;
        }

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_multi_choice, parent, false);
            return new OptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            holder.tvOption.setText(labels.get(position));
            // INVISIBLE keeps the mark's space, so the row text does not shift when it toggles.
            holder.ivCheck.setVisibility(selected.contains(position) ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                listener.onOptionSelected(position);
                // Every row is rebound because one tap can change ticks on other rows, as when
                // index 0 is picked.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        public interface OptionClickListener {
            void onOptionSelected(int index);
        }

        public static class OptionViewHolder extends RecyclerView.ViewHolder {
            public TextView tvOption;
            public TextView ivCheck;

            public OptionViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOption = itemView.findViewById(R.id.tv_option);
                ivCheck = itemView.findViewById(R.id.iv_check);
            }
        }
    }

    public interface ConfirmListener {
        void onConfirm(String labelText, Set<Integer> selectedIndexes);
    }
}
