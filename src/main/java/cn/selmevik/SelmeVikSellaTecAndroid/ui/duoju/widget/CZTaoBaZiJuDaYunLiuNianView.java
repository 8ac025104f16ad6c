/*
 * Shows 大运 and 流年 as two 10-column grids, each a LiuNianAdapter over a list this view owns, and
 * keeps one title in step with the taps. Tapping a 大运 writes its 干支 into the title and forwards
 * the tap to the listener set through setOnClickDaYunItemInterface. Tapping a 流年 combines the
 * currently selected 大运 with the tapped year. List changes from the setters reach the grids only
 * after refreshDaYun or refreshLiuNian is called.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.AppHelper;
import app.home.sellatec.VipGate;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.CZVipCanUseView;

import java.util.ArrayList;
import java.util.List;

import adapter.LiuNianAdapter;

public class CZTaoBaZiJuDaYunLiuNianView extends RelativeLayout {

    public RecyclerView rvDaYun, rvLiuNian;
    public TextView titleView;
    public CZVipCanUseView vipView;

    public LiuNianAdapter daYunAdapter, liuNianAdapter;
    public List<LiuNianEntity> daYunList           = new ArrayList<>();
    public List<LiuNianEntity> liuNianList    = new ArrayList<>();

    public CZTaoBaZiJuDaYunLiuNianView(Context context) {
        this(context, null);
    }

    public CZTaoBaZiJuDaYunLiuNianView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZTaoBaZiJuDaYunLiuNianView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.cz_view_taobazi_dayun_liunian, this);

        titleView = findViewById(R.id.tv_dayun_liuyun_title);
        rvDaYun = findViewById(R.id.rv_dayun);
        rvLiuNian = findViewById(R.id.rv_liunian);
        vipView = findViewById(R.id.viv_store_tip_dayun);

        rvDaYun.setLayoutManager(new GridLayoutManager(getContext(), 10));
        daYunAdapter = new LiuNianAdapter(getContext(), daYunList, true);
        rvDaYun.setAdapter(daYunAdapter);
        rvLiuNian.setLayoutManager(new GridLayoutManager(getContext(), 10));
        liuNianAdapter = new LiuNianAdapter(getContext(), liuNianList, false);
        rvLiuNian.setAdapter(liuNianAdapter);

        // The fromUser flag is ignored, so the title changes and the listener fires the same way
        // for every selection this adapter reports.
        daYunAdapter.setItemListener((data, position, fromUser) -> {

            titleView.setText(getContext().getString(R.string.str_dayun) + "（" + data.gan.name + data.zhi.name + "大运）");
            if(daYunClickListener != null) daYunClickListener.onDaYunItemSelected(data, position);

        });

        liuNianAdapter.setItemListener((data, position, fromUser) -> {

            // Depends on a 大运 being selected in daYunAdapter, which setArrDayuns sets up for any
            // non-empty list. With 甲子 selected and 乙丑 tapped, the title becomes the str_dayun text
            // followed by （甲子大运 乙丑年）.
            LiuNianEntity daYunData = daYunAdapter.getSelected();

            String str = getContext().getString(R.string.str_dayun) + "（" +daYunData.gan.name+
                    daYunData.zhi.name+"大运 ";

            titleView.setText(str + data.gan.name + data.zhi.name + "年）");
        });

        // App-store builds drop the title's compound drawables and return before the VIP check, so
        // the tip is not shown there.
        if (AppHelper.isAppStore(getContext())) {
            titleView.setCompoundDrawablesRelative(null, null, null, null);
            return;
        }

        if (!VipGate.checkVipOrOpen(getContext(), false)) {
            vipView.setVisibility(View.VISIBLE);
        }
    }

    public void hideVipView() {
        vipView.setVisibility(GONE);
    }

    public void refreshDaYun() {
        daYunAdapter.notifyDataSetChanged();
    }

    public void refreshLiuNian() {
        liuNianAdapter.notifyDataSetChanged();
    }

    // ===== Setters =====
    public void setArrDayuns(List<LiuNianEntity> daYuns) {
        // Null or empty input leaves the list cleared and returns before the selection and title
        // are touched. Otherwise the first entry is selected and the title is reset to the 运前大运
        // label.
        daYunList.clear();
        if (daYuns == null || daYuns.isEmpty()) return;
        daYunList.addAll(daYuns);

        LiuNianEntity daYun = daYuns.get(0);
        daYunAdapter.setSelected(daYun);
        titleView.setText(getContext().getString(R.string.str_dayun) +  "（运前大运）");
    }

    public void setArrLiuNians(List<LiuNianEntity> liuNians) {
        liuNianList.clear();
        if (liuNians == null) return;
        liuNianList.addAll(liuNians);
    }

    /**
     * Null until set; without it, 大运 taps still update the title but are not forwarded.
     */
    public DaYunItemListener daYunClickListener;
    public void setOnClickDaYunItemInterface(DaYunItemListener i) {
        this.daYunClickListener = i;
    }

    public interface DaYunItemListener {
        public void onDaYunItemSelected(LiuNianEntity data, int position);
    }

}
