/*
 * Lets the user browse parent categories, their subcategories and the selected subcategory's text
 * split into rows, and add or remove the selected subcategory from the user's saved set with the
 * title bar's right button. initData builds the data source and the three adapters, selects the
 * first parent and calls loadSubCategories. That call refills subCategories for the parent,
 * selects one of them and calls refreshDisplayData, which rebuilds the rows and sets addMode from
 * the saved set. Each change to the saved set posts a DuanFaChangedEvent. A VIP overlay is shown
 * when the gate check fails and is hidden on a later VipStatusEvent.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZShiZhanDuanFaDatasUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.util.CZUserDuanFaManagerUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import provider.DuanFaDataManager;
import duanfa.DuanFaCategoryAdapter;
import duanfa.DuanFaDataAdapter;
import event.VipStatusEvent;
import menu.MenuClickListener;
import sellatec.pairs.DuanFaChangedEvent;
import app.home.sellatec.VipGate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZUserDuanFaManagerActivity extends BaseActivity {

    @BindView(R.id.recyclerViewParentCategory)
    RecyclerView recyclerViewParentCategory;

    @BindView(R.id.recyclerViewSubCategory)
    RecyclerView recyclerViewSubCategory;

    @BindView(R.id.recyclerViewDatas)
    RecyclerView recyclerViewDatas;

    @BindView(R.id.vipCanUseView)
    CZVipCanUseView vipCanUseView;

    public DuanFaCategoryAdapter parentAdapter;

    public DuanFaCategoryAdapter subAdapter;

    public DuanFaDataAdapter dataAdapter;

    public DuanFaDataManager dataManager;

    public List<CZDuanFaCategoryEntity> parentCategories;

    /**
     * Final, and refilled in place by loadSubCategories; this is the list subAdapter was built
     * with.
     */
    public final List<CZDuanFaSubCategoryEntity> subCategories = new ArrayList<>();

    /**
     * Final, and rebuilt in place by refreshDisplayData; this is the list dataAdapter was built
     * with.
     */
    public final List<CZShowMoreDataEntity> displayDatas = new ArrayList<>();

    /**
     * True when the right button should add the selected subcategory to the saved set, false when
     * it should remove it. refreshDisplayData resets it from containsEntity on every content
     * refresh.
     */
    public boolean addMode = true;

    public static void start(Context from)
    {
        Intent intent = new Intent(from, CZUserDuanFaManagerActivity.class);
        from.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return 2131492915;
    }

    @Override
    public void initData() {

        dataManager = new CZShiZhanDuanFaDatasUtil();

        parentCategories = dataManager.getDuanFaParentCategories();
        //初始化父类列表
        recyclerViewParentCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // parentAdapter is created before the empty check. With no parent categories, initData
        // returns with subAdapter and dataAdapter still null and with no adapter or title-bar
        // listener attached.
        parentAdapter = new DuanFaCategoryAdapter(this, parentCategories, null, true);
        if (parentCategories == null || parentCategories.isEmpty()) {
            return;
        }
        // Any exception from selecting the first parent is swallowed, which leaves no parent
        // selected; loadSubCategories then returns early.
        try {
            parentAdapter.setSelectedCategory(parentCategories.get(0));
        } catch (Exception ignored) {}

        // A tap on a parent falls back to that parent's first subcategory (index 0).
        parentAdapter.setOnCategoryClickListener(new DuanFaCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onParentCategoryClick(CZDuanFaCategoryEntity category, int position) {
                parentAdapter.setSelectedCategory(category);
                parentAdapter.notifyDataSetChanged();
                loadSubCategories(0);
            }

            @Override
            public void onSubCategoryClick(CZDuanFaSubCategoryEntity subCategory, int position) {
            }
        });
        recyclerViewParentCategory.setAdapter(parentAdapter);

        //初始化子类列表
        recyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subAdapter = new DuanFaCategoryAdapter(this, null, subCategories, false);
        subAdapter.setOnCategoryClickListener(new DuanFaCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onParentCategoryClick(CZDuanFaCategoryEntity category, int position) {
            }

            @Override
            public void onSubCategoryClick(CZDuanFaSubCategoryEntity subCategory, int position) {
                subAdapter.setSelectedSubCategory(subCategory);
                subAdapter.notifyDataSetChanged();
                refreshDisplayData();
            }
        });
        recyclerViewSubCategory.setAdapter(subAdapter);

        //初始化内容列表
        recyclerViewDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataAdapter = new DuanFaDataAdapter(this, displayDatas);
        recyclerViewDatas.setAdapter(dataAdapter);

        //加载默认数据
        loadSubCategories(0);

        titleBar.setOnClickMenuListener(new MenuClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            // Does nothing when no subcategory is selected. Otherwise it acts on the current mode
            // and then flips it: an unsaved entry has addMode true, so it is added and the button
            // switches to the other label. The event lets other subscribers reload the saved set.
            @Override
            public void onRightClick() {
                CZDuanFaSubCategoryEntity selectedSub = subAdapter.getSelectedSubCategory();
                if (selectedSub == null)
                    return;
                if (addMode) {
                    CZUserDuanFaManagerUtil.getInstance().addEntity(selectedSub);
                } else {
                    CZUserDuanFaManagerUtil.getInstance().removeEntity(selectedSub);
                }
                updateAddMode(!addMode);
                EventBus.getDefault().post(new DuanFaChangedEvent());
            }
        });
    }

    @Override
    public void onViewsReady()
    {
        super.onViewsReady();

        // Only a non-VIP user gets the overlay and a bus registration.
        if (!VipGate.checkVipOrOpen(this, false))
        {
            vipCanUseView.setVisibility(View.VISIBLE);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent event) {
        if (event != null)
        {
            if (VipGate.checkVipOrOpen(this, false))
            {
                vipCanUseView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the mode and shows one of two string resources on the right button, chosen by the
     * flag.
     */
    public void updateAddMode(boolean flag) {
        addMode = flag;
        int strID = 2131755451;
        if (! addMode) {
            strID = 2131755779;
        }
        titleBar.setRightText(strID);
    }

    /**
     * Clears the rows first so that lines from the previous subcategory never remain. The mode is
     * the inverse of whether the saved set holds the selection, and it is true when nothing is
     * selected. The content is split on newlines, one row per line, so "a\nb" gives two rows.
     * String.split drops trailing empty strings, so "a\n" gives one row, and null or empty content
     * gives none. The list scrolls to the top only when a subcategory is selected.
     */
    public final void refreshDisplayData() {
        displayDatas.clear();
        CZDuanFaSubCategoryEntity selectedSub = subAdapter.getSelectedSubCategory();
        if (selectedSub != null) {
            CZUserDuanFaManagerUtil userDuanFaManagerUtil = CZUserDuanFaManagerUtil.getInstance();
            boolean hasSelected = userDuanFaManagerUtil.containsEntity(selectedSub);
            if (hasSelected) {
                updateAddMode(false);
            } else {
                updateAddMode(true);
            }
        } else {
            updateAddMode(true);
        }

        if (selectedSub == null) {
            dataAdapter.notifyDataSetChanged();
            return;
        }
        String data = selectedSub.getDisplayContent(this);
        if (data != null && !data.isEmpty()) {
            String[] lines = data.split("\n");
            for (String line : lines) {
                displayDatas.add(new CZShowMoreDataEntity(null, line));
            }
        }
        dataAdapter.notifyDataSetChanged();
        recyclerViewDatas.scrollToPosition(0);
    }

    /**
     * Returns without change when no parent is selected. An out-of-range index throws inside the
     * try and falls back to the first subcategory: index 5 with three subcategories selects item
     * 0. When there are no subcategories, no selection is set here, and refreshDisplayData still
     * runs.
     */
    public final void loadSubCategories(int index) {
        CZDuanFaCategoryEntity parent = parentAdapter.getSelectedCategory();
        if (parent == null) return;
        subCategories.clear();
        List<CZDuanFaSubCategoryEntity> datas = dataManager.getDuanFaSubCategoriesWithPid(parent.getC_id_int());
        subCategories.addAll(datas);
        if (!subCategories.isEmpty()) {
            try {
                subAdapter.setSelectedSubCategory(subCategories.get(index));
            } catch (Exception e) {
                CZDuanFaSubCategoryEntity searchItem = subCategories.get(0);
                subAdapter.setSelectedSubCategory(searchItem);
            }
        }
        subAdapter.notifyDataSetChanged();
        refreshDisplayData();
    }
}
