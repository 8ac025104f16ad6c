/*
 * Builds a RemoteViews for the widget layout from a computed chart: the header texts, the four
 * pillars, the nine palace cells and the detail line, then attaches the two PendingIntents the
 * caller supplies. render reads juData.baZi and juData.gongDatas without null checks, so both must
 * be present. The helpers turn each missing name into an empty string, so a partly filled chart
 * still renders.
 */
package widget;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

import java.util.Date;

import app.sellatec.chart.SellaTecDateUtil;

/**
 * Fills the home-screen widget (layout widget_qi_men) with a chart: the moment, dun and ju, the
 * four pillars, the nine palaces and the 值符/值使/旬首 line. A tap on the board opens the app at
 * that moment; the refresh button pins the chart to now.
 */
public class WidgetRenderer {
    /** cell_0..8 in reading order; CZJiuGong.jiuGongIndexUIList gives the palace of each. */
    public static final int[] CELL_IDS = {R.id.cell_0, R.id.cell_1, R.id.cell_2, R.id.cell_3, R.id.cell_4,
            R.id.cell_5, R.id.cell_6, R.id.cell_7, R.id.cell_8};

    public static RemoteViews render(Context context, CZJuShiConifgEntity config, Date date, CZJuDataEntity juData,
                                     PendingIntent openApp, PendingIntent refresh) {
        // A new RemoteViews is built on every call; the class keeps no state between calls.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_qi_men);
        views.setTextViewText(R.id.widget_date, SellaTecDateUtil.formatDateTime(date));
        // yinYangStr and juStr go through text(), so a missing value formats as an empty string
        // rather than the word "null".
        views.setTextViewText(R.id.widget_mode, context.getString(R.string.widget_ju_format,
                text(juData.yinYangStr), text(juData.juStr)));
        views.setTextViewText(R.id.widget_home_settings, context.getString(R.string.widget_home_settings));

        // baZi is dereferenced directly, so juData must carry its pillars or this line throws.
        CZBaZiEntity baZi = juData.baZi;
        views.setTextViewText(R.id.widget_year, ganZhi(baZi.nianGan, baZi.nianZhi));
        views.setTextViewText(R.id.widget_month, ganZhi(baZi.yueGan, baZi.yueZhi));
        views.setTextViewText(R.id.widget_day, ganZhi(baZi.riGan, baZi.riZhi));
        views.setTextViewText(R.id.widget_hour, ganZhi(baZi.shiGan, baZi.shiZhi));

        for (int i = 0; i < CELL_IDS.length; i++) {
            // Screen cell i maps through jiuGongIndexUIList to a palace, and that palace's value
            // indexes gongDatas. The list is therefore ordered by palace value, not by screen
            // position.
            CZJuStaticDatas.CZJiuGong gong = CZJuStaticDatas.CZJiuGong.jiuGongIndexUIList.get(i);
            views.setTextViewText(CELL_IDS[i], cellText(juData.gongDatas.get(gong.value)));
        }

        // A missing 值符 or 值使 leaves its slot in the format string empty instead of failing.
        views.setTextViewText(R.id.widget_details, context.getString(R.string.widget_details_format,
                juData.zhiFu == null ? "" : juData.zhiFu.name,
                juData.zhiShi == null ? "" : juData.zhiShi.name,
                text(juData.xunStr)));

        // A tap anywhere on the board opens the app; only the refresh button fires the refresh
        // intent.
        views.setOnClickPendingIntent(R.id.widget_board, openApp);
        views.setOnClickPendingIntent(R.id.widget_refresh, refresh);
        return views;
    }

    /** Three lines: 八神; 九星 and 天盘干; 八门 and 地盘干. */
    public static String cellText(CZGongDataEntity gong) {
        if (gong == null) {
            return "";
        }
        String shen = gong.baShen == null ? "" : gong.baShen.name;
        String xing = gong.jiuXing == null ? "" : gong.jiuXing.name;
        String men = gong.baMen == null ? "" : gong.baMen.name;
        String tian = gong.tianPanGan == null ? "" : gong.tianPanGan.name;
        String di = gong.diPanGan == null ? "" : gong.diPanGan.name;
        // Missing parts keep their separators. For example, 螣蛇, 天冲 with 己 and 杜门 with 癸 gives
        // "螣蛇\n天冲 己\n杜门 癸", and a palace with nothing set gives "\n \n ".
        return shen + "\n" + xing + " " + tian + "\n" + men + " " + di;
    }

    public static String ganZhi(CZJuStaticDatas.CZTianGan gan, CZJuStaticDatas.CZDiZhi zhi) {
        // Either half may be null; if both are null the result is an empty string.
        return (gan == null ? "" : gan.name) + (zhi == null ? "" : zhi.name);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
