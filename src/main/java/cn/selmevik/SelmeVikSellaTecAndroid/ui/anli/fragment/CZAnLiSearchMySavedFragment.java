/*
 * Searches records from the "/qmApp/case/pageLike" endpoint by the text typed in etSearch, 15 per
 * page, and shows them in a vertical list whose adapter reads the shared entities list directly. A
 * pull to refresh, the Enter or Done key, the confirm button or a RefreshEvent all start a
 * refresh, which clears the list, resets pageNo to 1 and calls searchFirstPage. Pulling up calls
 * loadMore, which requests the current pageNo through requestPage and appends the results.
 * entities, pageNo and noMoreData are shared by both request paths, and each callback ends the
 * matching refresh or load-more animation. The fragment registers with EventBus in initView and
 * unregisters in onDestroy; AnLiPair events remove or replace one listed record by id.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.EntryListAdapter;
import app.ui.base.BaseFragment;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZPageWarpperEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.CZAnLiDetailsActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import account.LoginHelper;

import lunar.RefreshEvent;

import callback.JsonCallback;
import http.HttpClient;
import http.ServerConfig;
import response.HttpResponse;

import sellatec.pairs.AnLiPair;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZAnLiSearchMySavedFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_datas)
    RecyclerView recyclerViewDatas;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Backing list handed to the adapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    public List<CZAnLiEntity> entities = new ArrayList<>();
    public EntryListAdapter adapter;
    /**
     * Next page to request; set to 1 on each refresh and increased only after a response brings a
     * full page of 15.
     */
    public int pageNo = 1;//页码
    /**
     * Set when a response returns fewer than 15 records; loadMore then returns without a request.
     */
    public boolean noMoreData = false;

    public static CZAnLiSearchMySavedFragment newInstance() {
        return new CZAnLiSearchMySavedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anli_search_my_saved;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initView() {

        // Matched by unregister in onDestroy; it must happen before any RefreshEvent or AnLiPair
        // event is expected.
        EventBus.getDefault().register(this);

        adapter = new EntryListAdapter(getContext(),entities);
        recyclerViewDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter.setListener(new EntryListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(CZAnLiEntity entity, int pos) {
                openDetailActivity(entity);
            }
        });
        recyclerViewDatas.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            onRefresh(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });


        tvSure.setOnClickListener(v -> {
            onSureClick(v);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = etSearch.getText().toString().trim();
                // The button label doubles as state: onSureClick compares it to the cancel text to
                // choose between closing the screen and searching.
                tvSure.setText(input.isEmpty()?R.string.cancel:R.string.sure);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some keyboards send IME_ACTION_DONE and others a raw Enter key event (event can
                // be null for IME actions), so both start a refresh.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void onSureClick(View v) {
        // An empty search box means the label reads cancel, so the button closes the host activity
        // instead of searching.
        if (TextUtils.equals(tvSure.getText(),getText(R.string.cancel))){
            try {
                // If the fragment is detached, getActivity returns null; the exception is
                // swallowed and nothing happens.
                getActivity().finish();
            }catch (Exception e){
            }
        }else {
            refreshLayout.autoRefresh();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetAndSearch();
    }

    public final void resetAndSearch() {


        try {
            // Hides the soft keyboard for whichever view has focus so the results are visible
            // after a search starts.
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // A refresh can start while a load-more is showing, so that animation is stopped first.
        refreshLayout.finishLoadMore();
        pageNo = 1;
        // The old results are cleared before the first page request, so a new search never mixes
        // with earlier pages.
        entities.clear();
        adapter.notifyDataSetChanged();


        // If the request cannot be built, finishRefresh is still called, as it is after a response.
        try {
            searchFirstPage();
        }catch (Exception e){
            refreshLayout.finishRefresh();
        }

    }

    public final void loadMore(){
        // Mirrors resetAndSearch: a load-more ends any running refresh animation.
        refreshLayout.finishRefresh();

        if (noMoreData){
            return;
        }


        try {
            requestPage();
        }catch (Exception e){
            refreshLayout.finishLoadMore();
        }

    }

    public final void searchFirstPage() {
        String input = etSearch.getText().toString().trim();
        // With no search text no request is sent; the refresh is ended here because no callback
        // will do it.
        if (TextUtils.isEmpty(input)){
            refreshLayout.finishRefresh();
            ToastUtils.showShort(getString(R.string.error_no_message));
            return;
        }
        hideEmptyView();

        recyclerViewDatas.setVisibility(View.VISIBLE);

        // Without a login the refresh is ended, a toast is shown and showLoginPrompt is called,
        // and no request is sent.
        if (!LoginHelper.checkLogin(false,getContext())){
            refreshLayout.finishRefresh();
            ToastUtils.showShort(getString(R.string.error_not_login));
            showLoginPrompt();
            return;
        }

        HttpParams parames = new HttpParams();
        // pageNo is 1 here because resetAndSearch reset it just before; the page size must stay in
        // step with the 15 used in the size checks below.
        parames.put("pageNo",""+pageNo);
        parames.put("pageSize","15");
        parames.put("note", input);
        // The user's token goes in a header and the request is tagged with this fragment.
        HttpClient.get(ServerConfig.BASE_URL + "/qmApp/case/pageLike")
                .headers("token", App.getInstance().getUser().getToken())
                .tag(CZAnLiSearchMySavedFragment.this)
                .params(parames)
                .execute(new JsonCallback<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>> httpResponse) {
                        refreshLayout.finishRefresh();
                        if (httpResponse!=null){
                            CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>> bean = httpResponse.body();
                            // Records are only used when the wrapper reports success and both the
                            // result and its record list are present; otherwise the message branch
                            // below runs.
                            if (bean.isSuccess() && bean.getResult()!=null && bean.getResult().getRecords()!=null){
                                List<CZAnLiEntity> records = bean.getResult().getRecords();
                                entities.addAll(records);
                                adapter.notifyDataSetChanged();

                                // An empty first page shows the empty state and hides the list.
                                if (records.size()==0){
                                    showEmptyState();
                                    recyclerViewDatas.setVisibility(View.GONE);
                                }

                                // Example: 15 records keep load-more enabled and move pageNo from
                                // 1 to 2; 9 records set noMoreData, disable load-more and leave
                                // pageNo at 1.
                                if (records.size()<15){
                                    noMoreData = true;
                                    refreshLayout.setEnableLoadMore(false);
                                }else {
                                    noMoreData = false;
                                    refreshLayout.setEnableLoadMore(true);
                                    pageNo++;
                                }
                            }else {
                                // A server message is shown for longer and also brings up the
                                // empty state; without one a generic short toast is shown and the
                                // list is left as it is.
                                if (bean.getMessage()!=null) {
                                    Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), bean.getMessage(), Toast.LENGTH_LONG).show();
                                    showEmptyState();
                                }else {
                                    Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), R.string.tip_cant_load_data, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), R.string.tip_cant_load_data, Toast.LENGTH_SHORT).show();
                        }

                    }


                    @Override
                    public void onRequestFailed(CZEntityWapper bean) {
                        refreshLayout.finishRefresh();
                        // With a message the user sees it and the empty state; without one the
                        // list is hidden and handleErrorCode decides what to show from the
                        // wrapper.
                        if (bean.getMessage()!=null) {
                            Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            showEmptyState();
                        }else {
                            recyclerViewDatas.setVisibility(View.GONE);
                            handleErrorCode(bean);
                        }
                    }


                });
    }


    public final void requestPage() {
        String input = etSearch.getText().toString().trim();

        // Unlike the first-page path there is no toast: the load-more is just ended, since the
        // user may have cleared the box after searching.
        if (TextUtils.isEmpty(input)){
            refreshLayout.finishLoadMore();
            return;
        }

        HttpParams parames = new HttpParams();

        parames.put("pageNo",""+pageNo);
        parames.put("pageSize","15");
        parames.put("note", input);

        // Same request as searchFirstPage but with the current pageNo, which the last full page
        // already advanced.
        HttpClient.get(ServerConfig.BASE_URL + "/qmApp/case/pageLike")
                .headers("token", App.getInstance().getUser().getToken())
                .tag(CZAnLiSearchMySavedFragment.this)
                .params(parames)
                .execute(new JsonCallback<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>>() {


                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>>> httpResponse) {
                        // This path ends the load-more animation rather than the refresh one.
                        refreshLayout.finishLoadMore();
                        if (httpResponse!=null){
                            CZEntityWapper<CZPageWarpperEntity<CZAnLiEntity>> bean = httpResponse.body();
                            if (bean.isSuccess() && bean.getResult()!=null && bean.getResult().getRecords()!=null){
                                List<CZAnLiEntity> records = bean.getResult().getRecords();
                                entities.addAll(records);
                                adapter.notifyDataSetChanged();
                                // Same paging rule as the first page; an empty later page simply
                                // disables load-more without showing the empty state.
                                if (records.size()<15){
                                    noMoreData = true;
                                    refreshLayout.setEnableLoadMore(false);
                                }else {
                                    noMoreData = false;
                                    refreshLayout.setEnableLoadMore(true);
                                    pageNo++;
                                }
                            }else {
                                if (bean.getMessage()!=null) {
                                    Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), bean.getMessage(), Toast.LENGTH_LONG).show();
                                }else {
                                    Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), R.string.tip_cant_load_data, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), R.string.tip_cant_load_data, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onRequestFailed(CZEntityWapper bean) {
                        refreshLayout.finishLoadMore();
                        if (bean.getMessage()!=null) {
                            Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(CZAnLiSearchMySavedFragment.this.getContext(), R.string.tip_cant_load_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }



    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent){
        // Skips the refresh when the views are not bound, since autoRefresh needs the layout.
        if (refreshEvent!=null && refreshLayout!=null){
            refreshLayout.autoRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AnLiPair anLiPair){
        if (anLiPair!=null){
            try {
                if (anLiPair.enabled){
                    CZAnLiEntity oldPair = null;
                    // Only the first record with a matching id is taken.
                    for (CZAnLiEntity xuankongpair : entities) {
                        if (xuankongpair!=null && anLiPair.entity!=null && xuankongpair.getId().equals(anLiPair.entity.getId())){
                            oldPair = xuankongpair;
                            break;
                        }
                    }
                    if (oldPair==null){
                        return;
                    }
                    entities.remove(oldPair);
                    adapter.notifyDataSetChanged();
                }else {
                    int index = -1;
                    for (int i = 0; i < entities.size(); i++) {
                        CZAnLiEntity tmp = entities.get(i);
                        if (tmp!=null && anLiPair.entity!=null && tmp.getId().equals(anLiPair.entity.getId())){
                            index = i;
                            break;
                        }
                    }
                    if (index<0){
                        return;
                    }
                    // Replacing in place keeps the record at the same position in the list.
                    entities.set(index,anLiPair.entity);
                    adapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public final void openDetailActivity(CZAnLiEntity entity) {
        if (entity==null){
            return;
        }

        // Opens the details screen for the tapped record, passing true as the editable flag.
        CZAnLiDetailsActivity.startEditable(getContext(),entity,true);
    }
}
