/*
 * Wraps a RecyclerView laid out as a two-row horizontal grid of strings, fed by a
 * StringGridAdapter built on this view's dataList. Callers fill the list with setArrDatas and then
 * call notifyDataChanged, because replacing the contents sends no notification by itself. The
 * click listener and the selected index go straight to the adapter.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import java.util.ArrayList;
import java.util.List;

import app.sellatec.chart2.StringGridAdapter;

public class CZSelectBaZiView extends LinearLayout {

    public StringGridAdapter adapter;

    public int canClickType;

    public RecyclerView recyclerView;
    public List<String> dataList = new ArrayList<>();


    public StringGridAdapter.OnStringClickListener onItemClickListener;

    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;
    public static int MODE_FOUR = 4;


    public CZSelectBaZiView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CZSelectBaZiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZSelectBaZiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.cz_viewgroup_four_bazi, this);

        recyclerView = findViewById(R.id.rvArr);
        // With HORIZONTAL orientation a span count of 2 means two rows, and items fill column by
        // column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // canClickType still holds its default 0 here, so the adapter starts with 0 until
        // setmCanClickType passes a new index.
        adapter = new StringGridAdapter(getContext(), dataList, canClickType);


        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    // 更新数据
    public void notifyDataChanged() {
        if (this.adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Clears first, so passing null empties the list. No change notice is sent here;
     * notifyDataChanged does that.
     */
    public void setArrDatas(List<String> datas) {
        dataList.clear();
        if (datas != null)
        dataList.addAll(datas);
    }

    public void setOnClickItemInterface(StringGridAdapter.OnStringClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        adapter.setListener(onItemClickListener);
    }


    /**
     * Stores the value and passes it to the adapter as its selected index.
     */
    public void setmCanClickType(int canClickType) {
        this.canClickType = canClickType;
        adapter.setSelectedIndex(canClickType);
    }



    public void setmOnSelectBaZiListener(OnSelectBaZiListener onSelectBaZiListener) {

    }

    public interface OnSelectBaZiListener {
    }
}
