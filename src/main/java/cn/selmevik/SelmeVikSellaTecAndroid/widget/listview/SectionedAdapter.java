/*
 * Maps a ListView's flat positions onto sections, where each section takes one header position
 * followed by its rows, and caches the counts and lookups it derives. Subclasses supply the
 * section count, row counts, items, ids and views. getCount, getItem, getItemId, getItemViewType
 * and getView translate each flat position through getSectionForPosition and getRowInSection
 * before calling them. The caches stay valid only until notifyDataSetChanged or
 * notifyDataSetInvalidated clears them, so the data must not change without one of those calls.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget.listview;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for a list made of sections, each one a header row followed by its item rows.
 */
public abstract class SectionedAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionAdapter {

    /**
     * Both defaults are 0. getItemViewType places header types after row types, so with one of
     * each, rows are type 0 and headers are type 1.
     */
    public static int itemType = 0;
    public static int headerType = 0;

    // position --> section, also used as cache
    public SparseArray<Integer> sectionByPosition = new SparseArray<Integer>();
    /**
     * Row index per position; header positions are stored as -1.
     */
    public SparseArray<Integer> rowByPosition = new SparseArray<Integer>();
    public SparseArray<Integer> rowCountCache = new SparseArray<Integer>();

    /**
     * -1 marks a count not yet computed, so 0 stays a valid cached value for an empty adapter.
     */
    public int cachedCount = -1;
    public int cachedSectionCount = -1;

    public abstract Object getRowItem(int section, int row);

    public abstract long getRowId(int section, int row);

    public abstract View getHeaderView(int section, View view, ViewGroup parent);

    public abstract View getRowView(int section, int row, View view, ViewGroup parent);

    public abstract int getSectionCount();

    public abstract int getRowCount(int section);

    // == Overrided methods == ////////////////////////////////////////////////////////////////////

    @Override
    public int getHeaderViewType(int section) {
        return headerType;
    }

    @Override
    public final int getSectionForPosition(int position) {
        Integer section = sectionByPosition.get(position); // firstly look up in cache
        if (section != null) {
            return section;
        }

        int cachedSecCount = getCachedSectionCount();
        // Walks the sections, each covering its header plus its rows. For example, sections with 2
        // and 3 rows cover positions 0-2 and 3-6, so position 4 is section 1.
        for (int i = 0, offset = 0; i < cachedSecCount; i++) {
            int rowCount = getCachedRowCount(i) + 1;
            int start = offset;
            int end = offset + rowCount;
            if (position >= start && position < end) {
                sectionByPosition.put(position, i); // put into cache
                return i;
            }
            offset = end;
        }

        // A position past the last section falls back to section 0 and is not cached.
        return 0;
    }

    @Override
    public final boolean isSectionHeaderPosition(int position) {
        // Stops as soon as offset passes position, since every later header lies further down.
        for (int i = 0, offset = 0; i < getCachedSectionCount(); i++) {
            if (position == offset)
                return true;
            else if (position < offset)
                return false;
            offset += getCachedRowCount(i) + 1;
        }
        return false;
    }

    // == Base

    @Override
    public final int getViewTypeCount() {
        return getHeaderTypeCount() + getRowTypeCount();
    }

    /**
     * Override this method if you adapter have more than just one header type
     */
    public int getHeaderTypeCount() {
        return 1;
    }

    /**
     * Override this method if you adapter have more than just one row type
     */
    public int getRowTypeCount() {
        return 1;
    }

    // == Internal methods ===

    /**
     * Get row view type relatively to <b>row types</b><br/>
     * <b>Override this method if you adapter have more than just one row type</b>
     */
    public int getRowViewType(int section, int row) {
        return itemType;
    }

    public int getRowInSection(int position) {
        Integer row = rowByPosition.get(position);
        if (row != null) {
            return row;
        }

        int cachedSecCount = getCachedSectionCount();
        for (int i = 0, offset = 0; i < cachedSecCount; i++) {
            int rowCount = getCachedRowCount(i) + 1;
            int start = offset;
            int end = offset + rowCount;
            if (position >= start && position < end) {
                // The header gives row -1 and the first row gives 0. With a section starting at 3,
                // position 3 yields -1 and position 4 yields 0.
                int r = position - start - 1;
                rowByPosition.put(position, r); // put into cache
                return r;
            }
            offset = end;
        }
        return 0;
    }

    public final int getCachedSectionCount() {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        }
        cachedSectionCount = getSectionCount();
        return cachedSectionCount;
    }

    public final int getCachedRowCount(int section) {
        Integer rowCount = rowCountCache.get(section);
        if (rowCount != null) {
            return rowCount;
        }
        // Each section's row count is requested once, until the caches are cleared.
        rowCount = getRowCount(section);
        rowCountCache.put(section, rowCount);
        return rowCount;
    }

    @Override
    public void notifyDataSetChanged() {
        // Caches are cleared before super notifies observers; an observer that re-queries the
        // adapter would otherwise read the old layout.
        sectionByPosition.clear();
        rowByPosition.clear();
        rowCountCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;

        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionByPosition.clear();
        rowByPosition.clear();
        rowCountCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;

        super.notifyDataSetInvalidated();
    }

    @Override
    public final int getCount() {
        if (cachedCount >= 0) {
            return cachedCount;
        }

        int count = 0;

        // for each section add its rows count + 1 for section header
        for (int i = 0; i < getCachedSectionCount(); i++) {
            // Every section adds a header even when it has no rows. For example, row counts 2 and
            // 3 give 7 positions.
            count += getCachedRowCount(i) + 1;
        }

        cachedCount = count;

        return count;
    }

    @Override
    public final Object getItem(int position) {
        final int sectionPosition = getSectionForPosition(position);
        // For a header position this passes row -1, so getRowItem and getRowId receive -1 for
        // headers.
        final int itemPosition = getRowInSection(position);
        return getRowItem(sectionPosition, itemPosition);
    }

    @Override
    public final long getItemId(int position) {
        final int sectionPosition = getSectionForPosition(position);
        final int itemPosition = getRowInSection(position);
        return getRowId(sectionPosition, itemPosition);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            // Header types are shifted past the row types so the two never collide. Adapter view
            // types must lie below getViewTypeCount, so getHeaderViewType and getRowViewType must
            // stay below their own type counts.
            return getRowTypeCount() + getHeaderViewType(getSectionForPosition(position));
        } else {
            return getRowViewType(getSectionForPosition(position), getRowInSection(position));
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeaderPosition(position)) {
            // Headers get the recycled view as is, so a subclass must check that convertView is a
            // header before reusing it.
            return getHeaderView(getSectionForPosition(position), convertView, parent);
        } else {
            return getRowView(getSectionForPosition(position), getRowInSection(position), convertView, parent);
        }
    }

}
