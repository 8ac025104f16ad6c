/*
 * Shows one saved case as a chart panel in fl_bg, with its entries in a RecyclerView stacked below
 * the chart or, on wide landscape screens, beside it. The panel class is picked from the case's
 * ifMingYunJu code. The list height can be changed by dragging iv_drag_move; it is clamped, held
 * in contentHeight and saved to preferences on release, and loadContentHeight restores it at
 * start. Each layout pass of the parent calls updateLayout to reapply the column rules. Editable
 * instances get a menu for delete and edit. EventBus is registered in onViewsReady and
 * unregistered in onDestroy, and its events refresh the VIP banner, swap the shown case, or close
 * the screen after a delete.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZTaoBaZiJuShiView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSaveJuShiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import app.channel.AppHelper;
import app.home.sellatec.JuShiPanelView;
import app.home.sellatec.VipGate;
import app.sellatec.chart.SellaTecDateUtil;
import app.text2.DensityUtils;
import app.ui.ActionSheet;
import app.ui.MessageDialogs;
import app.ui.adapter.DuanYuAdapter;
import sellatec.pairs.AnLiPair;
import storage.PrefsUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import menu.MenuClickListener;
import event.VipStatusEvent;
import response.HttpResponse;
import callback.JsonCallback;
import http.HttpClient;
import http.ServerConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZAnLiDetailsActivity extends BaseActivity {
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.recycler_view_duanyu)
    RecyclerView recyclerViewDuanYu;
    @BindView(R.id.iv_drag_move)
    ImageView iv_drag_move;
    @BindView(R.id.vip_can_use_view)
    CZVipCanUseView vipCanUseView;

    public DuanYuAdapter adapter;
    public CZAnLiEntity entity;
    public CZJuShiPanel widget;
    /**
     * Read from the "canEdit" extra in onViewsReady; only when true does the title bar get a menu
     * icon and the action sheet.
     */
    public boolean canEdit = false;

    /**
     * Raw screen Y and list height captured on ACTION_DOWN, so each ACTION_MOVE measures from the
     * start of the gesture rather than adding up small steps.
     */
    public float dragStartY;
    public float dragStartHeight;
    /**
     * Current list height in pixels; 0 until loadContentHeight or a drag sets it.
     */
    public float contentHeight;
    /**
     * Mode last applied by updateLayout, kept so layout rules are rebuilt only when the mode or
     * the column width changes.
     */
    public boolean landscape;

    public final String contentHeightKey = "kAnLiContentHeight";

    /**
     * Opens a read-only built-in case: sets builtInCase to true and leaves canEdit unset, so no
     * menu is shown.
     */
    public static void start(Context context, CZAnLiEntity entity) {
        Intent intent = new Intent(context, CZAnLiDetailsActivity.class);
        intent.putExtra("anli", entity);
        intent.putExtra("builtInCase", true);
        context.startActivity(intent);
    }

    /**
     * Opens a case with the given edit flag; builtInCase is absent, so the adapter receives false.
     */
    public static void startEditable(Context context, CZAnLiEntity entity, boolean editFlag) {
        Intent intent = new Intent(context, CZAnLiDetailsActivity.class);
        intent.putExtra("anli", entity);
        intent.putExtra("canEdit", editFlag);
        context.startActivity(intent);
    }

    /**
     * Ignores the new and old bounds; only the parent and the screen-size flag matter to
     * updateLayout.
     */
    private void onLayoutChange(RelativeLayout layout, boolean isPad, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updateLayout(layout, isPad);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cz_an_li_details;
    }

    @Override
    public void initData() {
        entity = (CZAnLiEntity) getIntent().getSerializableExtra("anli");
        // Without a case there is nothing to show, so the screen closes at once.
        if (entity == null) {
            finish();
            return;
        }

        // A null code is replaced before the int unboxing below, which would otherwise throw a
        // NullPointerException; an unknown code falls through to the generic panel.
        if (entity.getIfMingYunJu() == null) {
            entity.setIfMingYunJu(CZSaveJuShiActivity.genderUnknownCode);
        }

        // The male code selects JuShiPanelView, the female code CZTaoBaZiJuShiView, and any other
        // code CZJuShiPanel; all draw into fl_bg with the same config key.
        int index = entity.getIfMingYunJu();
        if (index == CZSaveJuShiActivity.genderMaleCode) {
            widget = new JuShiPanelView(this, fl_bg, "AnLiDetails_JUCONFIG", entity, getSupportFragmentManager());
        } else if (index == CZSaveJuShiActivity.genderFemaleCode){
            widget = new CZTaoBaZiJuShiView(this, fl_bg, "AnLiDetails_JUCONFIG", entity, getSupportFragmentManager());
        } else {
            widget = new CZJuShiPanel(this, fl_bg, "AnLiDetails_JUCONFIG", entity, getSupportFragmentManager());
        }

        widget.refreshJu(true);
        adapter.setEntry(entity);
    }

    public final int calcMaxContentHeight(final RelativeLayout layout) {
        // 70% of the space between the title bar's bottom and the parent's bottom padding, never
        // negative; for example, height 2000, padding 0 and title bottom 200 give 0.7 × 1800 =
        // 1260.
        return Math.max(0, (int) (0.7f * (layout.getHeight() - layout.getPaddingBottom() - titleBar.getBottom())));
    }

    public final void openEditJuShi() {
        // Hands the panel's config, the selected date in lunar text form and as a Date, the case
        // and its code to the edit screen.
        CZSaveJuShiActivity.startForEdit(this, widget.getJuShiConfig(), SellaTecDateUtil.formatDateWithLunar(widget.getSelectedDate()), entity, widget.getSelectedDate(), entity.getIfMingYunJu(), true);
    }

    public final void showActionSheet() {
        final ActionSheet sheet = ActionSheet.create(this);
        sheet.setItems(new String[]{getString(R.string.dialog_delete_question), getString(R.string.title_activity_edit_anli)});
        sheet.show();
        sheet.setOnItemClickListener(new ActionSheet.ItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                // Position 0 asks to delete and position 1 opens the edit screen; the sheet is
                // dismissed after any tap.
                switch (position) {
                    case 0:
                        confirmDeleteDialog();
                        break;

                    case 1:
                        openEditJuShi();
                        break;

                    default:
                        break;
                }

                sheet.dismiss();
            }
        });
    }

    public final void confirmDeleteDialog() {
        // Only a confirm starts the delete request; cancelling does nothing.
        MessageDialogs.show(this, getString(R.string.dialog_delete_favourite), null, new MessageDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteCaseRequest();
            }
        });
    }

    public final void updateLayout(final RelativeLayout layout, final boolean largeScreen) {
        // Usable width excludes horizontal padding; side-by-side mode needs landscape orientation
        // and at least 840dp of it.
        int contentWidth = layout.getWidth() - layout.getPaddingLeft() - layout.getPaddingRight();
        // Chart and list side by side on wide landscape screens
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && contentWidth >= QMUIDisplayHelper.dp2px(this, 840);

        // In side-by-side mode the chart takes 52% of the width, for example 1040 of 2000 px;
        // otherwise it spans the parent.
        int col1Width = landscape ? Math.round(contentWidth * 0.52f) : ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams recyclerViewLayoutParams = (RelativeLayout.LayoutParams) recyclerViewDuanYu.getLayoutParams();

        // In stacked mode on large screens the saved height is capped to the current maximum, so a
        // resize cannot leave the list taller than allowed. The params are set only when the
        // height differs, because setLayoutParams requests a new layout, which would call this
        // method again.
        if (!landscape && largeScreen) {
            int adjusted = Math.min((int) contentHeight, calcMaxContentHeight(layout));

            if (recyclerViewLayoutParams.height != adjusted) {
                recyclerViewLayoutParams.height = adjusted;
                recyclerViewDuanYu.setLayoutParams(recyclerViewLayoutParams);
            }
        }

        RelativeLayout.LayoutParams col1LayoutParams = (RelativeLayout.LayoutParams) fl_bg.getLayoutParams();
        // Compares the field with the local value of the same name; the rules below run only on a
        // switch of mode or of column width.
        if (this.landscape != landscape || col1LayoutParams.width != col1Width) {
            this.landscape = landscape;

            col1LayoutParams.width = col1Width;
            // Side by side: the chart is pinned left and bottom, and the list sits below
            // detail_tag, moved right by the chart width plus 12dp.
            if (landscape) {
                col1LayoutParams.removeRule(RelativeLayout.ABOVE);
                col1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                col1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                recyclerViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.detail_tag);
                recyclerViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                // Stacked: the chart sits above the list and the list spans the width.
                col1LayoutParams.addRule(RelativeLayout.ABOVE, R.id.recycler_view_duanyu);
                col1LayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                col1LayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                recyclerViewLayoutParams.removeRule(RelativeLayout.BELOW);
                recyclerViewLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }

            fl_bg.setLayoutParams(col1LayoutParams);

            recyclerViewLayoutParams.leftMargin = landscape ? col1Width + QMUIDisplayHelper.dp2px(this, 12) : 0;
            // Side by side, the list fills the height; stacked on small screens, it takes the
            // dragged height; stacked on large screens, it keeps the capped height set above.
            if (landscape) {
                recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (!largeScreen) {
                recyclerViewLayoutParams.height = (int) contentHeight;
            }

            recyclerViewDuanYu.setLayoutParams(recyclerViewLayoutParams);

            RelativeLayout.LayoutParams vipCanUseLayoutParams = (RelativeLayout.LayoutParams) vipCanUseView.getLayoutParams();
            // The VIP banner lines up with the list when side by side and gets a 20dp top margin
            // when stacked.
            if (landscape) {
                vipCanUseLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.recycler_view_duanyu);
            } else {
                vipCanUseLayoutParams.removeRule(RelativeLayout.ALIGN_LEFT);
            }

            vipCanUseLayoutParams.topMargin = landscape ? 0 : QMUIDisplayHelper.dp2px(this, 20);
            vipCanUseView.setLayoutParams(vipCanUseLayoutParams);

            // The drag handle is hidden when side by side, since the list height is fixed to the
            // parent there.
            iv_drag_move.setVisibility(landscape ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        EventBus.getDefault().register(this);

        canEdit = getIntent().getBooleanExtra("canEdit", false);
        if (canEdit) {
            titleBar.setMenuIcon(R.drawable.icon_more);
            titleBar.setOnClickMenuListener(new MenuClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }

                @Override
                public void onMenuClick() {
                    showActionSheet();
                }
            });
        }

        RelativeLayout.LayoutParams dragLayoutParams = (RelativeLayout.LayoutParams) iv_drag_move.getLayoutParams();
        // Handle height scales with screen width, 40/375 of it, for example 1080 px → 115 px by
        // integer division; the negative top margin of half that height makes it straddle the edge
        // above it.
        dragLayoutParams.height = AppHelper.getDisplayMetrics2(this).widthPixels * 40 / 375;
        dragLayoutParams.setMargins(0, - dragLayoutParams.height / 2, 0, 0);
        iv_drag_move.setLayoutParams(dragLayoutParams);

        // 配置recyclerView
        recyclerViewDuanYu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DuanYuAdapter(this, getIntent().getBooleanExtra("builtInCase", false));
        recyclerViewDuanYu.setAdapter(adapter);
        // Starts from the saved or default height before the first layout pass.
        recyclerViewDuanYu.getLayoutParams().height = (int) loadContentHeight();
        recyclerViewDuanYu.requestLayout();

        // Computed once and captured by both listeners below.
        final boolean largeScreen = AppHelper.isLargeScreen(this);
        final RelativeLayout parent = (RelativeLayout) fl_bg.getParent();
        // Runs on every layout of the parent, including rotation and window resizes, to keep the
        // column rules current.
        parent.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onLayoutChange(parent, largeScreen, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });

        iv_drag_move.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dragStartY = event.getRawY();
                        dragStartHeight = recyclerViewDuanYu.getHeight();
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // Moving the finger up gives a negative offset, so the height grows; for
                        // example, a start of 800 px and a 100 px upward move give 900.
                        float offsetY = event.getRawY() - dragStartY;
                        float height = dragStartHeight - offsetY;

                        int min = DensityUtils.dpToPx(CZAnLiDetailsActivity.this, 120.0F);
                        float endMax = 0;

                        if (largeScreen) {
                            endMax = calcMaxContentHeight(parent);
                        } else {
                            endMax = (int) (AppHelper.getDisplayMetrics2(CZAnLiDetailsActivity.this).heightPixels * 0.7);
                        }

                        // Clamped to at least 120dp and at most the 70% limit: of the parent's
                        // free space on large screens, of the screen height otherwise.
                        contentHeight = Math.min(endMax, Math.max(min, height));
                        recyclerViewDuanYu.getLayoutParams().height = (int) contentHeight;
                        recyclerViewDuanYu.requestLayout();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // The height is saved only when the finger lifts, not on each move.
                        view.performClick();
                        PrefsUtils.getPrefs(CZAnLiDetailsActivity.this).edit()
                                .putFloat(contentHeightKey, contentHeight)
                                .apply();
                        break;
                    }
                }

                // Consumes every event, so the view keeps receiving the rest of the gesture after
                // ACTION_DOWN.
                return true;
            }
        });

        // When the VIP check fails, the banner is shown; it is hidden later by a VipStatusEvent.
        if (!VipGate.checkVipOrOpen(this, false)) {
            // vip过期，需要提示
            vipCanUseView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (widget != null) {
            // Lets the panel drop its own bus registration along with the screen.
            widget.unregisterBus();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipStatusEvent event) {
        if (event != null) {
            if (VipGate.checkVipOrOpen(this, false)) {
                vipCanUseView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AnLiPair pair) {
        if (pair != null) {
            if (pair.enabled) {
                finish();
            } else {
                entity = pair.entity;
                widget.setAnLi(entity);
                adapter.setEntry(entity);
            }
        }
    }

    public final void deleteCaseRequest() {
        // Sends the case id with the user's token and shows a loading dialog until either callback
        // closes it.
        HttpParams params = new HttpParams();
        params.put("caseId", entity.getId());

        final QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.show();

        HttpClient.post(ServerConfig.BASE_URL + "/qmApp//case/deleteCase")
                .headers("token", App.getInstance().getUser().getToken())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<CZEntityWapper<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<String>> response) {
                        dialog.dismiss();
                        if (response != null) {
                            CZEntityWapper<String> wapper = response.body();
                            // On success, the toast, the AnLiPair(entity, true) event and the
                            // finish happen in that order; on failure, the server message is
                            // shown, or a generic error if it has none.
                            if (wapper.isSuccess()) {
                                ToastUtils.showShort(getString(R.string.dialog_success_delete));
                                EventBus.getDefault().post(new AnLiPair(entity, true));
                                finish();
                            } else {
                                String msg = wapper.getMessage() != null ? wapper.getMessage() : getString(R.string.dialog_error_request);
                                ToastUtils.showShort(msg);
                            }
                        } else {
                            ToastUtils.showShort(getString(R.string.dialog_error_request));
                        }
                    }

                    @Override
                    public void onError(CZEntityWapper wapper) {
                        dialog.dismiss();
                        String msg = wapper.getMessage() != null ? wapper.getMessage() : getString(R.string.dialog_error_request);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    public float loadContentHeight() {
        // Preferences are read only while the height is unset (below 1 px); after that the cached
        // value is returned.
        if (contentHeight < 1) {
            int min = DensityUtils.dpToPx(this, 120.0F);
            int max = (int) (AppHelper.getDisplayMetrics2(this).heightPixels * 0.7);
            float value = PrefsUtils.getPrefs(this).getFloat(contentHeightKey, 0);

            // A stored value counts only within [120dp, 70% of screen height]; anything else,
            // including no stored value, falls back to 400dp.
            if (value >= min && value <= max) {
                contentHeight = value;
            } else {
                // default value in dp
                contentHeight = DensityUtils.dpToPx(this, 400.0F);
            }
        }

        return contentHeight;
    }
}
