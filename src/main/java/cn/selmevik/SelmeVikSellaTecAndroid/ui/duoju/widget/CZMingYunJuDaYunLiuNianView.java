/*
 * Shows two tappable grids of LiuNianEntity items, 大运 in 11 columns and 流年 in 9, plus a 断法 button
 * and a VIP tip. Each grid is a DaYunAdapter over a list that this view owns. Callers fill the
 * lists through the setters and must then call refreshDaYun or refreshLiuNian, because the setters
 * change the backing lists without notifying the adapters.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget;

import app.channel.AppHelper;
import app.home.sellatec.VipGate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import java.util.ArrayList;
import java.util.List;

import adapter.DaYunAdapter;

/**
 * 大运/流年 grids with a 断法 button and a VIP tip for users without access.
 */
public class CZMingYunJuDaYunLiuNianView extends RelativeLayout {

    public RecyclerView rvDaYun, rvLiuNian;
    public TextView tvDaYunTitle, tvNeGua;
    public CZVipCanUseView vipView;

    public DaYunAdapter daYunAdapter, liuNianAdapter;
    /**
     * Backing list handed to daYunAdapter. The setters clear and refill this same instance rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    public List<LiuNianEntity> lstDatas           = new ArrayList<>();
    public List<LiuNianEntity> lstLiuNianDatas    = new ArrayList<>();

    public CZMingYunJuDaYunLiuNianView(Context context) {
        this(context, null);
    }

    public CZMingYunJuDaYunLiuNianView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZMingYunJuDaYunLiuNianView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.cz_view_dayun_liunian, this);

        tvDaYunTitle = findViewById(R.id.tv_dayun_liuyun_title);
        tvNeGua = findViewById(R.id.tv_ne_gua);
        rvDaYun = findViewById(R.id.rv_dayun);
        rvLiuNian = findViewById(R.id.rv_liunian);
        vipView = findViewById(R.id.viv_store_tip_dayun);

        rvDaYun.setLayoutManager(new GridLayoutManager(getContext(), 11));
        daYunAdapter = new DaYunAdapter(getContext(), lstDatas);
        rvDaYun.setAdapter(daYunAdapter);
        rvLiuNian.setLayoutManager(new GridLayoutManager(getContext(), 9));
        liuNianAdapter = new DaYunAdapter(getContext(), lstLiuNianDatas);
        rvLiuNian.setAdapter(liuNianAdapter);

        // In app-store builds the title's compound drawables are removed and the constructor
        // returns early, so the VIP tip is never made visible there.
        if (AppHelper.isAppStore(getContext())) {
            tvDaYunTitle.setCompoundDrawablesRelative(null, null, null, null);
            return;
        }

        // The tip keeps the visibility the layout gives it and is only switched to visible here,
        // when the VIP check returns false; hideVipView hides it again.
        if (!VipGate.checkVipOrOpen(getContext(), false)) {
            vipView.setVisibility(View.VISIBLE);
        }
    }

    public void hideVipView() {
        vipView.setVisibility(GONE);
    }

    public void showDuanFaButton() {
        tvNeGua.setVisibility(VISIBLE);
    }

    public void refreshDaYun() {
        daYunAdapter.notifyDataSetChanged();
    }

    public void refreshLiuNian() {
        liuNianAdapter.notifyDataSetChanged();
    }

    // ===== Setters =====
    public void setArrDayuns(List<LiuNianEntity> daYuns) {
        // The list is cleared before the null/empty check. Passing null or an empty list therefore
        // leaves the grid empty after the next refresh, while the adapter's selection is left as
        // it was.
        lstDatas.clear();
        if (daYuns == null || daYuns.isEmpty()) return;
        lstDatas.addAll(daYuns);
        // Select the first 大运 by default.
        daYunAdapter.setSelected(daYuns.get(0));
    }

    public void setArrLiuNians(List<LiuNianEntity> liuNians) {
        lstLiuNianDatas.clear();
        if (liuNians != null) lstLiuNianDatas.addAll(liuNians);
    }

    public void setDuanFaOnClickListener(OnClickListener onClickListener) {
        tvNeGua.setOnClickListener(onClickListener);
    }

    public void setOnClickDaYunItemInterface(DaYunAdapter.DaYunAdapterListener i) {
        daYunAdapter.setItemListener(i);
    }

}
