package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDiZhiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZChuanRen12ShenJiang;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJianChu;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZYueJiang;

import java.util.ArrayList;

/**
 * Builds the 12 地支 palaces of a chart: 地盘地支, 建除, 月将/人盘地支 and
 * 十二天将, stored on the chart as its gongDiZhiDatas.
 */
public class GongDiZhiLayout {

    /** Wrap a possibly-out-of-range 地支 index into [0, 11]. */
    public static int wrapDiZhi(int v) {
        // Wraps by one period only, so it is correct for inputs in -12..23. Both loops below stay
        // in 0..22.
        if (v < 0) return v + 12;
        if (v >= 12) return v - 12;
        return v;
    }

    /**
     * Populate {@code juData.gongDiZhiDatas}.
     *
     * @param juData  CZJuDataEntity whose {@code yueJiang} must be set.
     * @param baZi    Bazi chart (shiZhi/shiGan/riGan/keZhi).
     * @param config  User config — {@code isKeJia()} selects 刻支/时干 instead
     *                of 时支/日干.
     */
    public static void fillGongDiZhi(CZJuDataEntity juData,
                                     CZBaZiEntity baZi,
                                     CZJuShiConifgEntity config) {
        ArrayList<CZGongDiZhiEntity> list = new ArrayList<>();
        int yzPosi = juData.yueJiang.value;
        boolean isKeJia = config.isKeJia();
        // The start branch depends on isKeJia, but the 昼/夜贵 test below always uses 时支.
        int riGanZhi = isKeJia ? baZi.keZhi.value : baZi.shiZhi.value;

        // One entry per 地支, in CZDiZhi order.
        for (int i = 0; i < 12; i++) {
            CZGongDiZhiEntity entity = new CZGongDiZhiEntity();
            // Position i in the list is the palace whose 地盘地支 is CZDiZhi.values()[i]. The later
            // lookups index by this position.
            entity.diPanDiZhi = CZDiZhi.values()[i];
            list.add(entity);
        }

        int shiZhiValue = baZi.shiZhi.value;
        int jianChu = 0;

        // From 时支 (刻支 for 刻家): 建除 in order, 月将/人盘地支 stepping by one.
        for (int i = riGanZhi; i < riGanZhi + 12; ++i) {
            int posi = wrapDiZhi(i);
            CZGongDiZhiEntity entity = list.get(posi);
            // 建除 starts at value 0 on the start branch and counts up as the palaces advance. 月将
            // and 人盘地支 advance in step, wrapping after 11.
            entity.jianChu = CZJianChu.fromValue(jianChu++);
            entity.yueJiang = CZYueJiang.fromValue(yzPosi);
            entity.renPanDiZhi = CZDiZhi.getTypeByValue(yzPosi);
            yzPosi++;
            yzPosi = wrapDiZhi(yzPosi);
        }

        // 昼贵 when 时支 lies in 卯..申, otherwise 夜贵.
        boolean isDiugui = shiZhiValue >= CZDiZhi.DI_ZHI_MAO.value
                && shiZhiValue <= CZDiZhi.DI_ZHI_SHEN.value;
        // Under 刻家 the 贵人 is looked up from 时干, otherwise from 日干.
        CZTianGan diuguiGan = isKeJia ? baZi.shiGan : baZi.riGan;
        CZDiZhi diuguiZhi = isDiugui
                ? CZJuStaticDatas.ZHOU_GUIREN_MAP.get(diuguiGan)
                : CZJuStaticDatas.YE_GUIREN_MAP.get(diuguiGan);

        // Palace whose 人盘地支 is the 贵人 branch; 0 if none.
        int indexDiugui = 0;
        for (int i = 0; i < 12; ++i) {
            if (diuguiZhi == list.get(i).renPanDiZhi) {
                indexDiugui = i;
                break;
            }
        }

        // 贵人 on 亥 or 子..辰 runs forward, otherwise backward.
        boolean isAsc = indexDiugui == CZDiZhi.DI_ZHI_HAI.value
                || (indexDiugui >= CZDiZhi.DI_ZHI_ZI.value
                    && indexDiugui <= CZDiZhi.DI_ZHI_CHEN.value);

        int ridx = indexDiugui;
        int shenJiangIdx = 0;
        // The loop counter only counts 12 steps. ridx moves ±1 around the ring, so each palace
        // gets exactly one of the first 12 天将 values.
        for (int i = indexDiugui; i < indexDiugui + 12; ++i) {
            int posi = wrapDiZhi(ridx);
            CZGongDiZhiEntity entity = list.get(posi);
            entity.shenJiang = CZChuanRen12ShenJiang.values()[shenJiangIdx++];
            ridx = isAsc ? posi + 1 : posi - 1;
            ridx = wrapDiZhi(ridx);
        }

        juData.setGongDiZhiDatas(list);
    }
}
