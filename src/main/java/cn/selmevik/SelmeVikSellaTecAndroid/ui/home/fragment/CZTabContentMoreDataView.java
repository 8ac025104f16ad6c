/*
 * Shows one CZShowMoreDataEntity's content as a vertical list with a single row. newInstance
 * builds the view and calls bindData straight away, so initView must already have assigned the
 * RecyclerView by then. bindData wraps the content in a new entity and passes a one-item list to
 * ShowMoreContentAdapter.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseView;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

import app.sellatec.chart2.ShowMoreContentAdapter;

import app.timeline.CollectionUtils;

public class CZTabContentMoreDataView extends BaseView {
    public CZShowMoreDataEntity entity;
    public RecyclerView recyclerView;

    public CZTabContentMoreDataView(Context context) {
        super(context);
    }

    public static CZTabContentMoreDataView newInstance(Context context, CZShowMoreDataEntity entity) {
        CZTabContentMoreDataView view = new CZTabContentMoreDataView(context);
        view.bindData(entity);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tabcontent_moredata;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public final void bindData(CZShowMoreDataEntity entity) {
        this.entity = entity;

        // Only content carries over, and the copy is built with null as its first argument. A null
        // entity fails here with a NullPointerException.
        CZShowMoreDataEntity entity1 = new CZShowMoreDataEntity(null, entity.content);

        ShowMoreContentAdapter adapter2 = new ShowMoreContentAdapter(getContext(), CollectionUtils.listOf(entity1), true);
        // Each call replaces the adapter, so binding a second entity shows only the new content.
        recyclerView.setAdapter(adapter2);

    }
}
