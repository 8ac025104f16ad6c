/*
 * ListView that draws a floating copy of the current section's header above its rows. The view is
 * its own scroll listener. On each scroll it asks the section adapter which section owns the first
 * visible row and gets a header view, reusing the old one when the view type matches. It measures
 * and lays out that header outside the hierarchy, then works out how far the next section's header
 * pushes it up. dispatchDraw paints the header at that offset after the rows. Adapters that don't
 * implement PinnedSectionAdapter get no pinned header.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose adapter is made of sections; the header of the section at the top stays pinned
 * while its rows scroll under it, and the next header pushes it up.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Adapters implement this to tell which positions are headers, which section a row belongs to,
     * and how to build or reuse a section's header view.
     */
    public interface PinnedSectionAdapter extends ListAdapter {
        boolean isSectionHeaderPosition(int position);

        int getSectionForPosition(int position);

        View getHeaderView(int section, View convertView, ViewGroup parent);

        int getHeaderViewType(int section);
    }

    /**
     * Null when the adapter is not a PinnedSectionAdapter, which switches pinning off.
     */
    private PinnedSectionAdapter sectionAdapter;
    /**
     * Not a child of the list: it is measured, laid out and drawn by hand.
     */
    private View currentHeader;
    /**
     * Starts at −1 so the first header is always built fresh.
     */
    private int currentHeaderViewType = -1;
    /**
     * Zero or negative: how far the header is drawn above the top edge.
     */
    private float headerOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Registers the view as its own scroll listener through super, in each constructor.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops the old header so nothing from the previous adapter is drawn before the next
        // scroll.
        currentHeader = null;
        sectionAdapter = adapter instanceof PinnedSectionAdapter ? (PinnedSectionAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No rows, or a first visible index past the adapter's count, clears the header and
        // returns.
        if (sectionAdapter == null || sectionAdapter.getCount() == 0 || firstVisibleItem >= sectionAdapter.getCount()) {
            currentHeader = null;
            return;
        }
        int section = sectionAdapter.getSectionForPosition(firstVisibleItem);
        int viewType = sectionAdapter.getHeaderViewType(section);
        // The previous header is offered for reuse only when the new section uses the same header
        // view type.
        currentHeader = sectionAdapter.getHeaderView(section, currentHeaderViewType == viewType ? currentHeader : null, this);
        currentHeaderViewType = viewType;
        measureHeader(currentHeader);
        headerOffset = 0;
        // Scans the visible rows after the first for the next section header. Example: header
        // height 40, next header top 25, so the offset is −15 and the pinned header is drawn 15 px
        // higher. A top of 40 or more leaves the offset at 0.
        for (int i = 1; i < visibleItemCount; i++) {
            if (sectionAdapter.isSectionHeaderPosition(firstVisibleItem + i)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < currentHeader.getMeasuredHeight()) {
                    headerOffset = next.getTop() - currentHeader.getMeasuredHeight();
                }
                // Only the nearest following header matters, whether or not it touched the pinned
                // one.
                break;
            }
        }
        // Forces a redraw so dispatchDraw paints the header at its new offset.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void measureHeader(View header) {
        // Exact width inside the horizontal padding and unbounded height, so the header takes its
        // natural height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        // Laid out at the origin; the position comes from the canvas translation in dispatchDraw.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows, so it covers them.
        super.dispatchDraw(canvas);
        if (currentHeader == null) {
            return;
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), headerOffset);
        // Clips to the header's own height so nothing it draws spills below it.
        canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
        currentHeader.draw(canvas);
        canvas.restoreToCount(save);
    }
}
