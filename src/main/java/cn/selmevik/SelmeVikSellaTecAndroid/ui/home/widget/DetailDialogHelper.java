/*
 * Shows a cancellable dialog for one palace that lists entries from one of two lists. The list is
 * chosen by a two-segment control whose choice is stored as a boolean in shared preferences and
 * restored on the next open. When the VIP check fails, an overlay view appears and the dialog
 * subscribes to the event bus, so a later VipStatusEvent can hide the overlay; dismissal
 * unregisters it. For the centre palace, the segment control and the action button are hidden.
 * Otherwise the action button hands the palace to the caller's listener and closes the dialog.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sellatec.chart2.ShowMoreContentAdapter;
import app.ui.base.BaseDialog;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.segmentcontrol.SegmentedView;
import event.VipStatusEvent;
import storage.PrefsUtils;
import app.text.ChineseTextTranslator;
import app.home.sellatec.VipGate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详细/简约模式展示盘工具类。
 */
public class DetailDialogHelper {

    /**
     * The stored value is true when segment 0 is chosen and false for segment 1. The field is
     * public and mutable, so reads and writes use whatever value it holds at the time.
     */
    public static String preferenceKey = "ConfigISXiangXi";

    public static String getPreferenceKey() {
        return preferenceKey;
    }

    public static void show(Context context,
                            String tPanTitle,
                            CZJuStaticDatas.CZJiuGong currentJiuGong,
                            List<CZShowMoreDataEntity> jianYueEntities1,
                            List<CZShowMoreDataEntity> xiangXiEntities2,
                            OnJiuGongSelectedListener onJiuGongSelectedListener) {
        // Each call builds and shows a new dialog; nothing is kept between calls.
        final ShowMoreDialog dialog = new ShowMoreDialog(context,
                tPanTitle,
                currentJiuGong,
                jianYueEntities1,
                xiangXiEntities2,
                onJiuGongSelectedListener);
        dialog.show();
    }

    public interface OnJiuGongSelectedListener {
        void onJiuGongSelected(CZJuStaticDatas.CZJiuGong jiuGong);
    }

    /**
     * Builder-style dialog whose constructor wires every view, so constructing it is all that is
     * needed before show.
     */
    public static final class ShowMoreDialog extends BaseDialog.Builder<ShowMoreDialog> {
        public SegmentedView segmentedView;
        public TextView titleView;

        public CZRoundSmallBtnView actionButton;

        public RecyclerView recyclerView;
        public CZJuStaticDatas.CZJiuGong jiuGong;
        public List<CZShowMoreDataEntity> primaryList;
        public List<CZShowMoreDataEntity> secondaryList;
        public OnJiuGongSelectedListener listener;
        public CZVipCanUseView vipView;
        public ShowMoreContentAdapter adapter;

        public ShowMoreDialog(Context context, String tPanTitle,
                               CZJuStaticDatas.CZJiuGong currentJiuGong,
                               List<CZShowMoreDataEntity> jianYueEntities1,
                               List<CZShowMoreDataEntity> xiangXiEntities2,
                               OnJiuGongSelectedListener onJiuGongSelectedListener) {
            super(context);
            setLayoutRes(R.layout.dialog_cz_show_more);
            setTitleRes(R.string.cz_show_more);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            listener = onJiuGongSelectedListener;
            jiuGong = currentJiuGong;
            primaryList = jianYueEntities1;
            secondaryList = xiangXiEntities2;

            segmentedView = findView(R.id.cvPickerYangLi);
            titleView = findView(R.id.tvHeadTitle);
            actionButton = findView(R.id.czRoundSmallBtnView);
            recyclerView = findView(R.id.rvDetail);
            vipView = findView(R.id.vipCanUseView);

            // 刷新「可用」状态
            if (!VipGate.checkVipOrOpen(this.context,false)){
                vipView.setVisibility(View.VISIBLE);
                EventBus.getDefault().register(this);
            }
            actionButton.setType(CZRoundSmallBtnView.BtnType.BLACK_BIG_ROUND);
            // The centre palace gets no mode switch and no action, so only the list picked by the
            // stored preference is shown.
            if (currentJiuGong == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) {
                segmentedView.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }
            titleView.setText(ChineseTextTranslator.translate(context, tPanTitle));
            actionButton.setOnClickListener(v -> onActionClick(onJiuGongSelectedListener, v));
            final SharedPreferences prefs = PrefsUtils.getPrefs(context);
            boolean withXiangXi = prefs.getBoolean(DetailDialogHelper.getPreferenceKey(), true);
            // Must run before the adapter is created below, because getCurrentList reads the
            // segment index. A missing preference counts as true and leaves the default index.
            if (!isXiangXiEnabled()) {
                segmentedView.setmCurrentIndex(1);
            }
            // The listener is set after the stored index is applied, and adapter is assigned
            // further down before any user tap can fire it.
            segmentedView.setOnItemSelectedListener(new SegmentedView.OnSegmentSelectedListener() {
                @Override
                public void onSegmentSelected(int newIndex, String newText) {
                    adapter.setData(getCurrentList());
                    adapter.notifyDataSetChanged();
                    // The choice is saved on every switch. apply writes it asynchronously, and
                    // isXiangXiEnabled reads it on the next open.
                    PrefsUtils.getPrefs(context).edit().putBoolean(DetailDialogHelper.getPreferenceKey(), newIndex == 0).apply();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new ShowMoreContentAdapter(context, getCurrentList());
            recyclerView.setAdapter(adapter);
            setOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // Ends the event-bus subscription when the dialog closes.
                    EventBus.getDefault().unregister(ShowMoreDialog.this);
                }
            });
        }

        private void onActionClick(OnJiuGongSelectedListener onJiuGongSelectedListener, View v) {
            // With no listener, the click does nothing and the dialog stays open.
            if (onJiuGongSelectedListener != null) {
                onJiuGongSelectedListener.onJiuGongSelected(jiuGong);
                dismiss();
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(VipStatusEvent event) {
            // Only hides the overlay once the check passes; nothing here shows it again.
            if (event == null) {
                return;
            }
            if (VipGate.checkVipOrOpen(context,false)) {
                vipView.setVisibility(View.GONE);
            }
        }

        public final List<CZShowMoreDataEntity> getCurrentList() {
            // Index 0 picks primaryList; any other index picks secondaryList.
            return segmentedView.getCurrentIndex() == 0 ? primaryList : secondaryList;
        }

        public boolean isXiangXiEnabled() {
            // The default of true means a first open with no saved choice leaves the segment where
            // it is.
            return PrefsUtils.getPrefs(context).getBoolean(DetailDialogHelper.getPreferenceKey(), true);
        }
    }
}
