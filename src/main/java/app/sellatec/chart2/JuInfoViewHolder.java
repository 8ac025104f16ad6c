/*
 * Fills one chart header card from a CZJuDataEntity with a heading line, previous, current and
 * next solar-term lines, and a detail line. Names go through ChineseTextTranslator.translate and
 * date strings through translateSpecialChars, both using the item view's context.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ChineseTextTranslator;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;

public class JuInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText, prevJieQiText, curJieQiText, nextJieQiText, detailText;

    public JuInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.tvHeader);
        prevJieQiText = itemView.findViewById(R.id.tvPrevJieQi);
        curJieQiText = itemView.findViewById(R.id.tvCurJieQi);
        nextJieQiText = itemView.findViewById(R.id.tvNextJieQi);
        detailText = itemView.findViewById(R.id.tvDetail);
    }

    public void bind(CZJuDataEntity juDataEntity) {
        // A null entity leaves the texts from the previous bind on a reused view.
        if (juDataEntity == null) return;

        Context context = itemView.getContext();
        // The heading joins the translated term name, the san-yuan name and the xun head; the 旬首
        // label is not passed through the translator.
        headerText.setText(ChineseTextTranslator.translate(context, juDataEntity.useJieQiName) + juDataEntity.getJuSanYuan().name
            + " 旬首:" + juDataEntity.xunStr + juDataEntity.xunLiuYi.name);
        // Each term line has its own format string resource, taking the translated name and the
        // date as its two arguments.
        prevJieQiText.setText(context.getString(R.string.prev_jie_qi_f, ChineseTextTranslator.translate(context, juDataEntity.jieQiPre.jieQiName), ChineseTextTranslator.translateSpecialChars(context, juDataEntity.jieQiPre.dateStr)));
        curJieQiText.setText(context.getString(R.string.cur_jie_qi_f, ChineseTextTranslator.translate(context, juDataEntity.jieQiCur.jieQiName), ChineseTextTranslator.translateSpecialChars(context, juDataEntity.jieQiCur.dateStr)));
        nextJieQiText.setText(context.getString(R.string.next_jie_qi_f, ChineseTextTranslator.translate(context, juDataEntity.jieQiNext.jieQiName), ChineseTextTranslator.translateSpecialChars(context, juDataEntity.jieQiNext.dateStr)));
        // The in_zhong_gong string goes before the zhiShi palace name only when
        // isZhiShiIsZhongGongSuoJi is true; the literal labels 值符, 落 and 值使 are not translated.
        detailText.setText("值符:" + ChineseTextTranslator.translate(context, juDataEntity.zhiFu.getName()) + "落" + ChineseTextTranslator.translate(context, juDataEntity.zhiFuGongAt.getGongHouTianNameStr()) + " 值使:" + ChineseTextTranslator.translate(context, juDataEntity.zhiShi.getName()) + "落" + (juDataEntity.isZhiShiIsZhongGongSuoJi() ? context.getString(R.string.in_zhong_gong) : "") + ChineseTextTranslator.translate(context, juDataEntity.zhiShiGongAt.getGongHouTianNameStr()));
    }
}
