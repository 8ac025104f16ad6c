/*
 * Lists entries one row each, showing a note, an author line and an alternating background, and
 * reports taps through an optional listener. The builtIn flag, fixed at construction, decides
 * whether the note comes from getBuiltInDisplayNote or getNote, and the two-argument constructor
 * passes false. The view holder reaches the flag and the listener through static accessors on the
 * outer adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;

import java.util.List;

public class EntryListAdapter extends RecyclerView.Adapter<EntryListAdapter.EntryViewHolder> {
   public EntryListAdapter.OnEntryClickListener listener;
   /**
    * May be null, in which case getItemCount reports no rows.
    */
   public List<CZAnLiEntity> entries;
   public final boolean builtIn;

   public EntryListAdapter(Context context, List<CZAnLiEntity> entries) {
      this(context, entries, false);
   }

   public EntryListAdapter(Context context, List<CZAnLiEntity> entries, boolean builtIn) {
      this.entries = entries;
      this.builtIn = builtIn;
   }

   public static boolean isBuiltIn(EntryListAdapter adapter) {
      return adapter.builtIn;
   }

   public static EntryListAdapter.OnEntryClickListener getListener(EntryListAdapter adapter) {
      return adapter.listener;
   }

   @Override
   public void onBindViewHolder(EntryListAdapter.EntryViewHolder holder, int position) {
      holder.bind(this.entries.get(position));
   }

   @Override
   public EntryListAdapter.EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      return new EntryListAdapter.EntryViewHolder(inflater.inflate(2131492993, parent, false));
   }

   /**
    * Can be set or replaced at any time. Clicks look up the listener when they happen, so rows
    * bound earlier use the new one.
    */
   public void setListener(EntryListAdapter.OnEntryClickListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      List<CZAnLiEntity> entries = this.entries;
      int count;
      if (entries == null) {
         count = 0;
      } else {
         count = entries.size();
      }

      return count;
   }

   public class EntryViewHolder extends RecyclerView.ViewHolder {
      public TextView titleView;
      public TextView authorView;
      public LinearLayout container;

      public EntryViewHolder(View itemView) {
         super(itemView);
         this.titleView = itemView.findViewById(2131297177);
         this.authorView = itemView.findViewById(2131297039);
         this.container = itemView.findViewById(2131296663);
      }

      private void onItemClicked(CZAnLiEntity entry, View view) {
         if (EntryListAdapter.getListener(EntryListAdapter.this) != null) {
            EntryListAdapter.getListener(EntryListAdapter.this).onEntryClick(entry, this.getAdapterPosition());
         }

      }

      public void bind(CZAnLiEntity entry) {
         TextView titleView = this.titleView;
         String note;
         if (EntryListAdapter.isBuiltIn(EntryListAdapter.this)) {
            note = entry.getBuiltInDisplayNote(this.itemView.getContext());
         } else {
            note = entry.getNote();
         }

         titleView.setText(note);
         LinearLayout container = this.container;
         // Alternate row backgrounds.
         int background;
         // The position is read at bind time: rows 0 and 2 get the first background and rows 1 and
         // 3 the second. A pending position of -1 gives -1 % 2 == -1, which also takes the second.
         if (this.getAdapterPosition() % 2 == 0) {
            background = 2131230988;
         } else {
            background = 2131230992;
         }

         container.setBackgroundResource(background);

         try {
            // A null author makes getAuthor().getName() throw, and the catch fills the same format
            // with a fallback string instead.
            this.authorView.setText(this.itemView.getContext().getString(2131756004, new Object[]{entry.getAuthor().getName()}));
         } catch (Exception e) {
            TextView authorView = this.authorView;
            Context context = this.itemView.getContext();
            authorView.setText(context.getString(2131756004, new Object[]{context.getString(2131755088)}));
         }

         // The lambda keeps this bound entry, while the position passed on is read again at click
         // time.
         this.itemView.setOnClickListener(view -> this.onItemClicked(entry, view));
      }
   }

   public interface OnEntryClickListener {
      void onEntryClick(CZAnLiEntity entry, int position);
   }
}
