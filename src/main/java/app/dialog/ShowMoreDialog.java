/*
 * Shows a bottom-style dialog that lists the given entries through a vertical RecyclerView
 * adapter. The static show builds a ShowMoreBuilder and displays it right away. When VipGate
 * reports no access, the builder shows the VIP view and subscribes to VipStatusEvent on the
 * EventBus. It hides that view once a later check passes. A dismiss listener unregisters the
 * builder whenever the dialog closes.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import app.home.sellatec.VipGate;

import app.ui.base.BaseDialog;

import event.VipStatusEvent;

import app.sellatec.chart2.ShowMoreContentAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowMoreDialog {

    public static void show(Context context, List<CZShowMoreDataEntity> datas) {
        ShowMoreBuilder builder = new ShowMoreBuilder(context, datas);
        builder.show();
    }

    public static final class ShowMoreBuilder extends BaseDialog.Builder<ShowMoreBuilder> {

        public RecyclerView recyclerView;
        public CZVipCanUseView vipView;
        public ShowMoreContentAdapter adapter;
        public List<CZShowMoreDataEntity> items;

        public ShowMoreBuilder(Context context, List<CZShowMoreDataEntity> datas) {
            super(context);

            setContentView(R.layout.cz_show_more_dialog);
            setAnimStyle(R.style.PickerStyle);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            this.items = datas;
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new ShowMoreContentAdapter(context, datas, true);
            recyclerView.setAdapter(adapter);
            vipView = (CZVipCanUseView) findViewById(R.id.vipView);
            // Registration happens only in this branch, so only non-VIP sessions listen for status
            // changes.
            if (!VipGate.checkVipOrOpen(this.context, false)) {
                vipView.setVisibility(View.VISIBLE);
                EventBus.getDefault().register(this);
            }
            // Unregisters on every dismiss, including when the builder never registered.
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    EventBus.getDefault().unregister(ShowMoreBuilder.this);
                }
            });
        }

        /**
         * Delivered on the main thread; it re-runs the same VipGate check instead of trusting the
         * event's contents, and it only ever hides the VIP view.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(VipStatusEvent event) {
            if (event == null) {
                return;
            }
            if (VipGate.checkVipOrOpen(context, false)) {
                vipView.setVisibility(View.GONE);
            }
        }
    }
}
