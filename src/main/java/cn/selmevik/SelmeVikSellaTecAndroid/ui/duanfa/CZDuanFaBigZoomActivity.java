/*
 * Shows the text of one sub-category on its own screen, one list row per line of text. start packs
 * the entity into the launching Intent, and initData reads it back, wires the RecyclerView to the
 * datas list, sets the title and calls loadData to refill that list. When the VIP check fails,
 * onViewsReady shows the overlay and subscribes to EventBus, so onMessageEvent can hide the
 * overlay once a VipStatusEvent arrives and the check passes. onDestroy unsubscribes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.home.sellatec.VipGate;
import app.text2.TermResolver;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import event.VipStatusEvent;

import duanfa.DuanFaDataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 断法放大页面
 */
public class CZDuanFaBigZoomActivity extends BaseActivity {
    /**
     * The entity travels as a Serializable extra under the "duanfa" key, and initData reads it
     * back with that same key, so the two strings must match.
     */
    public static void start(Context context, CZDuanFaSubCategoryEntity subCategoryEntity) {
        Intent intent = new Intent(context, CZDuanFaBigZoomActivity.class);
        intent.putExtra("duanfa", subCategoryEntity);
        context.startActivity(intent);
    }

    @BindView(R.id.cZVipCanUseView)
    CZVipCanUseView vipCanUseView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bt_datas_bigzoom;
    }

    private DuanFaDataAdapter adapter;

    @BindView(R.id.recyclerViewDatas)
    RecyclerView recyclerViewDatas;

    /**
     * loadData fills this list in place and then notifies the adapter that was given it in
     * initData.
     */
    private final List<CZShowMoreDataEntity> datas = new ArrayList<>();

    @Override
    public void initData() {
        CZDuanFaSubCategoryEntity subCategoryEntity = (CZDuanFaSubCategoryEntity) getIntent().getSerializableExtra("duanfa");

        recyclerViewDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter must exist before loadData runs, because loadData ends by calling
        // notifyDataSetChanged on it.
        adapter = new DuanFaDataAdapter(this, datas, true);
        recyclerViewDatas.setAdapter(adapter);

        //设置标题
        String title = subCategoryEntity.title;
        // A non-null title goes through TermResolver first. A null title falls back to the generic
        // string resource.
        if (title != null) {
            titleBar.setTitleText(TermResolver.resolveTerm(this, title));
        } else {
            titleBar.setTitleText(getString(R.string.duanfa));
        }

        //加载数据
        loadData(subCategoryEntity);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // The overlay is shown and the activity subscribed only when the check fails, so a VIP
        // user never registers for events.
        if (!VipGate.checkVipOrOpen(this, false)) {
            vipCanUseView.setVisibility(View.VISIBLE);
            EventBus.getDefault().register(this);
        }
    }

    private void loadData(CZDuanFaSubCategoryEntity duanFaSubCategory) {
        // Clearing first means null or empty content leaves an empty list rather than stale rows.
        datas.clear();

        if (duanFaSubCategory != null) {
            //获取断法内容
            String c_content = duanFaSubCategory.getDisplayContent(this);
            if (c_content != null && !c_content.isEmpty()) {
                // For example, "a\nb\n\nc" gives four rows, "a", "b", "" and "c", while "a\n"
                // gives one row, because String.split drops trailing empty strings.
                String[] strs = c_content.split("\n");
                for (String str : strs) {
                    datas.add(new CZShowMoreDataEntity(null, str));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN mode runs the handler on the UI thread, which the visibility change needs. The handler
     * checks VIP status again rather than reading the event, and it only ever hides the overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent bean) {
        if (bean != null) {
            boolean isVip = VipGate.checkVipOrOpen(this, false);
            if (isVip) {
                vipCanUseView.setVisibility(View.GONE);
            }
        }
    }
}
