/*
 * Shows the cases for one fixed category as sub-category tabs above a paged list fetched from the
 * server. A pull-to-refresh goes through reload, which resets to page 1, clears the shared
 * entities list and calls loadPage. A load-more goes through refreshPage into requestPage, which
 * appends the next page. Both requests send the selected sub-category ids and pageNo with a page
 * size of 15, and a page shorter than 15 sets noMoreData and switches load-more off. EventBus
 * events either reload the whole list or remove or replace one case in place.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sellatec.data.AnLiRepository;
import app.ui.adapter.EntryListAdapter;
import app.ui.adapter.SelectableListAdapter;
import app.ui.base.BaseFragment;

import butterknife.BindView;

import account.LoginHelper;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZPageWarpperEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.CZAnLiDetailsActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import callback.JsonCallback;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import http.HttpClient;
import http.ServerConfig;
import response.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import lunar.RefreshEvent;
import sellatec.pairs.AnLiPair;
import sellatec.timing.CodeTitle;
import sellatec.timing.CodeTitleParent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps entities, pageNo and noMoreData as paging state shared by both request paths. The same
 * entities list object is handed to dataAdapter, so the list on screen changes by clearing or
 * appending to it and then calling notifyDataSetChanged.
 */
public class CZAnLiMySavedFragment extends BaseFragment {

    @BindView(R.id.recyclerViewSubCategory)
    RecyclerView recyclerViewSubCategory;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerViewDatas)
    RecyclerView recyclerViewDatas;

    /**
     * Sub-categories the repository returns for the id "14". The first one is selected in
     * initView.
     */
    public List<CodeTitleParent> categories;
    public SelectableListAdapter subCategoryAdapter;
    public EntryListAdapter dataAdapter;
    public List<CZAnLiEntity> entities = new ArrayList<>();
    /**
     * Page number the next request sends. It starts at 1, reload sets it back to 1, and it goes up
     * only after a page comes back with 15 records.
     */
    public int pageNo = 1;
    /**
     * Set when the last page had fewer than 15 records. refreshPage then sends no request.
     */
    public boolean noMoreData = false;

    public CZAnLiMySavedFragment() {
        // Required empty public constructor
    }

    public static CZAnLiMySavedFragment newInstance() {
        CZAnLiMySavedFragment fragment = new CZAnLiMySavedFragment();
        return fragment;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cz_anli_my_saved;
    }

    @Override
    public void loadData() {
        // autoRefresh shows the refresh header and fires the refresh listener set in initView,
        // which leads to reload and the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        // Registration comes before the early return below, so the unregister in onDestroy is
        // matched even when there are no categories.
        EventBus.getDefault().register(this);

        categories = AnLiRepository.listSubCategories("14");
        // With no sub-categories the method stops here, and both adapters and the refresh
        // listeners stay unset.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        recyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        subCategoryAdapter = new SelectableListAdapter(getContext(), null, categories, false);
        subCategoryAdapter.setListener(new SelectableListAdapter.SelectionListener() {
            @Override
            public void onLabelClick(CodeTitleParent label, int position) {
                // After a new label is selected, the refresh runs reload, which sends the new
                // sub-category ids with page 1.
                subCategoryAdapter.setSelectedLabel(label);
                subCategoryAdapter.notifyDataSetChanged();
                refreshLayout.autoRefresh();
            }

            @Override
            public void onEntryClick(CodeTitle entry, int position) {

            }
        });
        // A label has to be selected before any request, because requestPage and loadPage read
        // getSelectedLabel and call it directly.
        subCategoryAdapter.setSelectedLabel(categories.get(0));
        recyclerViewSubCategory.setAdapter(subCategoryAdapter);

        dataAdapter = new EntryListAdapter(getContext(), entities);
        recyclerViewDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataAdapter.setListener(new EntryListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(CZAnLiEntity entity, int position) {
                openEntity(entity);
            }
        });
        recyclerViewDatas.setAdapter(dataAdapter);

        // Pull-to-refresh runs the private onLoadMore, which only calls reload. Load-more at the
        // bottom of the list runs refreshPage for the next page.
        refreshLayout.setOnRefreshListener(layout -> onLoadMore(layout));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                refreshPage();
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        reload();
    }

    public final void refreshPage() {
        // First closes the refresh header, then returns without a request once noMoreData is set.
        refreshLayout.finishRefresh();
        if (noMoreData) {
            return;
        }

        // Only exceptions thrown here, while the request is built or sent, reach the catch.
        // Failures the server reports come back through the callbacks instead.
        try {
            requestPage();
        } catch (Exception e) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Appends the next page to entities. Example: with pageNo 2 and 15 records back, all 15 are
     * appended and pageNo becomes 3. With 7 records back, they are appended, noMoreData is set,
     * load-more is switched off and pageNo stays 2.
     */
    public final void requestPage() {
        HttpParams params = new HttpParams();
        params.put("categoryParentId", subCategoryAdapter.getSelectedLabel().getC_parent_id());
        params.put("categorySubId", subCategoryAdapter.getSelectedLabel().getC_id());
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "15");
        ((GetRequest) HttpClient.get(ServerConfig.BASE_URL + "/qmApp/case/page"))
                .headers("token", App.getInstance().getUser().getToken())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>> response) {
                        // The load-more footer is closed before the body is checked, so it stops
                        // whichever branch follows.
                        refreshLayout.finishLoadMore();

                        if (response != null) {
                            CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>> wapper = response.body();
                            // Records are used only when the wrapper reports success and both the
                            // result and its records are present. Otherwise the server message is
                            // shown, or the generic unknown-error text when there is no message.
                            if (wapper.isSuccess() && wapper.getResult() != null && wapper.getResult().getRecords() != null) {
                                List<CZAnLiEntity> cases = wapper.getResult().getRecords();
                                entities.addAll(cases);
                                dataAdapter.notifyDataSetChanged();

                                if (cases.size() < 15) {
                                    noMoreData = true;
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    noMoreData = false;
                                    refreshLayout.setEnableLoadMore(true);
                                    pageNo++;
                                }
                                return;
                            } else if (wapper.getMessage() != null) {
                                Toast.makeText(getContext(), wapper.getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        // Reached when the response is null, or when the wrapper failed without a
                        // message.
                        Toast.makeText(getContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(CZEntityWapper wapper) {
                        // Closes the footer in the same way, then shows the server message if
                        // there is one, or the generic text if not.
                        refreshLayout.finishLoadMore();
                        if (wapper.getMessage() != null) {
                            Toast.makeText(getContext(), wapper.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Loads the first page after reload has cleared the list. It first undoes an earlier empty
     * state by hiding the empty view and showing the list. Without a login it closes the refresh
     * header, shows a toast and the login prompt, and sends nothing.
     */
    public final void loadPage() {
        hideEmptyView();
        recyclerViewDatas.setVisibility(View.VISIBLE);
        if (!LoginHelper.checkLogin(false, getContext())) {
            refreshLayout.finishRefresh();
            ToastUtils.showShort(getString(R.string.please_login_first));
            showLoginPrompt();
        } else {
            HttpParams params = new HttpParams();
            params.put("categoryParentId", subCategoryAdapter.getSelectedLabel().getC_parent_id());
            params.put("categorySubId", subCategoryAdapter.getSelectedLabel().getC_id());
            params.put("pageNo", "" + pageNo);
            params.put("pageSize", "15");
            ((GetRequest) HttpClient.get(ServerConfig.BASE_URL + "/qmApp/case/page"))
                    .headers("token", App.getInstance().getUser().getToken())
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>>() {
                        @Override
                        public void onSuccess(HttpResponse<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>> response) {
                            refreshLayout.finishRefresh();

                            if (response != null) {
                                CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>> wapper = response.body();
                                if (wapper.isSuccess() && wapper.getResult() != null && wapper.getResult().getRecords() != null) {
                                    List<CZAnLiEntity> cases = wapper.getResult().getRecords();
                                    entities.addAll(cases);
                                    dataAdapter.notifyDataSetChanged();

                                    // An empty first page hides the list and shows the
                                    // network-error view. It then still sets noMoreData, because 0
                                    // is under 15.
                                    if (cases.size() == 0) {
                                        showNetworkError();
                                        recyclerViewDatas.setVisibility(View.GONE);
                                    }
                                    if (cases.size() < 15) {
                                        noMoreData = true;
                                        refreshLayout.setEnableLoadMore(false);
                                    } else {
                                        noMoreData = false;
                                        refreshLayout.setEnableLoadMore(true);
                                        pageNo++;
                                    }
                                    return;
                                } else if (wapper.getMessage() != null) {
                                    Toast.makeText(getContext(), wapper.getMessage(), Toast.LENGTH_LONG).show();
                                    showNetworkError();
                                    return;
                                }
                            }

                            // Reached for a null response, or a failed wrapper without a message.
                            // The list stays as it is.
                            Toast.makeText(getContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(CZEntityWapper wapper) {
                            refreshLayout.finishRefresh();
                            if (wapper.getMessage() != null) {
                                Toast.makeText(getContext(), wapper.getMessage(), Toast.LENGTH_SHORT).show();
                                showNetworkError();
                            } else {
                                // With no message, the list is hidden and the wrapper goes to the
                                // inherited handleErrorCode.
                                recyclerViewDatas.setVisibility(View.GONE);
                                handleErrorCode(wapper);
                            }
                        }
                    });
        }
    }

    /**
     * Resets paging and empties the list before loadPage, so the first page replaces the old rows
     * instead of being appended to them. Any running load-more footer is closed first. noMoreData
     * is left for loadPage's result to set.
     */
    public final void reload() {
        refreshLayout.finishLoadMore();
        pageNo = 1;
        entities.clear();
        try {
            dataAdapter.notifyDataSetChanged();
            loadPage();
        } catch (Exception e) {
            // Exceptions thrown while notifying the adapter or building the request close the
            // refresh header, so it does not keep spinning.
            refreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AnLiPair pair) {
        if (pair == null) {
            return;
        }

        int index = -1;
        try {
            if (pair.enabled) {
                CZAnLiEntity target = null;
                for (CZAnLiEntity entity : entities) {
                    if (entity != null && pair.entity != null && entity.getId().equals(pair.entity.getId())) {
                        target = entity;
                        break;
                    }
                }
                if (target == null) {
                    return;
                }
                entities.remove(target);
                dataAdapter.notifyDataSetChanged();
            } else {
                //找到案例的位置，然后变更
                for (int i = 0; i < entities.size(); ++i) {
                    CZAnLiEntity entity = entities.get(i);
                    if (entity != null && pair.entity != null && entity.getId().equals(pair.entity.getId())) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                entities.set(index, pair.entity);
                dataAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the list click listener. A null entity opens nothing.
     */
    public final void openEntity(CZAnLiEntity entity) {
        if (entity == null) {
            return;
        }
        CZAnLiDetailsActivity.startEditable(getContext(), entity, true);
    }
}
