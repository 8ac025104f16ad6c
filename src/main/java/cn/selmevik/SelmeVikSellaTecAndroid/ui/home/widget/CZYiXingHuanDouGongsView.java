/*
 * A LinearLayout that shows a nine-palace chart with its palace contents shifted around the ring.
 * The constructors inflate the layout and look up the child views, then bindData stores the
 * inputs, derives the shift amount from the position, builds a rotated copy of the data with
 * rotateGongData and passes it to showView. The stored juData is never changed, because each
 * rotation works on a copy.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

import app.sellatec.chart.PalaceRingShift;

import java.util.ArrayList;
import java.util.List;

/**
 * 以星換斗：顯示按宮位順轉後的九宮數據。
 */
public class CZYiXingHuanDouGongsView extends LinearLayout {

    public CZJuDataEntity juData;
    public CZJuShiConifgEntity config;
    public int position;
    public View tagLayout;
    public View hintView;
    public TextView tagText;
    public CZJuShiGongDatasShowView showView;

    public CZYiXingHuanDouGongsView(Context context) {
        this(context, null);
    }

    public CZYiXingHuanDouGongsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * All the constructors end here, so every instance has its child views looked up before
     * bindData is called.
     */
    public CZYiXingHuanDouGongsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Returns null when juData is null or its copy fails. Returns the copy unchanged when it has
     * no palaces. Otherwise each slot except the centre takes a copy of the palace found at
     * shiftPalace(index, rotationDegree).
     */
    public CZJuDataEntity rotateGongData(int rotationDegree) {
        if (juData == null) return null;
        CZJuDataEntity bean = juData.copy();
        if (bean == null) return null;

        List<CZGongDataEntity> sourceGongDatas = bean.gongDatas;
        List<CZGongDataEntity> gongDatas = new ArrayList<>();
        if (sourceGongDatas == null || sourceGongDatas.isEmpty()) {
            return bean;
        }

        for (int index = 0; index < sourceGongDatas.size(); index++) {
            CZGongDataEntity sourceGong = sourceGongDatas.get(index);
            // 中宮（索引 4）保持不動
            if (index == 4) {
                gongDatas.add(sourceGong);
                continue;
            }
            int targetIndex = PalaceRingShift.shiftPalace(index, rotationDegree);
            // A target index outside the list keeps the original entry in this slot, and no copy
            // is made.
            if (targetIndex < 0 || targetIndex >= sourceGongDatas.size()) {
                gongDatas.add(sourceGong);
                continue;
            }
            CZGongDataEntity copy = sourceGongDatas.get(targetIndex).copy();
            if (copy == null) {
                gongDatas.add(sourceGong);
                continue;
            }
            // The Kong Wang and Ma Xing flags, the palace type, baShenDiPan and gongGuaShuNeiWai
            // belong to the slot, not to the content, so they are taken from the source palace
            // rather than the moved one.
            copy.isKongWang = sourceGong.isKongWang;
            copy.isKongWangRi = sourceGong.isKongWangRi;
            copy.isKongWangShi = sourceGong.isKongWangShi;
            copy.isMaXing = sourceGong.isMaXing;
            copy.isMaXingRi = sourceGong.isMaXingRi;
            copy.isMaXingShi = sourceGong.isMaXingShi;
            copy.gongType = sourceGong.gongType;
            copy.baShenDiPan = sourceGong.baShenDiPan;
            if (sourceGong.gongGuaShuNeiWai != null) {
                copy.gongGuaShuNeiWai = new SpannableString(sourceGong.gongGuaShuNeiWai);
            }
            gongDatas.add(copy);
        }

        bean.gongDatas = gongDatas;
        return bean;
    }

    /**
     * findViewById returns null for an id that is not in the layout, which is why showView and
     * tagText are null-checked before use.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.czview_czyixinghuandou_gongs, this);
        tagLayout = findViewById(R.id.tagLayout);
        tagText = findViewById(R.id.tagText);
        hintView = findViewById(R.id.hintView);
        showView = findViewById(R.id.showView);
    }

    public void bindData(CZJuDataEntity data, CZJuShiConifgEntity config, int position) {
        this.juData = data;
        this.config = config;
        this.position = position;
        // The position is shifted by one, so position 0 rotates by 1 and the tag reads "顺转1宫".
        int rotationDegree = position + 1;
        CZJuDataEntity newData = rotateGongData(rotationDegree);

        // If the rotated data or the config is null, showView keeps its previous content, but the
        // tag text is still updated.
        if (showView != null && newData != null && config != null) {
            showView.setData(newData, config);
        }

        setTagText("顺转" + rotationDegree + "宫");
    }

    public void setTagText(String text) {
        if (tagText != null) tagText.setText(text);
    }
}
