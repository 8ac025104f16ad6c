package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.luopan;

import android.content.Context;
import android.text.TextUtils;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZShowAllGongJieXiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.DetailDialogHelper;

import app.dialog.ShowMoreDialog;
import app.sellatec.BaShenInfoFactory;
import app.sellatec.DoorInfoFactory;
import app.sellatec.SellaTecPatterns;
import app.sellatec.SellatecNotes;
import app.sellatec.StarDetailFactory;
import app.sellatec.TianGanInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for taps on the 罗盘 palaces: the palace and item detail dialogs, and
 * regrouping detail text into category sections.
 */
public final class LuoPanHelper {

    /**
     * Category names in display order, used to group the sections of a detail body.
     */
    public static final List<String> CATEGORY_NAMES = Arrays.asList(
            "静物", "地理", "坟墓", "家宅", "方位", "色彩", "姓氏", "天时", "时序", "数目", "数字");

    /** A section header at the start of a line: optional leading space/tab/{@code 　}, then 1–12 Chinese characters followed by {@code ：}/{@code :}. */
    public static final Pattern SECTION_PATTERN =
            Pattern.compile("(?m)^[ \t\u3000]*([\u4e00-\u9fff]{1,12})[\uff1a:]");

    /**
     * Regroups the sections of a detail body by their leading category term, in the
     * order of {@link #CATEGORY_NAMES}; unrecognised sections go last. Anything
     * before the first section is kept above.
     */
    public static String reflowSections(String body) {
        // Without any section header the body is returned unchanged.
        Matcher m = SECTION_PATTERN.matcher(body);
        if (!m.find()) return body;

        // The text before the first header is kept as is, including its trailing line break, and
        // the regrouped sections follow it directly.
        StringBuilder intro = new StringBuilder(body.substring(0, m.start()));
        List<List<String>> buckets = new ArrayList<>();
        // There is one bucket per category plus a final one at index CATEGORY_NAMES.size() for
        // unrecognised headers. Each bucket keeps its sections in their original order.
        for (int i = 0; i <= CATEGORY_NAMES.size(); i++) buckets.add(new ArrayList<>());

        // A section runs from its header's line start up to the next header's line start. Any
        // Chinese term followed by a colon at a line start opens a section, even when it is not a
        // category.
        int sectionStart = m.start();
        int bucket = CATEGORY_NAMES.indexOf(m.group(1));
        while (m.find()) {
            if (bucket < 0) bucket = CATEGORY_NAMES.size(); // unrecognised → “other”
            // The -1 drops the line break before the next header, and the join below puts one
            // back. For example, "前言\n地理：A\n静物：B\n其他：C" becomes "前言\n静物：B\n地理：A\n其他：C".
            buckets.get(bucket).add(body.substring(sectionStart, m.start() - 1));
            sectionStart = m.start();
            // The bucket is looked up only after the previous section has been stored, so each
            // section goes to its own header's bucket.
            bucket = CATEGORY_NAMES.indexOf(m.group(1)); // group(1) valid after a find()
        }
        if (bucket < 0) bucket = CATEGORY_NAMES.size();
        // The last section runs to the end of the body.
        buckets.get(bucket).add(body.substring(sectionStart));

        List<String> all = new ArrayList<>();
        for (List<String> b : buckets) all.addAll(b);
        return intro.append(TextUtils.join("\n", all)).toString();
    }

    /** Adds {@code entity} with its content run through {@link #reflowSections}, unless it or its content is empty. */
    public static void addSectionIfPresent(List<CZShowMoreDataEntity> datas, CZShowMoreDataEntity entity) {
        // A null entity, null content or empty content adds nothing. Otherwise a new entity is
        // added and the given one is left unmodified.
        if (entity != null && entity.content != null && !entity.content.isEmpty())
            datas.add(new CZShowMoreDataEntity(entity.title, reflowSections(entity.content)));
    }

    // ===== Per-palace detail dialog =====

    /**
     * Opens the full analysis page for one palace.
     */
    public static void showGongDetail(Context context, CZGongDataEntity gong,
            CZJuShiConifgEntity juConfig, CZJuDataEntity juData, boolean isRi, CZJuStaticDatas.CZJiuGong jiuGong) {
        CZShowAllGongJieXiActivity.start(context, gong.getGongHouTianNameStr(),
                SellaTecPatterns.collectEntries(gong, juConfig.jiGongType, juData.baZi, juData, isRi));
    }

    /**
     * Handles a tap on a palace item: the palace itself opens the palace dialog,
     * the other items show their own details in a dialog.
     */
    public static void onPalaceItemClick(Context context, CZJuDataEntity juData,
            CZJuShiConifgEntity juConfig, int gongIndex, CZSellaTecLuoPanView.Item item) {
        // gongIndex must be a valid index into gongDatas.
        CZGongDataEntity gong = juData.gongDatas.get(gongIndex);
        if (item == CZSellaTecLuoPanView.Item.PALACE) {
            boolean isRi = juConfig.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI;
            // The dialog's callback value is passed on as the jiuGong argument of showGongDetail.
            DetailDialogHelper.show(context,
                    gong.getGongHouTianNameStr(), gong.getGongType(),
                    SellaTecPatterns.buildDetailListWithType(gong, juConfig.jiGongType, juData.baZi, juData, isRi),
                    SellaTecPatterns.buildDetailList(gong, juData.baZi, juData, isRi),
                    s -> showGongDetail(context, gong, juConfig, juData, isRi, s));
            // The palace item never reaches the switch below.
            return;
        }
        List<CZShowMoreDataEntity> datas = new ArrayList<>();
        switch (item) {
            case HEAVEN:        addSectionIfPresent(datas, TianGanInfo.getTianGanInfo(gong.tianPanGan));   break;
            case HEAVEN_GUEST:  addSectionIfPresent(datas, TianGanInfo.getTianGanInfo(gong.tianPanJiGan)); break;
            case EARTH:         addSectionIfPresent(datas, TianGanInfo.getTianGanInfo(gong.diPanGan));     break;
            case EARTH_GUEST:   addSectionIfPresent(datas, TianGanInfo.getTianGanInfo(gong.diPanJiGan));   break;
            // The hidden stem shows two entries: yinGan and its 寄干. Either one may be skipped if
            // its content is empty.
            case DARK:
                addSectionIfPresent(datas, TianGanInfo.getTianGanInfo(gong.yinGan));
                addSectionIfPresent(datas, TianGanInfo.getTianGanInfo(gong.yinGanJiGan));
                break;
            case STAR:    addSectionIfPresent(datas, StarDetailFactory.getStarDetail(gong.jiuXing));  break;
            case DOOR:    addSectionIfPresent(datas, DoorInfoFactory.buildDoorInfo(gong.baMen));      break;
            case GOD:     addSectionIfPresent(datas, BaShenInfoFactory.describeShen(gong.baShen));    break;
            // 空亡 and 马星 show fixed notes that do not depend on the palace.
            case VOID:    addSectionIfPresent(datas, SellatecNotes.kongWangDetail());        break;
            case HORSE:   addSectionIfPresent(datas, SellatecNotes.maXingDetail());          break;
            default:      break;
        }
        // No dialog opens when no entry had content, including for unlisted items.
        if (!datas.isEmpty()) ShowMoreDialog.show(context, datas);
    }
}
