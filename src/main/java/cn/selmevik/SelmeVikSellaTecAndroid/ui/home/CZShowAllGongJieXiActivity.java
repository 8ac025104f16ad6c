/*
 * Shows a two-pane screen: a vertical title list of the entries passed in by start, and a content
 * list that holds only the selected entry. onViewsReady reads the list back from the intent, marks
 * its first entry selected and sends title taps to onTitleSelected. onTitleSelected moves the
 * select flag and swaps the content list's single element. selectedEntity is the state the two
 * methods share. When the VIP check fails, an overlay is shown and the activity subscribes to the
 * event bus so that a later VipStatusEvent can hide it.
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
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import app.sellatec.chart2.ShowMoreAdapter;
import app.sellatec.chart2.ShowMoreContentAdapter;
import event.VipStatusEvent;
import app.sellatec.util.SingletonListHelper;
import app.sellatec.util.SingletonListUtil;
import menu.MenuClickListener;
import app.text.ChineseTextTranslator;
import app.home.sellatec.VipGate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/// 显示更多解析的宫的具体内容
public class CZShowAllGongJieXiActivity extends BaseActivity {

    @BindView(R.id.recyclerViewTitle)
    RecyclerView recyclerViewTitle;

    @BindView(R.id.recyclerViewData)
    RecyclerView recyclerViewData;

    @BindView(R.id.vipCanUseView)
    CZVipCanUseView vipCanUseView;

    public ShowMoreAdapter titleAdapter;

    public ShowMoreContentAdapter dataAdapter;

    public List<CZShowMoreDataEntity> allJieXiList;

    /**
     * The entry whose select flag is set. onTitleSelected clears the flag here before setting it
     * on the new entry, so one title row stays highlighted.
     */
    public CZShowMoreDataEntity selectedEntity;

    public List<CZShowMoreDataEntity> moreDataList = new ArrayList<>();

    /**
     * Returns without launching when the list is null or empty. The list is cast to Serializable
     * for the extra, so a list class that does not implement it throws ClassCastException here.
     */
    public static void start(Context from, String gonghoutianName, List<CZShowMoreDataEntity> allJieXiList) {
        if (allJieXiList == null || allJieXiList.size() <=0) return;
        Intent intent = new Intent(from, CZShowAllGongJieXiActivity.class);
        intent.putExtra("allJieXiWithGong", (Serializable) allJieXiList);
        intent.putExtra("gongHoutianName", gonghoutianName);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return 2131492936;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewsReady()
    {
        super.onViewsReady();

        // With no name extra the title is just 全解; otherwise the translated name is put in front
        // of it.
        String gongName = getIntent().getStringExtra("gongHoutianName");
        String gongTitle = "全解";
        if (gongName != null) {
            gongTitle = ChineseTextTranslator.translate(this, gongName) + "全解";
        }
        titleBar.setTitleText(gongTitle);
        titleBar.setOnClickMenuListener(new MenuClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Unchecked cast of the extra that start writes under the same key.
        allJieXiList = (List<CZShowMoreDataEntity>)getIntent().getSerializableExtra("allJieXiWithGong");

        // Without a list nothing is built: the adapters stay null and no title listener is set, so
        // onTitleSelected cannot run.
        if (allJieXiList != null && allJieXiList.size() > 0) {
            selectedEntity = allJieXiList.get(0);
            selectedEntity.setSelect(true);
            recyclerViewTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            titleAdapter = new ShowMoreAdapter(this, allJieXiList);
            recyclerViewTitle.setAdapter(titleAdapter);
            titleAdapter.setListener((entity, position) -> {
                onTitleSelected(entity, position);
            });

            List<CZShowMoreDataEntity> moreDatas = SingletonListUtil.ofSingle(selectedEntity);
            dataAdapter = new ShowMoreContentAdapter(this, moreDatas);
            recyclerViewData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerViewData.setAdapter(dataAdapter);

            // Only a non-VIP user gets the overlay and an event bus registration.
            if (!VipGate.checkVipOrOpen(this, false))
            {
                vipCanUseView.setVisibility(View.VISIBLE);
                EventBus.getDefault().register(this);
            }
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it changes view visibility. The gate is checked again
     * rather than trusting the event, and this handler only ever hides the overlay.
     */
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
     * Clears the old flag before setting the new one, so tapping the row that is already selected
     * leaves it selected. The whole title list is redrawn because two rows change, and then the
     * content adapter gets a fresh one-element list.
     */
    private void onTitleSelected(CZShowMoreDataEntity entity, int pos) {
        selectedEntity.setSelect(false);
        entity.setSelect(true);
        selectedEntity = entity;

        titleAdapter.notifyDataSetChanged();

        List<CZShowMoreDataEntity> moreDatas = SingletonListHelper.wrapSingle(selectedEntity);
        dataAdapter.setData(moreDatas);
        dataAdapter.notifyDataSetChanged();
    }

}
