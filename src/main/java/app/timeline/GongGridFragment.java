/*
 * Shows the detail items from juData in a three-column grid through SellaTecAdapter, and opens
 * ShowMoreDialog with an item's title and description when that item is tapped. juData can arrive
 * before or after initView: setJuData stores it but pushes it to the adapter only once the adapter
 * exists, and initView pushes any value already stored.
 */
package app.timeline;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ShowMoreDialog;
import app.sellatec.chart2.SellaTecAdapter;
import app.ui.base.BaseFragment;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

public class GongGridFragment extends BaseFragment {
    public RecyclerView gridView;
    public CZJuDataEntity juData;
    public SellaTecAdapter adapter;

  public static GongGridFragment newInstance() {
    return new GongGridFragment();
  }

  public CZJuDataEntity getJuData() {
    return juData;
  }

  public void setJuData(CZJuDataEntity juData) {
    this.juData = juData;
    if (adapter == null) {
      return;
    }
    adapter.setJuData(juData);
    adapter.notifyDataSetChanged();
  }

  @Override
  public boolean hasTitleBar() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_gong_grid;
  }

    @Override
    public void initView() {
        gridView = getView().findViewById(R.id.beisou_brv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        gridView.setLayoutManager(layoutManager);
        adapter = new SellaTecAdapter(getContext());
        // Span sizes are set up on this layout manager before the adapter is attached to the grid.
        adapter.setupSpanSize(layoutManager);
        gridView.setAdapter(adapter);
        if (juData != null) {
            adapter.setJuData(juData);
            adapter.notifyDataSetChanged();
        }
        adapter.setClickListener(new SellaTecAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SellaTecAdapter.DetailItem item) {
                if (item == null) {
                    return;
                }
                // Copies the tapped item's title and description into a single
                // CZShowMoreDataEntity and wraps it in a one-item list, the form that
                // ShowMoreDialog.show takes.
                CZShowMoreDataEntity entity = new CZShowMoreDataEntity();
                entity.title = item.title;
                entity.content = item.description;
                ShowMoreDialog.show(getContext(), CollectionUtils.listOf(entity));
            }
        });
    }

    @Override
    public void loadData() {
    }
}
