/*
 * Browses cases from AnLiRepository through three linked lists: parent categories, their
 * sub-categories, and the cases of the chosen sub-category. loadData builds all the adapters and
 * then drives the chain: the selected parent feeds loadSubCategories, which resets the sub list
 * and calls loadDatas for the selected sub-category. The chosen parent and sub indexes are saved
 * in SharedPreferences and restored on the next load. The last opened case is kept as a pre-read
 * entry, shown in tv_pre_read, and tapping that label reopens it.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment;

import app.channel.AppHelper;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sellatec.data.AnLiRepository;
import app.ui.adapter.EntryListAdapter;
import app.ui.adapter.SelectableListAdapter;
import app.ui.base.BaseFragment;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import storage.PrefsUtils;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.CZAnLiDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import sellatec.timing.CodeTitle;
import sellatec.timing.CodeTitleParent;

public class CZAnLiSelmeVikAnLiKuFragment extends BaseFragment {

    @BindView(R.id.recyclerViewParentCategory)
    RecyclerView recyclerViewParentCategory;
    @BindView(R.id.recyclerViewSubCategory)
    RecyclerView recyclerViewSubCategory;
    @BindView(R.id.recyclerViewDatas)
    RecyclerView recyclerViewDatas;
    @BindView(R.id.tv_pre_read)
    TextView tv_pre_read;

    public List<CodeTitle> parentCategories;
    public SelectableListAdapter parentCategoryAdapter;
    /**
     * subCategories and datas are created once and then only cleared and refilled, because the
     * adapters hold these same list objects.
     */
    public List<CodeTitleParent> subCategories = new ArrayList<>();
    public SelectableListAdapter subCategoryAdapter;
    public List<CZAnLiEntity> datas = new ArrayList<>();
    public EntryListAdapter dataAdapter;

    public CZAnLiSelmeVikAnLiKuFragment() {
        // Required empty public constructor
    }

    public static CZAnLiSelmeVikAnLiKuFragment newInstance() {
        CZAnLiSelmeVikAnLiKuFragment fragment = new CZAnLiSelmeVikAnLiKuFragment();
        return fragment;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cz_anli_cong_zhen_anli_ku;
    }

    @Override
    public void loadData() {
        // All setup runs here, since initView is empty. A null parent list stops everything, so no
        // adapter is created.
        parentCategories = AnLiRepository.queryCategories();
        if (parentCategories == null) {
            return;
        }
        recyclerViewParentCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        parentCategoryAdapter = new SelectableListAdapter(getContext(), parentCategories, null, true);
        // The saved index can be out of range, e.g. 5 saved but only 3 categories now, so get
        // throws and the first category is used. An empty list leaves no selection.
        try {
            parentCategoryAdapter.setSelectedEntry(parentCategories.get(getSavedParentIndex()));
        } catch (Exception e) {
            if (!parentCategories.isEmpty()) {
                parentCategoryAdapter.setSelectedEntry(parentCategories.get(0));
            }
        }
        parentCategoryAdapter.setListener(new SelectableListAdapter.SelectionListener() {
            @Override
            public void onLabelClick(CodeTitleParent label, int position) {

            }

            @Override
            public void onEntryClick(CodeTitle entry, int position) {
                parentCategoryAdapter.setSelectedEntry(entry);
                parentCategoryAdapter.notifyDataSetChanged();
                // A newly chosen parent always starts at its first sub-category, and the saved sub
                // index follows, so the next launch shows that same sub-category.
                loadSubCategories(0);

                saveParentIndex(position);
                saveSubIndex(0);
            }
        });
        recyclerViewParentCategory.setAdapter(parentCategoryAdapter);

        recyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        subCategoryAdapter = new SelectableListAdapter(getContext(), null, subCategories, false);
        subCategoryAdapter.setListener(new SelectableListAdapter.SelectionListener() {
            @Override
            public void onLabelClick(CodeTitleParent label, int position) {
                subCategoryAdapter.setSelectedLabel(label);
                subCategoryAdapter.notifyDataSetChanged();
                // Choosing a sub-category reloads its cases and saves its position for the next
                // load.
                loadDatas();

                saveSubIndex(position);
            }

            @Override
            public void onEntryClick(CodeTitle entry, int position) {

            }
        });
        recyclerViewSubCategory.setAdapter(subCategoryAdapter);

        dataAdapter = new EntryListAdapter(getContext(), datas, true);
        recyclerViewDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataAdapter.setListener(new EntryListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(CZAnLiEntity entity, int position) {
                // The clicked case is stored as pre-read before its details open, and the label is
                // refreshed so it names this case.
                storePreRead(entity);
                openDetails(entity);
                refreshPreReadView();
            }
        });
        recyclerViewDatas.setAdapter(dataAdapter);

        // This call has to come after both subCategoryAdapter and dataAdapter exist, because
        // loadSubCategories clears and notifies them. It restores the saved sub index under the
        // selected parent.
        loadSubCategories(getSavedSubIndex());

        tv_pre_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored case can be null, and openDetails then does nothing.
                CZAnLiEntity entity = fetchPreReadEntity();
                openDetails(entity);
            }
        });
        refreshPreReadView();
    }

    @Override
    public void initView() {

    }

    /**
     * An out-of-range prefindex falls back to the first sub-category. If the repository call
     * throws or returns none, the list stays empty, no label is selected and the entries are
     * cleared.
     */
    public final void loadSubCategories(int prefindex) {
        // With no parent selected, for example after an empty parent list, the current sub list
        // and entries are left as they are.
        CodeTitle parentCategory = parentCategoryAdapter.getSelectedEntry();
        if (parentCategory == null) {
            return;
        }

        subCategories.clear();
        // The old selection is cleared before the list is refilled, so it cannot keep pointing at
        // a sub-category of the previous parent.
        subCategoryAdapter.setSelectedLabel(null);
        datas.clear();
        try {
            subCategories.addAll(AnLiRepository.listSubCategories(parentCategory.getC_id()));
            if (!subCategories.isEmpty()) {
                try {
                    subCategoryAdapter.setSelectedLabel(subCategories.get(prefindex));
                } catch (Exception e) {
                    subCategoryAdapter.setSelectedLabel(subCategories.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        subCategoryAdapter.notifyDataSetChanged();
        dataAdapter.notifyDataSetChanged();

        // loadDatas returns at once when no label is selected, so an empty sub list leaves the
        // entries cleared.
        loadDatas();
    }

    /**
     * Replaces datas with the repository's cases for the selected sub-category and scrolls to the
     * top. If the repository throws, the list stays empty.
     */
    public final void loadDatas() {
        CodeTitleParent subCategory = subCategoryAdapter.getSelectedLabel();
        if (subCategory == null) {
            return;
        }

        datas.clear();
        try {
            datas.addAll(AnLiRepository.listEntities(subCategory.getC_id()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataAdapter.notifyDataSetChanged();
        recyclerViewDatas.scrollToPosition(0);
    }

    public final CZAnLiEntity fetchPreReadEntity() {
        // Reads the case stored under the same key that storePreRead writes. refreshPreReadView
        // treats a null result as no pre-read case.
        CZAnLiEntity entity = PrefsUtils.getObject(getContext(), "PreReadSelmeVikAnLi", CZAnLiEntity.class);
        return entity;
    }

    public final void storePreRead(CZAnLiEntity entity) {
        PrefsUtils.putObject(getContext(), "PreReadSelmeVikAnLi", entity);
    }

    /**
     * Both saved indexes default to 0 when never written. A value past the end of its list is
     * handled by the callers, which fall back to the first item.
     */
    public final int getSavedParentIndex() {
        SharedPreferences sp = PrefsUtils.getPrefs(AppHelper.appContext);
        return sp.getInt("selectAnLiKuCategoryParentIndex", 0);
    }

    public final void saveParentIndex(int pos) {
        SharedPreferences sp = PrefsUtils.getPrefs(AppHelper.appContext);
        sp.edit().putInt("selectAnLiKuCategoryParentIndex", pos).apply();
    }

    public final int getSavedSubIndex() {
        SharedPreferences sp = PrefsUtils.getPrefs(AppHelper.appContext);
        return sp.getInt("selectAnLiKuCategorySubIndex", 0);
    }

    public final void saveSubIndex(int pos) {
        SharedPreferences sp = PrefsUtils.getPrefs(AppHelper.appContext);
        sp.edit().putInt("selectAnLiKuCategorySubIndex", pos).apply();
    }

    /**
     * Shows the label with the stored case's display note, or hides it when nothing is stored.
     * requireContext throws if the fragment is not attached.
     */
    public final void refreshPreReadView() {
        CZAnLiEntity entity = fetchPreReadEntity();
        if (entity != null) {
            tv_pre_read.setVisibility(View.VISIBLE);
            tv_pre_read.setText(getText(R.string.pre_read) + "：" + entity.getBuiltInDisplayNote(requireContext()));
        } else {
            tv_pre_read.setVisibility(View.GONE);
        }
    }

    /**
     * Used by both the list click and the pre-read label. A null entity opens nothing.
     */
    public final void openDetails(CZAnLiEntity entity) {
        if (entity == null) {
            return;
        }
        CZAnLiDetailsActivity.start(getContext(), entity);
    }

}
