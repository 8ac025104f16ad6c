/*
 * Shows one entry's text as a list of rows. setEntry takes the text from getBuiltInDisplayDuanYu
 * or getDuanYu, depending on useBuiltIn, splits it into lines and triggers a full redraw. The rows
 * are a spacer, a note row with note and author, one row per text line, and a closing spacer.
 * getItemViewType and onBindViewHolder both depend on that fixed offset of two before the first
 * text line.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sellatec.chart2.EmptyViewHolder;

public class DuanYuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public CZAnLiEntity entry;
   public List<String> lines;
   public final int TYPE_HEADER = 0;
   public final int TYPE_FIRST = 1;
   public final int TYPE_LINE = 2;
   public final Context context;
   public final boolean useBuiltIn;

   public DuanYuAdapter(Context context, boolean useBuiltIn) {
      this.useBuiltIn = useBuiltIn;
      this.lines = new ArrayList<>();
      this.context = context;
   }

   /**
    * Static accessors through which the inner NoteViewHolder reads the outer adapter's flag and
    * context.
    */
   public static boolean isBuiltIn(DuanYuAdapter adapter) {
      return adapter.useBuiltIn;
   }

   public static Context getContext(DuanYuAdapter adapter) {
      return adapter.context;
   }

   public void setEntry(CZAnLiEntity entry) {
      this.entry = entry;
      // Old lines are cleared first, so a null entry or null text leaves no lines, and with a null
      // entry getItemCount drops to 0.
      this.lines.clear();
      String text;
      if (entry == null) {
         text = null;
      } else if (this.useBuiltIn) {
         text = entry.getBuiltInDisplayDuanYu(this.context);
      } else {
         text = entry.getDuanYu();
      }

      if (text != null) {
         try {
            // split drops trailing empty strings, so "a\nb\n\n" gives two lines, while an empty
            // text gives one empty line.
            this.lines.addAll(Arrays.asList(text.split("\n")));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // A full refresh is needed because the note row and every line row may have changed.
      this.notifyDataSetChanged();
   }

   // One spacer before and after the content, plus the note row.
   @Override
   public int getItemCount() {
      if (this.entry == null) {
         return 0;
      } else {
         // Example: three lines give 6 rows, and a non-null entry with null text still gives 3
         // rows.
         return this.lines.size() + 3;
      }
   }

   @Override
   public int getItemViewType(int position) {
      // Position 0 and the last position become the spacer type, position 1 the note, and all
      // others a line. With 6 rows, 0 and 5 are spacers, 1 is the note and 2 to 4 are lines.
      position = position != 0 && position != this.getItemCount() - 1 ? (position == 1 ? this.TYPE_FIRST : this.TYPE_LINE) : this.TYPE_HEADER;
      return position;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Spacer holders get no binding. Line rows subtract 2 from the position, so position 2 shows
      // lines[0].
      if (holder instanceof DuanYuAdapter.NoteViewHolder) {
         ((DuanYuAdapter.NoteViewHolder)holder).bind(this.entry);
      } else if (holder instanceof DuanYuAdapter.LineViewHolder) {
         ((DuanYuAdapter.LineViewHolder)holder).bind(this.lines.get(position - 2));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      RecyclerView.ViewHolder holder;
      // The literals 0, 1 and 2 match TYPE_HEADER, TYPE_FIRST and TYPE_LINE.
      if (viewType == 0) {
         holder = new EmptyViewHolder(inflater.inflate(2131493014, parent, false));
      } else if (viewType == 1) {
         holder = new DuanYuAdapter.NoteViewHolder(inflater.inflate(2131492995, parent, false));
      } else if (viewType != 2) {
         holder = null;
      } else {
         holder = new DuanYuAdapter.LineViewHolder(inflater.inflate(2131492994, parent, false));
      }

      return holder;
   }

   public class LineViewHolder extends RecyclerView.ViewHolder {
      public TextView textView;

      public LineViewHolder(View itemView) {
         super(itemView);
         this.textView = itemView.findViewById(2131297177);
      }

      public void bind(String line) {
         // Six leading spaces indent every text line.
         this.textView.setText("      " + line);
      }
   }

   public class NoteViewHolder extends RecyclerView.ViewHolder {
      public TextView textView;

      public NoteViewHolder(View itemView) {
         super(itemView);
         this.textView = itemView.findViewById(2131297177);
      }

      /**
       * entry is non-null here, because no rows exist while entry is null.
       */
      public void bind(CZAnLiEntity entry) {
         String note;
         if (DuanYuAdapter.isBuiltIn(DuanYuAdapter.this)) {
            note = entry.getBuiltInDisplayNote(DuanYuAdapter.getContext(DuanYuAdapter.this));
         } else {
            note = entry.getNote();
         }

         try {
            // If getAuthor returns null, reading name throws, and the catch fills the same format
            // with a fallback string in place of the author.
            this.textView.setText(this.textView.getContext().getString(2131755087, new Object[]{note, entry.getAuthor().name}));
         } catch (Exception e) {
            this.textView.setText(this.textView.getContext().getString(2131755087, new Object[]{note, this.textView.getContext().getString(2131755088)}));
         }

      }
   }
}
