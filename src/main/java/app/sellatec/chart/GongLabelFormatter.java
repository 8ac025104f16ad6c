package app.sellatec.chart;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import app.text2.AppContextHolder;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJieQiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZWuXing;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.qiju.util.CZWangShuaiUtil;

/**
 * Per-palace label line: a grey number code and 卦名, an arrow, the palace's own
 * 卦名 coloured by its 五行, another arrow, then a grey 卦名, the palace's
 * 旺衰 word and 内/外. 中宫 has no label.
 */
public class GongLabelFormatter {

    /** Build the label for one palace; null for 中宫. */
    public static SpannableString buildGongLabel(
            CZGongDataEntity g,
            CZBaZiEntity baZi,
            CZJuDataEntity juData,
            CZJuShiConifgEntity config
    ) {
        CZWuXing riWuXing;
        // The 刻家 pan measures 旺衰 against 日支; every other type uses 月支.
        if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
            riWuXing = baZi.riZhi.getWuXing();
        } else {
            riWuXing = baZi.yueZhi.getWuXing();
        }
        CZJieQiEntity jie = juData.jieQiCur;
        String wangs;
        // The 八节 word is used only when enabled and a current 节气 exists. A null phase (e.g. index
        // outside 0..23) falls back to the 五行 旺衰 word.
        if (config.gongUseBaJieWangShuai && jie != null) {
            String phase = SellaTecLookup.phaseWord(g.gongType.value, jie.jieQiIndex);
            wangs = phase != null
                    ? phase
                    : CZWangShuaiUtil.getWuXingWangShuai(g.gongType.wuXing, riWuXing);
        } else {
            wangs = CZWangShuaiUtil.getWuXingWangShuai(g.gongType.wuXing, riWuXing);
        }

        String cardinal;        // the palace's own 卦名, coloured by 五行
        String guaXiang;        // 卦名 after the number code
        String gongLeft;        // leftmost grey number code
        String gongRight;       // 卦名 after the second arrow
        // The initial value is always overwritten, because 中宫 returns before the builder runs.
        String gongBottom = "内";
        // 坎, 震, 巽 and 艮 read 内 in 阳遁 and 外 in 阴遁; 坤, 乾, 兑 and 离 are the reverse.
        if (g.gongType == CZJiuGong.JIU_GONG_KAN) {
            gongBottom = juData.isYang ? "内" : "外";
            cardinal = "坎";
            guaXiang = "坤";
            gongLeft = "1616";
            gongRight = "兑";
        } else if (g.gongType == CZJiuGong.JIU_GONG_KUN) {
            gongBottom = juData.isYang ? "外" : "内";
            cardinal = "坤";
            guaXiang = "巽";
            gongLeft = "285`10";
            gongRight = "坎";
        } else if (g.gongType == CZJiuGong.JIU_GONG_ZHEN) {
            gongBottom = juData.isYang ? "内" : "外";
            cardinal = "震";
            guaXiang = "离";
            gongLeft = "3438";
            gongRight = "艮";
        } else if (g.gongType == CZJiuGong.JIU_GONG_XUN) {
            gongBottom = juData.isYang ? "内" : "外";
            cardinal = "巽";
            guaXiang = "兑";
            gongLeft = "4538";
            gongRight = "坤";
        } else if (g.gongType == CZJiuGong.JIU_GONG_QIAN) {
            gongBottom = juData.isYang ? "外" : "内";
            cardinal = "乾";
            guaXiang = "艮";
            gongLeft = "6149";
            gongRight = "离";
        } else if (g.gongType == CZJiuGong.JIU_GONG_DUI) {
            gongBottom = juData.isYang ? "外" : "内";
            cardinal = "兑";
            guaXiang = "坎";
            gongLeft = "7249";
            gongRight = "巽";
        } else if (g.gongType == CZJiuGong.JIU_GONG_GEN) {
            gongBottom = juData.isYang ? "内" : "外";
            cardinal = "艮";
            guaXiang = "震";
            gongLeft = "875`10";
            gongRight = "乾";
        } else if (g.gongType == CZJiuGong.JIU_GONG_LI) {
            gongBottom = juData.isYang ? "外" : "内";
            cardinal = "离";
            guaXiang = "乾";
            gongLeft = "9327";
            gongRight = "震";
        } else {
            // 中宫 and anything else get no label.
            return null;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // Number code in grey, then the 卦名.
        SpannableString a = new SpannableString(gongLeft + " " + guaXiang);
        // Only the number code is greyed. The 卦名 after the space keeps the default colour. A flags
        // value of 0 is passed to setSpan.
        a.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                0, gongLeft.length(), 0);
        sb.append(a);

        SpannableString own = new SpannableString("→");          // grey arrow at size 0.8
        own.setSpan(new RelativeSizeSpan(0.8F), 0, 1, 0);
        own.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 1, 0);
        sb.append(own);

        // The palace's own 卦名 takes its 五行 colour.
        SpannableString center = new SpannableString(cardinal);
        // This is the only span whose colour depends on config.
        center.setSpan(
                new ForegroundColorSpan(wuXingColor(g, config)),
                0,
                cardinal.length(),
                0
        );
        sb.append(center);

        SpannableString a2 = new SpannableString("→");          // grey arrow at size 0.8
        a2.setSpan(new RelativeSizeSpan(0.8F), 0, 1, 0);
        a2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 1, 0);
        sb.append(a2);

        // Trailing 卦名, 旺衰 word and 内/外, all grey.
        SpannableString head = new SpannableString(gongRight + " " + wangs + " " + gongBottom);
        head.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, head.length(), 0);
        sb.append(head);

        return new SpannableString(sb);
    }

    /** The palace's 五行 colour when enabled in the config, otherwise dark grey. */
    public static int wuXingColor(CZGongDataEntity g, CZJuShiConifgEntity config) {
        // Every reference is null-checked, so a missing config or 五行 yields the dark grey instead
        // of failing.
        if (config != null && config.isWuXingColorShow()
                && g != null && g.gongType != null && g.gongType.wuXing != null) {
            // wuXing.color is used as a colour resource id resolved through the app context.
            return AppContextHolder.getInstance().getAppContext().getColor(
                    g.gongType.wuXing.color);
        }
        return Color.parseColor("#525252");
    }
}
