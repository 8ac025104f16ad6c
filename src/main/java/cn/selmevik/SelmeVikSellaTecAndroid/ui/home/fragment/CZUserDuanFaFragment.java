/*
 * Lists the user's saved sub-categories, and splits the selected one's text into rows in a second
 * list. reloadSubCategories copies the sub-categories from CZUserDuanFaManagerUtil and selects the
 * first; refreshDataList rebuilds the rows from that selection. Both run on load, after a
 * DuanFaChangedEvent, and after a removal from the long-press popup, while tapping a sub-category
 * reruns only refreshDataList. The two adapters share subCategories and dataList and see changes
 * only after notifyDataSetChanged. The VIP notice is shown when a non-VIP user has rows, and
 * hidden on a VipStatusEvent once checkVipOrOpen passes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZUserDuanFaManagerActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZBubbleRemovePopupView;
import cn.selmevik.SelmeVikSellaTecAndroid.util.CZUserDuanFaManagerUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import app.ui.base.BaseFragment;

import app.home.sellatec.VipGate;

import duanfa.DuanFaCategoryAdapter;
import duanfa.DuanFaDataAdapter;

import java.util.ArrayList;
import java.util.List;

import event.VipStatusEvent;

import sellatec.pairs.DuanFaChangedEvent;

import popup.PopupFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZUserDuanFaFragment extends BaseFragment {
    public static CZUserDuanFaFragment newInstance() {
        return new CZUserDuanFaFragment();
    }

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @BindView(R.id.recyclerViewSubCategory)
    RecyclerView recyclerViewSubCategory;

    @BindView(R.id.recyclerViewDatas)
    RecyclerView recyclerViewDatas;

    @BindView(R.id.vipCanUseView)
    CZVipCanUseView vipCanUseView;

    /**
     * Both adapters are created in initView. loadData, the event handlers and the refresh methods
     * dereference them, so all of these must run after initView.
     */
    public DuanFaCategoryAdapter subCategoryAdapter;
    public DuanFaDataAdapter dataAdapter;
    /**
     * These final lists are passed to the adapters by reference, so the code clears and refills
     * them in place rather than replacing them.
     */
    public final List<CZDuanFaSubCategoryEntity> subCategories = new ArrayList<>();
    public final List<CZShowMoreDataEntity> dataList = new ArrayList<>();

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_duanfa;
    }

    @Override
    public void loadData() {
        // This registration pairs with the unregister in onDestroy. The two @Subscribe methods
        // receive events only between those calls.
        EventBus.getDefault().register(this);
        reloadSubCategories();
        refreshDataList();
    }

    @Override
    public void initView() {
        recyclerViewSubCategory.setAdapter(subCategoryAdapter);
        recyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The adapter is built over the subCategories list itself, so reloadSubCategories changes
        // what it shows.
        subCategoryAdapter = new DuanFaCategoryAdapter(getContext(), null, subCategories, false);
        subCategoryAdapter.setOnCategoryClickListener(new DuanFaCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onParentCategoryClick(CZDuanFaCategoryEntity position, int type) {

            }

            @Override
            public void onSubCategoryClick(CZDuanFaSubCategoryEntity position, int type) {
                // The tapped entry becomes the selection first, because refreshDataList reads the
                // selection back from the adapter.
                subCategoryAdapter.setSelectedSubCategory(position);
                subCategoryAdapter.notifyDataSetChanged();
                refreshDataList();
            }
        });
        subCategoryAdapter.setOnItemLongClickListener(new DuanFaCategoryAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(CZDuanFaSubCategoryEntity subCategoryEntity, int position, View view) {
                showRemovePopup(subCategoryEntity, view);
            }
        });
        recyclerViewSubCategory.setAdapter(subCategoryAdapter);

        recyclerViewDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataAdapter = new DuanFaDataAdapter(getContext(), dataList);
        recyclerViewDatas.setAdapter(dataAdapter);

        tvAdd.setOnClickListener(v -> {
            openManager(v);
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent event) {
        if (event != null) {
            // This only hides the notice; nothing here shows it again if the check fails.
            if (VipGate.checkVipOrOpen(getContext(), false)) {
                vipCanUseView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DuanFaChangedEvent event) {
        if (event != null) {
            // Reloading resets the selection to the first sub-category, so an earlier selection is
            // not kept.
            reloadSubCategories();
            refreshDataList();
        }
    }

    public final void showRemovePopup(CZDuanFaSubCategoryEntity subCategoryEntity, View view) {
        // The popup is destroyed on dismiss, so each long press builds a new one. Its remove entry
        // calls deleteSubCategory for the entity that was pressed.
        new PopupFactory.Builder(getContext())
                .dismissOnTouchOutside(true)
                .atView(view)
                .isDestroyOnDismiss(true)
                .offsetY(100)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .asCustom(new CZBubbleRemovePopupView(getContext(), () -> deleteSubCategory(subCategoryEntity)))
                .show();
    }

    private void deleteSubCategory(CZDuanFaSubCategoryEntity subCategoryEntity) {
        // After removal both lists are rebuilt, and the selection moves to the first remaining
        // entry, or to none if the list is now empty.
        CZUserDuanFaManagerUtil.getInstance().removeEntity(subCategoryEntity);
        reloadSubCategories();
        refreshDataList();
    }

    public final void refreshDataList() {
        // Clearing first means that when nothing is selected the screen shows an empty list
        // instead of stale rows.
        dataList.clear();
        CZDuanFaSubCategoryEntity subCategoryEntity = subCategoryAdapter.getSelectedSubCategory();
        if (subCategoryEntity == null) {
            dataAdapter.notifyDataSetChanged();
            return;
        }
        String content = subCategoryEntity.getDisplayContent(requireContext());
        if (content != null && !content.isEmpty()) {
            // Each line becomes one row. For example, "a\nb\n" gives two rows because split drops
            // trailing empty strings, while "a\n\nb" gives three rows with an empty middle one.
            String[] lines = content.split("\n");
            for (String line : lines) {
                dataList.add(new CZShowMoreDataEntity(null, line));
            }
        }
        dataAdapter.notifyDataSetChanged();
        // Returns to the top so a new selection starts at its first row. The early return above
        // skips this when nothing is selected.
        recyclerViewDatas.scrollToPosition(0);

        // The notice is shown only here, and only when rows exist and the VIP check fails. An
        // empty list leaves its visibility unchanged.
        if (!dataList.isEmpty() && !VipGate.checkVipOrOpen(getContext(), false)) {
            vipCanUseView.setVisibility(View.VISIBLE);
        }
    }

    private void openManager(View view) {
        CZUserDuanFaManagerActivity.start(getContext());
    }

    public void reloadSubCategories() {
        subCategories.clear();
        subCategories.addAll(CZUserDuanFaManagerUtil.getInstance().getSubCategories());
        // An empty result clears the selection, which makes refreshDataList show no rows.
        subCategoryAdapter.setSelectedSubCategory(subCategories.isEmpty() ? null : subCategories.get(0));
        subCategoryAdapter.notifyDataSetChanged();
    }
}
