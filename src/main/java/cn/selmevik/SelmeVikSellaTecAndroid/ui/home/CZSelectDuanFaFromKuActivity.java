/*
 * Shows a three-level browser over data from a CZShiZhanDuanFaDatasUtil: parent categories, the
 * sub-categories of the selected parent, and the selected sub-category's text split into one row
 * per line. The selection state lives in the two DuanFaCategoryAdapter instances. A parent tap
 * calls loadSubCategories, which refills subCategories and calls updateDataList, while a
 * sub-category tap calls updateDataList directly. Confirm returns the selected text under
 * "content" with RESULT_OK. Users who fail the VIP check see vipCanUseView, and a VipStatusEvent
 * subscription hides it again.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.app.Activity;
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
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import duanfa.DuanFaCategoryAdapter;
import duanfa.DuanFaDataAdapter;
import provider.DuanFaDataManager;
import menu.MenuClickListener;
import app.home.sellatec.VipGate;
import event.VipStatusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZSelectDuanFaFromKuActivity extends BaseActivity {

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

    /**
     * Set once in initData. When it is null or empty, no adapters or listeners are wired at all.
     */
    public List<CZDuanFaCategoryEntity> parentCategories;
    /**
     * This is subAdapter's backing list, cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    public final List<CZDuanFaSubCategoryEntity> subCategories = new ArrayList<>();

    public DuanFaDataManager duanFaUtil;
    /**
     * This is dataAdapter's backing list, with one entry per line of the selected sub-category's
     * text.
     */
    public final List<CZShowMoreDataEntity> dataList = new ArrayList<>();

    public boolean firstLoad = true;

    /**
     * Started for a result with request code 1001. The caller reads the text from the "content"
     * extra.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, CZSelectDuanFaFromKuActivity.class);
        context.startActivityForResult(starter, 1001);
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
        // All setup below depends on parentCategories. If it is null or empty, the three lists get
        // no adapters and the title-bar menu gets no listener.
        duanFaUtil = new CZShiZhanDuanFaDatasUtil();
        parentCategories = duanFaUtil.getDuanFaParentCategories();

        recyclerViewParentCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        parentAdapter = new DuanFaCategoryAdapter(this, parentCategories, null, true);
        if (parentCategories != null && !parentCategories.isEmpty()) {
            // Any exception from the first selection is swallowed, and setup goes on.
            try {
                parentAdapter.setSelectedCategory(parentCategories.get(0));
            }catch (Exception e){}
            parentAdapter.setOnCategoryClickListener(new DuanFaCategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onParentCategoryClick(CZDuanFaCategoryEntity category, int position) {
                    parentAdapter.setSelectedCategory(category);
                    parentAdapter.notifyDataSetChanged();
                    // Picking a parent always resets the middle list to its first sub-category.
                    loadSubCategories(0);
                }

                @Override
                public void onSubCategoryClick(CZDuanFaSubCategoryEntity subCategory, int position) {
                    // 父类不处理子分类点击
                }
            });
            recyclerViewParentCategory.setAdapter(parentAdapter);

            recyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // Built with no parent list, using the shared subCategories list.
            subAdapter = new DuanFaCategoryAdapter(this, null, subCategories, false);
            subAdapter.setOnCategoryClickListener(new DuanFaCategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onParentCategoryClick(CZDuanFaCategoryEntity category, int position) {
                    // 子类不处理父类点击
                }

                @Override
                public void onSubCategoryClick(CZDuanFaSubCategoryEntity subCategory, int position) {
                    subAdapter.setSelectedSubCategory(subCategory);
                    subAdapter.notifyDataSetChanged();
                    updateDataList();
                }
            });
            recyclerViewSubCategory.setAdapter(subAdapter);

            recyclerViewDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            dataAdapter = new DuanFaDataAdapter(this, dataList);
            recyclerViewDatas.setAdapter(dataAdapter);

            // This first fill must run after all three adapters exist, because loadSubCategories
            // and updateDataList use subAdapter and dataAdapter.
            loadSubCategories(0);

            titleBar.setOnClickMenuListener(new MenuClickListener() {
                public void onBackClick() {
                    finish();
                }

                @Override
                public void onConfirmClick() {
                    CZDuanFaSubCategoryEntity selectedSubCategory = subAdapter.getSelectedSubCategory();
                    // With no selected sub-category, the confirm tap is ignored and the activity
                    // stays open.
                    if (selectedSubCategory == null){
                        return;
                    }
                    Intent data = new Intent();
                    // Concatenating with "" turns a null display text into the string "null"
                    // instead of a null extra.
                    data.putExtra("content", ""+selectedSubCategory.getDisplayContent(CZSelectDuanFaFromKuActivity.this));
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // Registration happens only when the check fails, so onMessageEvent fires only for users
        // who were gated on entry.
        if (!VipGate.checkVipOrOpen(this,false)){
            vipCanUseView.setVisibility(View.VISIBLE);
            EventBus.getDefault().register(this);
        }
        titleBar.setTitle(getString(2131755078));
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events arrive on the main thread, so the view can be changed directly. The VIP state is
     * checked again here, not read from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent event) {
        if (event != null && VipGate.checkVipOrOpen(this,false)){
            vipCanUseView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds dataList from the selected sub-category. Each "\n"-separated line becomes one
     * CZShowMoreDataEntity with a null first argument. For example, "a\nb" gives two rows, while
     * "a\n" gives one because split drops trailing empty strings. No selection, or a null or empty
     * text, leaves the list empty.
     */
    public final void updateDataList() {
        dataList.clear();
        CZDuanFaSubCategoryEntity subCategory = subAdapter.getSelectedSubCategory();
        if (subCategory == null) {
            dataAdapter.notifyDataSetChanged();
            return;
        }

        String text = subCategory.getDisplayContent(this);
        if (text != null && !text.isEmpty()) {
            String[] arr = text.split("\n");
            for (String string : arr) {
                CZShowMoreDataEntity data = new CZShowMoreDataEntity(null, string);
                dataList.add(data);
            }
        }
        dataAdapter.notifyDataSetChanged();
        // Scrolls back to the top so that new content does not open mid-scroll.
        recyclerViewDatas.scrollToPosition(0);
    }

    /**
     * Refills subCategories for the parent that parentAdapter has selected, using getC_id_int as
     * the parent id, and selects the entry at position. An out-of-range position is caught and the
     * first entry is chosen instead. It returns early without touching the lists when no parent is
     * selected. An empty result leaves subAdapter's earlier selection untouched.
     */
    public final void loadSubCategories(int position) {
        CZDuanFaCategoryEntity parentCategory = parentAdapter.getSelectedCategory();
        if (parentCategory == null) {
            return;
        }

        subCategories.clear();
        subCategories.addAll(duanFaUtil.getDuanFaSubCategoriesWithPid(parentCategory.getC_id_int()));
        if (!subCategories.isEmpty()) {
            try {
                subAdapter.setSelectedSubCategory(subCategories.get(position));
            }catch (Exception e){
                subAdapter.setSelectedSubCategory(subCategories.get(0));
            }
        }
        subAdapter.notifyDataSetChanged();
        updateDataList();
    }
}
