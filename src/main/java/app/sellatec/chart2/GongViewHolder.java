/*
 * Binds one cell of a nine-palace grid shown in a RecyclerView. The adapter position is mapped
 * through CZJiuGong.jiuGongIndexUIList to a palace key, and that palace's CZGongDataEntity is
 * handed to CZGongDataView together with the whole chart and the display config. Only the centre
 * palace gets the MenXing conversion prompt: either the supplied Runnable or, when none is given,
 * a text line built from the chart's current solar term. Last, four connector views around the
 * cell are shown or hidden per palace, in a pattern that depends on whether outer palaces are
 * shown.
 */
package app.sellatec.chart2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.JieQi;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZGongDataView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZGongTvGraySmallView;

import java.util.Locale;

public class GongViewHolder extends RecyclerView.ViewHolder {
    public CZGongDataView gongView;
    /**
     * Connector views on each side of the cell; bind resets all four to GONE before choosing, so a
     * recycled holder keeps no earlier pattern.
     */
    public View lineTop;
    public View lineLeft;
    public View lineRight;
    public View lineBottom;

    public GongViewHolder(@NonNull View itemView) {
        super(itemView);
        gongView = itemView.findViewById(R.id.gongView);
        lineTop = itemView.findViewById(R.id.lineTop);
        lineLeft = itemView.findViewById(R.id.lineLeft);
        lineRight = itemView.findViewById(R.id.lineRight);
        lineBottom = itemView.findViewById(R.id.lineBottom);
    }

    /**
     * Call only while the holder has an adapter position, since getAdapterPosition() is used as an
     * index into jiuGongIndexUIList and NO_POSITION (-1) is not a valid index.
     */
    public void bind(CZJuDataEntity juDataEntity, CZJuShiConifgEntity juShiConfig, Runnable menXingTaskExecutor) {
        // UI order and storage order differ: the position picks an entry of jiuGongIndexUIList,
        // and that entry's value is the key into gongDatas.
        CZGongDataEntity itemEntity = juDataEntity.gongDatas.get(CZJiuGong.jiuGongIndexUIList.get(getAdapterPosition()).value);

        gongView.bindData(itemEntity, juShiConfig, juDataEntity);

        // 仅中宫设置门星转换提示
        boolean bMenXingConversionPrompt = itemEntity.gongType == CZJiuGong.JIU_GONG_ZHONG;
        // Every palace other than the centre passes null here.
        gongView.setMenXingConversionPrompt(bMenXingConversionPrompt ? menXingTaskExecutor : null);
        // Without an executor, the center shows a text prompt instead. It stays blank when baZi,
        // its lunar or its current solar term (getCurrentJieQi) is missing.
        if (bMenXingConversionPrompt && menXingTaskExecutor == null) {
            JieQi jieQi = null;
            CZBaZiEntity baZiEntity = juDataEntity.baZi;
            Lunar lunar = baZiEntity != null ? baZiEntity.lunar : null;
            if (lunar != null) {
                jieQi = lunar.getCurrentJieQi();
            }
            CZGongTvGraySmallView conversionPromptView = gongView.conversionPromptView;
            if (jieQi != null) {
                Solar solar = jieQi.getSolar();
                // Example: a term whose solar moment is 9:05 gives hour and minute as "09:05";
                // Locale.ROOT keeps the digits ASCII whatever the device locale is.
                conversionPromptView.setText(String.format(Locale.ROOT, "今日%s %02d:%02d分", jieQi.getName(), solar.getHour(), solar.getMinute()));
                conversionPromptView.setVisibility(View.VISIBLE);
            } else {
                // In this branch only the text is cleared; visibility is left as it was.
                conversionPromptView.setText(null);
            }
        }


        // 根据是否显示外宫及宫位设置四周连线的可见性
        boolean outGongShow = juShiConfig.isOutGongShow();
        // All four start hidden, so each case below only needs to turn on the sides it uses.
        lineTop.setVisibility(View.GONE);
        lineLeft.setVisibility(View.GONE);
        lineRight.setVisibility(View.GONE);
        lineBottom.setVisibility(View.GONE);
        // With outer palaces shown: XUN and KUN get all four sides; ZHEN, DUI, GEN and QIAN get
        // left, right and bottom; LI gets top and bottom; ZHONG and KAN get bottom only; any other
        // type gets none.
        if (outGongShow) {
            switch (itemEntity.gongType) {
                case JIU_GONG_XUN:
                case JIU_GONG_KUN:
                    lineTop.setVisibility(View.VISIBLE);
                    lineLeft.setVisibility(View.VISIBLE);
                    lineRight.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                    // Returning skips the shared tail after the if/else.
                    return;
                case JIU_GONG_LI:
                    lineTop.setVisibility(View.VISIBLE);
                    break;
                case JIU_GONG_ZHEN:
                case JIU_GONG_DUI:
                case JIU_GONG_GEN:
                case JIU_GONG_QIAN:
                    lineTop.setVisibility(View.GONE);
                    lineLeft.setVisibility(View.VISIBLE);
                    lineRight.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                    return;
                case JIU_GONG_ZHONG:
                case JIU_GONG_KAN:
                    lineTop.setVisibility(View.GONE);
                    break;
                default:
                    return;
            }
            // Reached only by the cases that break (LI, ZHONG, KAN), which then continue to the
            // shared tail.
            lineLeft.setVisibility(View.GONE);
        } else {
            // Without outer palaces: XUN and ZHEN get right and bottom; LI and ZHONG get bottom
            // only; KUN and DUI get left and bottom; GEN gets right only; QIAN gets left only; KAN
            // and any other type get none.
            switch (itemEntity.gongType) {
                case JIU_GONG_XUN:
                case JIU_GONG_ZHEN:
                    lineTop.setVisibility(View.GONE);
                    lineLeft.setVisibility(View.GONE);
                    lineRight.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                    return;
                case JIU_GONG_LI:
                case JIU_GONG_ZHONG:
                    lineTop.setVisibility(View.GONE);
                    lineLeft.setVisibility(View.GONE);
                    break;
                case JIU_GONG_KUN:
                case JIU_GONG_DUI:
                    lineTop.setVisibility(View.GONE);
                    lineLeft.setVisibility(View.VISIBLE);
                    break;
                case JIU_GONG_GEN:
                    lineTop.setVisibility(View.GONE);
                    lineLeft.setVisibility(View.GONE);
                    lineRight.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.GONE);
                    return;
                case JIU_GONG_KAN:
                    lineTop.setVisibility(View.GONE);
                    lineLeft.setVisibility(View.GONE);
                    lineRight.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);
                    return;
                case JIU_GONG_QIAN:
                    lineTop.setVisibility(View.GONE);
                    lineLeft.setVisibility(View.VISIBLE);
                    lineRight.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
        // Shared tail for every case that ended with break: right is hidden and bottom is shown.
        // Example: KUN with outer palaces off sets left visible, breaks, and ends with left and
        // bottom visible.
        lineRight.setVisibility(View.GONE);
        lineBottom.setVisibility(View.VISIBLE);
    }
}
