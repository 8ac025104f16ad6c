/*
 * Lists the entries of juData.getGongDatas() and lets the user select one, then shows details for
 * the selected entry under a row of tab buttons. Data and control flow from setData to
 * refreshGongs to selectGong to showTabs, which ends in either showGongDetail (the gongView) or
 * showSecondaryList (the second RecyclerView). Tab 0 shows the detail view, and tab 1 shows the
 * items from SellaTecPatterns.getGongItems. Each later tab shows one titled item taken from the
 * start of getAllItems. The choice between the first two tabs is stored in preferences. In
 * app-store builds the tab row is hidden and the detail view is always shown. For users who are
 * not VIP, a gate view is shown and the fragment listens on EventBus so it can hide the gate once
 * VIP status passes.
 */
package app.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.AppHelper;
import app.sellatec.SellaTecPatterns;
import app.sellatec.chart2.ShowMoreAdapter;
import app.sellatec.chart2.ShowMoreContentAdapter;
import app.text.ChineseTextTranslator;
import app.text2.DensityUtils;
import app.ui.base.BaseFragment;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZSuperGongView;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.VipStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import storage.PrefsUtils;

import app.home.sellatec.VipGate;

public class GongFragment extends BaseFragment {
    /**
     * Preference key for the last chosen tab among the first two; initView reads it and
     * onTabClicked writes it.
     */
    private static final String PREFS_KEY_TAB_INDEX = "gong_xin_xi_primary_tab_index";

    public LinearLayout tabContainer;
    public CZSuperGongView gongView;
    public RecyclerView primaryList;
    public RecyclerView secondaryList;
    public ShowMoreAdapter primaryAdapter;
    public ShowMoreContentAdapter secondaryAdapter;
    public CZVipCanUseView vipView;

    public CZJuDataEntity juData;
    public CZJuShiConifgEntity juConfig;
    /**
     * Index into juData.getGongDatas(); refreshGongs reapplies it, so a data refresh keeps the
     * selection while it is still in range.
     */
    public int selectedIndex;
    /**
     * Only ever 0 or 1: initView clamps the stored value and onTabClicked stores only indexes up
     * to 1.
     */
    public int tabIndex = 1;
    /**
     * Backs primaryAdapter with one row per entry; refreshGongs rebuilds it and selectGong flips
     * the select flags in place.
     */
    public final List<CZShowMoreDataEntity> primaryItems = new ArrayList<>();
    /**
     * Backs secondaryAdapter; showSecondaryList refills it on every tab change.
     */
    public final List<CZShowMoreDataEntity> secondaryItems = new ArrayList<>();

  public static GongFragment newInstance() {
    return new GongFragment();
  }

  public CZJuDataEntity getJuData() {
    return juData;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public boolean hasTitleBar() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_gong;
  }

    @Override
    public void initView() {
        primaryList = getView().findViewById(R.id.primary_s_rv);
        secondaryList = getView().findViewById(R.id.secondary_s_rv);
        tabContainer = getView().findViewById(R.id.primary_sg);
        ((View) tabContainer.getParent()).setVisibility(AppHelper.isAppStore(getContext()) ? View.GONE : View.VISIBLE);
        gongView = getView().findViewById(R.id.szy_sgv);
        vipView = getView().findViewById(R.id.vip_szy);
        // App-store builds count as VIP, and only non-VIP users register with EventBus so
        // onMessageEvent can hide the gate later.
        boolean vip = AppHelper.isAppStore(getContext()) || VipGate.checkVipOrOpen(getContext(), false);
        vipView.setVisibility(vip ? View.GONE : View.VISIBLE);
        if (!vip) {
            EventBus.getDefault().register(this);
        }

        // Clamps the stored tab to 0..1; for example a stored 3 becomes 1 and a stored -2 becomes
        // 0.
        tabIndex = Math.max(0, Math.min(1, PrefsUtils.getPreferences(getContext()).getInt(PREFS_KEY_TAB_INDEX, 1)));

        primaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        primaryAdapter = new ShowMoreAdapter(getContext(), primaryItems);
        primaryList.setAdapter(primaryAdapter);
        // A tap on a row reselects by position; the item itself is ignored.
        primaryAdapter.setListener((data, position) -> onGongClicked(data, position));

        secondaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        secondaryAdapter = new ShowMoreContentAdapter(getContext(), secondaryItems);
        secondaryList.setAdapter(secondaryAdapter);
        // Covers a setData call that came before initView, when refreshGongs returned early
        // because primaryAdapter was still null.
        refreshGongs();
    }

    @Override
    public void loadData() {
    }

    public void setData(CZJuDataEntity juData, CZJuShiConifgEntity juConfig) {
        this.juData = juData;
        this.juConfig = juConfig;
        refreshGongs();
    }

    public void selectGong(int position) {
        // Rejects negative positions and positions at or past the end of the list; while juData or
        // its list is null, any non-negative position is accepted.
        if (position < 0 || (juData != null && juData.getGongDatas() != null && position >= juData.getGongDatas().size())) {
            return;
        }
        // Stored before the null checks, so a selection made before data arrives is applied by the
        // next refreshGongs.
        selectedIndex = position;
        if (primaryAdapter == null || juData == null || juConfig == null || juData.getGongDatas() == null) {
            return;
        }
        for (int i = 0; i < primaryItems.size(); i++) {
            primaryItems.get(i).setSelect(i == position);
        }
        primaryAdapter.notifyDataSetChanged();
        primaryList.scrollToPosition(position);

        CZGongDataEntity gongData = (CZGongDataEntity) juData.getGongDatas().get(position);
        boolean isRi = juConfig.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI;
        List<CZShowMoreDataEntity> primarySource = SellaTecPatterns.getGongItems(
            gongData,
            juConfig.jiGongType,
            juData.getBaZi(),
            juData,
            isRi
        );
        List all = SellaTecPatterns.getAllItems(
            gongData,
            juConfig.jiGongType,
            juData.getBaZi(),
            juData,
            isRi
        );

        // Takes the leading items of the getAllItems list beyond the getGongItems count; for
        // example, 7 items in all and 5 in primarySource gives superCount 2, so all.get(0) and
        // all.get(1) become secondarySource, and a shorter all gives 0 and an empty list.
        int superCount = Math.max(0, all.size() - primarySource.size());
        List<CZShowMoreDataEntity> secondarySource = new ArrayList<>(all.subList(0, superCount));
        // Uses the remembered tabIndex, so the chosen tab carries over when another entry is
        // selected.
        showTabs(gongData, primarySource, secondarySource, tabIndex);
    }

    public final void refreshGongs() {
        // Does nothing until both initView and setData have run.
        if (primaryAdapter == null || juData == null || juData.getGongDatas() == null) {
            return;
        }
        primaryItems.clear();
        List<CZGongDataEntity> gongs = juData.getGongDatas();
        for (int i = 0; i < gongs.size(); i++) {
            CZShowMoreDataEntity item = new CZShowMoreDataEntity(gongs.get(i).getGongHouTianNameStr(), null);
            item.setSelect(i == selectedIndex);
            primaryItems.add(item);
        }
        primaryAdapter.notifyDataSetChanged();
        // Clamps the selection to the new list size; for example, selectedIndex 8 with 5 entries
        // gives 4, and an empty list gives 0, which selectGong then rejects.
        int safeIndex = Math.min(selectedIndex, Math.max(0, gongs.size() - 1));
        selectGong(safeIndex);
    }

    public final void showTabs(
      CZGongDataEntity gongData,
      List<CZShowMoreDataEntity> primarySource,
      List<CZShowMoreDataEntity> secondarySource,
      int index
    ) {
        // Buttons are rebuilt on every selection because the number of titled items can change.
        tabContainer.removeAllViews();
        if (AppHelper.isAppStore(getContext())) {
            showGongDetail(gongData);
            return;
        }
        // Two fixed tabs come first, then each secondary item with a non-empty title, so tab index
        // i above 1 maps to tabs.get(i).
        List<CZShowMoreDataEntity> tabs = new ArrayList<>();
        tabs.add(new CZShowMoreDataEntity("超级宫", null));
        tabs.add(new CZShowMoreDataEntity("全宫", null));
        for (CZShowMoreDataEntity item : secondarySource) {
            if (!StringUtils.isEmpty(item.getTitle())) {
                tabs.add(item);
            }
        }

        for (int i = 0; i < tabs.size(); i++) {
            CZRoundSmallBtnView btn = new CZRoundSmallBtnView(getContext());
            btn.setText(ChineseTextTranslator.translate(btn.getContext(), tabs.get(i).getTitle()));
            btn.setPadding(DensityUtils.dp2px(getContext(), 4.0F), 0, DensityUtils.dp2px(getContext(), 4.0F), 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 0, DensityUtils.dp2px(getContext(), 4.0F), 0);
            // Effectively final copy of i for the click lambda.
            int position = i;
            btn.setOnClickListener(v -> onTabClicked(position, gongData, primarySource, tabs, v));
            tabContainer.addView(btn, params);
        }
        // Restores the stored tab: 0 shows the detail view and anything else shows the primary
        // source list.
        updateTabStyles(index);
        if (index == 0) {
            showGongDetail(gongData);
        } else {
            showSecondaryList(primarySource, false);
        }
    }

    /**
     * Gives the button at the given index the blue filled style and every other button the black
     * style.
     */
    public final void updateTabStyles(int selectedPrimaryIndex) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            if (child instanceof CZRoundSmallBtnView) {
                ((CZRoundSmallBtnView) child).setType(i == selectedPrimaryIndex
                    ? CZRoundSmallBtnView.BtnType.BLUE_FILL_ROUND
                    : CZRoundSmallBtnView.BtnType.BLACK_BIG_ROUND);
            }
        }
    }

    public final void showGongDetail(CZGongDataEntity gongData) {
        secondaryList.setVisibility(View.GONE);
        gongView.setVisibility(View.VISIBLE);
        gongView.bindData(gongData, juData, juConfig);
    }

    public final void showSecondaryList(List<CZShowMoreDataEntity> source, boolean isTimeParams) {
        gongView.setVisibility(View.GONE);
        secondaryList.setVisibility(View.VISIBLE);
        // Copies into the fragment's own list before handing it to the adapter, so the caller's
        // source list is not kept.
        secondaryItems.clear();
        secondaryItems.addAll(source);
        secondaryAdapter.setData(secondaryItems);
        // isTimeParams switches the adapter's title mode; it is true only for the single-item
        // tabs.
        secondaryAdapter.setTitleMode(isTimeParams);
        secondaryAdapter.notifyDataSetChanged();
        secondaryList.scrollToPosition(0);
    }

  private void onTabClicked(
      int index,
      CZGongDataEntity gongData,
      List<CZShowMoreDataEntity> primarySource,
      List<CZShowMoreDataEntity> primarySource2,
      View view
  ) {
        // Only the two fixed tabs are persisted, because later tabs depend on the selected entry
        // and may not exist after the next selection.
        if (index <= 1) {
            tabIndex = index;
            PrefsUtils.getPreferences(getContext()).edit().putInt(PREFS_KEY_TAB_INDEX, index).apply();
        }

        updateTabStyles(index);
        if (index == 0) {
            showGongDetail(gongData);
        } else if (index == 1) {
            showSecondaryList(primarySource, false);
        } else {
            // primarySource2 is the full tab list from showTabs, so an index of 2 or more is a
            // titled secondary item, shown alone in title mode.
            CZShowMoreDataEntity timeItem = primarySource2.get(index);
            showSecondaryList(Collections.singletonList(timeItem), true);
        }
    }

    private void onGongClicked(CZShowMoreDataEntity item, int position) {
        selectGong(position);
    }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(VipStatusEvent event) {
    // Only hides the gate when the check now passes; nothing here shows it again.
    if (event == null) {
      return;
    }
    if (VipGate.checkVipOrOpen(getContext(), false)) {
      vipView.setVisibility(View.GONE);
    }
  }
}
