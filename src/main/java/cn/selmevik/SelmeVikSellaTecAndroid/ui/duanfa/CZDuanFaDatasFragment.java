/*
 * A three-level browser: parent categories, the sub-categories of the selected parent, and the
 * selected sub-category's text split into rows. Data comes from the DuanFaDataManager given to
 * newInstance. A parent click reloads the sub-categories at index 0, a sub-category click reloads
 * only the text rows, and both paths end in loadDatas. The chosen parent and sub indices are saved
 * in shared preferences, under one pair of keys for the ShiZhan manager and another pair for every
 * other manager, and loadData restores them. For any manager other than the JiChu one, a non-VIP
 * user sees the overlay until a VipStatusEvent arrives and the check passes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa;

import app.channel.AppHelper;
import storage.PrefsUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.home.sellatec.VipGate;
import app.ui.base.BaseFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZJiChuDuanFaDatasUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZShiZhanDuanFaDatasUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import event.VipStatusEvent;

import duanfa.DuanFaCategoryAdapter;
import duanfa.DuanFaDataAdapter;

import provider.DuanFaDataManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZDuanFaDatasFragment extends BaseFragment {

    /**
     * The manager and parent list are set on fields, not passed as arguments. datasUtil must be
     * non-null here, because getDuanFaParentCategories is called on it right away.
     */
    public static CZDuanFaDatasFragment newInstance(DuanFaDataManager datasUtil) {
        CZDuanFaDatasFragment czDuanFaDatasFragment = new CZDuanFaDatasFragment();
        czDuanFaDatasFragment.datasUtil = datasUtil;
        czDuanFaDatasFragment.parentCategories = czDuanFaDatasFragment.datasUtil.getDuanFaParentCategories();
        return czDuanFaDatasFragment;
    }

    @BindView(R.id.cZVipCanUseView)
    CZVipCanUseView vipCanUseView;

    private DuanFaDataManager datasUtil;
    //父分类集合
    private List<CZDuanFaCategoryEntity> parentCategories;

    @BindView(R.id.recyclerViewParentCategory)
    RecyclerView recyclerViewParentCategory;
    private DuanFaCategoryAdapter parentAdapter;

    @BindView(R.id.recyclerViewSubCategory)
    RecyclerView recyclerViewSubCategory;
    //子分类集合
    private final List<CZDuanFaSubCategoryEntity> subCategories = new ArrayList<>();
    private DuanFaCategoryAdapter subAdapter;

    @BindView(R.id.recyclerViewDatas)
    RecyclerView recyclerViewDatas;
    private DuanFaDataAdapter dataAdapter;
    //数据集合
    private final List<CZShowMoreDataEntity> datas = new ArrayList<>();

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duan_fa_datas;
    }

    @Override
    public void loadData() {
        if (parentCategories == null) {
            return;
        }

        recyclerViewParentCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The same adapter class serves both lists. This one gets the parent list and a null sub
        // list, and the sub adapter gets the opposite.
        parentAdapter = new DuanFaCategoryAdapter(getContext(), parentCategories, null, true);

        //设置选中项
        try {
            // A saved index out of range makes get throw, which falls back to the first parent.
            // For example, a saved 5 with three parents selects index 0. The fallback needs at
            // least one parent.
            parentAdapter.setSelectedCategory(parentCategories.get(getSavedParentIndex()));
        } catch (Exception e) {
            parentAdapter.setSelectedCategory(parentCategories.get(0));
        }

        parentAdapter.setOnCategoryClickListener(new DuanFaCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onParentCategoryClick(CZDuanFaCategoryEntity czDuanFaCategoryEntity, int pos) {
                parentAdapter.setSelectedCategory(czDuanFaCategoryEntity);
                parentAdapter.notifyDataSetChanged();

                // Changing the parent always selects its first sub-category. Both saved indices
                // are rewritten to match, so the next load restores parent pos with sub 0.
                loadSubCategories(0);

                saveParentIndex(pos);
                saveSubIndex(0);
            }

            @Override
            public void onSubCategoryClick(CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity, int pos) {
            }
        });
        recyclerViewParentCategory.setAdapter(parentAdapter);

        recyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        subAdapter = new DuanFaCategoryAdapter(getContext(), null, subCategories, false);
        subAdapter.setOnCategoryClickListener(new DuanFaCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onParentCategoryClick(CZDuanFaCategoryEntity czDuanFaCategoryEntity, int pos) {

            }

            @Override
            public void onSubCategoryClick(CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity, int pos) {
                subAdapter.setSelectedSubCategory(czDuanFaSubCategoryEntity);
                subAdapter.notifyDataSetChanged();

                // A sub-category click reloads only the text rows, and the parent selection stays
                // as it is.
                loadDatas();

                saveSubIndex(pos);
            }
        });
        recyclerViewSubCategory.setAdapter(subAdapter);

        recyclerViewDatas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Both subAdapter and dataAdapter must be built before the call below, because
        // loadSubCategories and loadDatas call notifyDataSetChanged on them.
        dataAdapter = new DuanFaDataAdapter(getContext(), datas);
        recyclerViewDatas.setAdapter(dataAdapter);

        //设置选中的子分类
        loadSubCategories(getSavedSubIndex());
    }

    @Override
    public void initView() {
        //非基础断法，需要VIP
        if (datasUtil != null && !(datasUtil instanceof CZJiChuDuanFaDatasUtil)) {
            boolean isVip = VipGate.checkVipOrOpen(this.getContext(), false);
            if (!isVip) {
                vipCanUseView.setVisibility(View.VISIBLE);
                // Registration happens only on this branch, so onMessageEvent only fires for a
                // gated page whose user was not VIP.
                EventBus.getDefault().register(this);
            }
        }
    }

    //加载所选父分类的子分类，并选中指定位置
    private void loadSubCategories(int index) {
        // Reads the parent selection that loadData or a parent click put into parentAdapter. With
        // no parent selected, nothing is changed.
        final CZDuanFaCategoryEntity parentCategory = parentAdapter.getSelectedCategory();
        if (parentCategory == null) {
            return;
        }

        subCategories.clear();
        // Sub-categories are fetched by the selected parent's integer id and replace the previous
        // parent's list in place.
        subCategories.addAll(datasUtil.getDuanFaSubCategoriesWithPid(parentCategory.getC_id_int()));
        if (!subCategories.isEmpty()) {
            // As with the parent, an out-of-range index falls back to the first entry. For
            // example, a saved 4 with two sub-categories selects index 0.
            try {
                //设置选中分类
                subAdapter.setSelectedSubCategory(subCategories.get(index));
            } catch (Exception e) {
                subAdapter.setSelectedSubCategory(subCategories.get(0));
            }
        } else {
            // With no sub-categories the selection is cleared, so loadDatas shows an empty list.
            subAdapter.setSelectedSubCategory(null);
        }

        subAdapter.notifyDataSetChanged();

        //加载数据
        loadDatas();
    }

    private void loadDatas() {
        datas.clear();

        final CZDuanFaSubCategoryEntity subCategory = subAdapter.getSelectedSubCategory();
        // With no selection, the cleared list is still published so old rows disappear.
        if (subCategory == null) {
            dataAdapter.notifyDataSetChanged();
            return;
        }

        //获取断法内容
        String c_content = subCategory.getDisplayContent(requireContext());
        if (c_content != null && !c_content.isEmpty()) {
            // Each line becomes one row with a null first field. Trailing empty lines are dropped
            // by split.
            String[] strs = c_content.split("\n");
            for (String str : strs) {
                datas.add(new CZShowMoreDataEntity(null, str));
            }
        }

        dataAdapter.notifyDataSetChanged();
        // Jumps back to the first row, so new content is not shown at the previous scroll offset.
        recyclerViewDatas.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent bean) {
        if (bean != null) {
            boolean isVip = VipGate.checkVipOrOpen(getContext(), false);
            if (isVip) {
                vipCanUseView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null until loadData has built subAdapter, or when the selected parent has no
     * sub-categories. DuanFaFragment checks for that null.
     */
    public CZDuanFaSubCategoryEntity getSelectedSubCategory() {
        if (subAdapter == null) {
            return null;
        }
        return subAdapter.getSelectedSubCategory();
    }


    //存储
    private void saveParentIndex(int index) {
        // The ShiZhan page uses its own keys, so the two tabs remember their positions separately.
        // Every other manager shares the plain keys.
        if (isShiZhan()) {
            saveShiZhanParentIndex(index);
        } else {
            PrefsUtils.getPreferences(AppHelper.appContext).edit().putInt("selectDuanFaCategoryParentIndex", index).apply();
        }
    }

    /**
     * Defaults to 0 when nothing has been saved yet.
     */
    private int getSavedParentIndex() {
        if (isShiZhan()) {
            return getShiZhanParentIndex();
        } else {
            return PrefsUtils.getPreferences(AppHelper.appContext).getInt("selectDuanFaCategoryParentIndex", 0);
        }
    }


    private void saveSubIndex(int index) {
        if (isShiZhan()) {
            saveShiZhanSubIndex(index);
        } else {
            PrefsUtils.getPreferences(AppHelper.appContext).edit().putInt("selectDuanFaCategorySubIndex", index).apply();
        }
    }

    /**
     * Defaults to 0 as well, and loadSubCategories falls back to 0 when the saved index is out of
     * range for the current parent.
     */
    private int getSavedSubIndex() {
        if (isShiZhan()) {
            return getShiZhanSubIndex();
        } else {
            return PrefsUtils.getPreferences(AppHelper.appContext).getInt("selectDuanFaCategorySubIndex", 0);
        }
    }


    private boolean isShiZhan() {
        return datasUtil != null && (datasUtil instanceof CZShiZhanDuanFaDatasUtil);
    }

    private void saveShiZhanParentIndex(int index) {
        PrefsUtils.getPreferences(AppHelper.appContext).edit().putInt("selectDuanFaShiZhanCategoryParentIndex", index).apply();
    }

    private int getShiZhanParentIndex() {
        return PrefsUtils.getPreferences(AppHelper.appContext).getInt("selectDuanFaShiZhanCategoryParentIndex", 0);
    }

    private void saveShiZhanSubIndex(int index) {
        PrefsUtils.getPreferences(AppHelper.appContext).edit().putInt("selectDuanFaShiZhanCategorySubIndex", index).apply();
    }

    private int getShiZhanSubIndex() {
        return PrefsUtils.getPreferences(AppHelper.appContext).getInt("selectDuanFaShiZhanCategorySubIndex", 0);
    }
}
