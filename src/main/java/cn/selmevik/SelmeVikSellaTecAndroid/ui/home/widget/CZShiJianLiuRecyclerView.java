/*
 * A RecyclerView that, once given a column width, works out its grid column count from the
 * measured width on every measure pass.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CZShiJianLiuRecyclerView extends RecyclerView {

    public int gridColumnWidth; // GridView 中 Column 宽度

    public CZShiJianLiuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Example: a 1080px width spec with 20px padding on each side and 250px columns gives 1040
        // / 250 = 4 columns. A width narrower than one column gives 0, which is raised to 1 so the
        // span count stays valid.
        if (gridColumnWidth > 0) {

            int columnCount;

            final int widthSize = MeasureSpec.getSize(widthMeasureSpec) -
                    getPaddingLeft() - getPaddingRight();

            columnCount = widthSize / gridColumnWidth;
            columnCount = Math.max(1, columnCount);

            // setGridColumnWidth installs the GridLayoutManager that this cast needs.
            GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
            layoutManager.setSpanCount(columnCount);

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * 设置 Grid Column 的宽度
     *
     * @param columnWidth Column 宽度(Px 单位)
     */
    public void setGridColumnWidth(final int columnWidth) {
        gridColumnWidth = columnWidth;
        // Starts with one span; the next onMeasure sets the real count.
        setLayoutManager(new GridLayoutManager(getContext(), 1));
    }
}
