/*
 * Shows a single-choice list in one of two modes fixed at construction: entry mode lists CodeTitle
 * items, and label mode lists CodeTitleParent labels. Each row shows its title passed through
 * TermResolver.resolveTerm and is highlighted when it is the same object as the stored selection.
 * Taps go to a SelectionListener through onEntryClick or onLabelClick, depending on the mode. The
 * adapter never changes the selection itself, so callers must set it and rebind rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.text2.TermResolver;
import sellatec.timing.CodeTitle;
import sellatec.timing.CodeTitleParent;

public class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ChoiceViewHolder> {
   public CodeTitleParent selectedLabel;
   public CodeTitle selectedEntry;
   public SelectableListAdapter.SelectionListener listener;
   public boolean isEntryMode;
   public List<CodeTitle> items;
   public List<CodeTitleParent> labels;

   public SelectableListAdapter(Context context, List<CodeTitle> items, List<CodeTitleParent> labels, boolean isEntryMode) {
      this.isEntryMode = isEntryMode;
      // The list for the other mode stays null. onBindViewHolder reads only the active mode's
      // list, so the null list is never touched.
      if (isEntryMode) {
         this.items = items;
      } else {
         this.labels = labels;
      }

   }

   /**
    * Static accessors through which the inner view holder reads the outer selection and listener.
    */
   public static CodeTitle peekSelectedEntry(SelectableListAdapter adapter) {
      return adapter.selectedEntry;
   }

   public static CodeTitleParent peekSelectedLabel(SelectableListAdapter adapter) {
      return adapter.selectedLabel;
   }

   public static SelectableListAdapter.SelectionListener peekListener(SelectableListAdapter adapter) {
      return adapter.listener;
   }

   public CodeTitle getSelectedEntry() {
      return this.selectedEntry;
   }

   public CodeTitleParent getSelectedLabel() {
      return this.selectedLabel;
   }

   @Override
   public int getItemCount() {
      // A null list for the active mode counts as zero rows.
      if (this.isEntryMode) {
         List<CodeTitle> items = this.items;
         int count;
         if (items != null) {
            count = items.size();
         } else {
            count = 0;
         }

         return count;
      } else {
         List<CodeTitleParent> labels = this.labels;
         return labels != null ? labels.size() : 0;
      }
   }

   @Override
   public void onBindViewHolder(SelectableListAdapter.ChoiceViewHolder holder, int position) {
      if (this.isEntryMode) {
         holder.bindEntry(this.items.get(position));
      } else {
         holder.bindLabel(this.labels.get(position));
      }
   }

   @Override
   public SelectableListAdapter.ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      return new SelectableListAdapter.ChoiceViewHolder(inflater.inflate(2131492996, parent, false));
   }

   public void setListener(SelectableListAdapter.SelectionListener listener) {
      this.listener = listener;
   }

   /**
    * Only stores the value. Rows show the new highlight only once they are bound again, for
    * example after a notify call.
    */
   public void setSelectedEntry(CodeTitle selection) {
      this.selectedEntry = selection;
   }

   public void setSelectedLabel(CodeTitleParent selection) {
      this.selectedLabel = selection;
   }

   public class ChoiceViewHolder extends RecyclerView.ViewHolder {
      public TextView titleView;

      public ChoiceViewHolder(View itemView) {
         super(itemView);
         this.titleView = itemView.findViewById(2131297208);
      }

      /**
       * Reads the listener at click time and skips the call when none is set. The position passed
       * is the holder's current adapter position.
       */
      private void onEntryClicked(CodeTitle entry, View view) {
         if (SelectableListAdapter.peekListener(SelectableListAdapter.this) != null) {
            SelectableListAdapter.peekListener(SelectableListAdapter.this).onEntryClick(entry, this.getAdapterPosition());
         }

      }

      private void onLabelClicked(CodeTitleParent label, View view) {
         if (SelectableListAdapter.peekListener(SelectableListAdapter.this) != null) {
            SelectableListAdapter.peekListener(SelectableListAdapter.this).onLabelClick(label, this.getAdapterPosition());
         }

      }

      public void bindEntry(CodeTitle entry) {
         this.titleView.setText(TermResolver.resolveTerm(this.itemView.getContext(), entry.getTitle()));
         TextView textView = this.titleView;
         Context context;
         int colorRes;
         // The selected entry is drawn in bold with its own colour.
         if (entry != SelectableListAdapter.peekSelectedEntry(SelectableListAdapter.this)) {
            context = this.itemView.getContext();
            colorRes = 2131099936;
         } else {
            context = this.itemView.getContext();
            colorRes = 2131099931;
         }

         textView.setTextColor(context.getColor(colorRes));
         // Selection is compared by reference, so an equal but separate CodeTitle is not
         // highlighted. Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL. Colour and typeface are
         // set on every bind because a recycled holder keeps the previous row's styling.
         this.titleView.setTypeface(null, entry == SelectableListAdapter.peekSelectedEntry(SelectableListAdapter.this) ? 1 : 0);
         this.itemView.setOnClickListener(view -> this.onEntryClicked(entry, view));
      }

      public void bindLabel(CodeTitleParent label) {
         this.titleView.setText(TermResolver.resolveTerm(this.itemView.getContext(), label.getTitle()));
         TextView textView = this.titleView;
         Context context;
         int colorRes;
         // The selected label is drawn in bold with its own colour.
         if (label != SelectableListAdapter.peekSelectedLabel(SelectableListAdapter.this)) {
            context = this.itemView.getContext();
            colorRes = 2131099936;
         } else {
            context = this.itemView.getContext();
            colorRes = 2131099931;
         }

         textView.setTextColor(context.getColor(colorRes));
         // Uses the same reference test and style values as bindEntry, applied to the stored
         // label.
         this.titleView.setTypeface(null, label == SelectableListAdapter.peekSelectedLabel(SelectableListAdapter.this) ? 1 : 0);
         this.itemView.setOnClickListener(view -> this.onLabelClicked(label, view));
      }
   }

   /**
    * Receives both kinds of click, but each row calls only the method for the adapter's current
    * mode.
    */
   public interface SelectionListener {
      void onEntryClick(CodeTitle entry, int position);

      void onLabelClick(CodeTitleParent label, int position);
   }
}
