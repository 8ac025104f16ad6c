/*
 * Places tianPanGan stems on the nine palaces of a CZJuDataEntity and flags which ones match the
 * chart's stems. layoutTianPan chooses by qiPanType: ZHUANPAN uses a fixed star-to-palace table,
 * KUONANG flies stems through jiuGanFeiBu when enabled, and the rest copy each star's palace
 * diPanGan. Each path reads jiuXing, diPanGan and baZi, writes into the same palace objects, then
 * refreshes tianPanIsRiGan, tianPanIsShiGan and juData's shiGanTianPanInGongIndex. gongDatas is
 * indexed 0 to 8, so it needs nine entries.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

import java.util.List;

/**
 * 天盘干布局：转盘按九星取原宫地盘干，扩囊可按九干飞布，其余按九星取地盘干。
 */
public class TianPanGanLayout {

    /**
     * With kuoNangTianPanGanZiFei off, this is assignTianPanRelations. With it on, the zhiFu stem
     * is put where that star sits, then the other eight palaces are walked, wrapping from 9 to 1
     * when yang or from 1 to 9 when yin. Meanwhile the stem index always advances through
     * jiuGanFeiBu and wraps from 8 to 0; gongNo 5 is not skipped.
     */
    public static void layoutKuoNangTianPanGan(CZJuDataEntity juData, CZJuShiConifgEntity cfg) {
        if (!cfg.kuoNangTianPanGanZiFei) {
            assignTianPanRelations(juData, cfg);
            return;
        }
        List<CZJuStaticDatas.CZTianGan> jiuGanFB = CZJuStaticDatas.CZTianGan.jiuGanFeiBu;

        CZJuStaticDatas.CZJiuXing zhiFuEnum = juData.getZhiFu();
        // The stem is read from the palace whose index equals the star's value, not from where the
        // star now sits.
        CZJuStaticDatas.CZTianGan diPanGan = juData.getGongDatas().get(zhiFuEnum.getValue()).getDiPanGan();

        // gongNo is one-based. If no palace holds the star, both stay 0, so the walk starts at
        // palace 1 (yang) or 9 (yin) and one palace is left unwritten. A stem absent from
        // jiuGanFeiBu gives -1, which the first step turns into 0.
        int gongNo = 0;
        int ganIndex = 0;
        for (int i = 0; i < 9; i++) {
            if (juData.getGongDatas().get(i).getJiuXing() == zhiFuEnum) {
                juData.getGongDatas().get(i).setTianPanGan(diPanGan);
                gongNo = juData.getGongDatas().get(i).getGongType().value + 1;
                ganIndex = jiuGanFB.indexOf(diPanGan);
                break;
            }
        }

        // From gongNo 3 and ganIndex 7: palace 4 gets 8, palace 5 wraps to 0, palaces 6 to 9 get 1
        // to 4, palace 1 gets 5 and palace 2 gets 6.
        if (juData.isYang()) {
            for (int i = 0; i < 8; i++) {
                gongNo++;
                ganIndex++;
                if (gongNo > 9) {
                    gongNo = 1;
                }
                if (ganIndex > 8) {
                    ganIndex = 0;
                }
                juData.getGongDatas().get(gongNo - 1).setTianPanGan(jiuGanFB.get(ganIndex));
            }
        } else {
            // Palaces go down while stems still go up. From gongNo 3 and ganIndex 7: palace 2 gets
            // 8, palace 1 gets 0, then palace 9 down to palace 4 get 1 to 6.
            for (int i = 0; i < 8; i++) {
                gongNo--;
                ganIndex++;
                if (gongNo < 1) {
                    gongNo = 9;
                }
                if (ganIndex > 8) {
                    ganIndex = 0;
                }
                juData.getGongDatas().get(gongNo - 1).setTianPanGan(jiuGanFB.get(ganIndex));
            }
        }

        for (int i = 0; i < 9; i++) {
            CZGongDataEntity gongData = juData.getGongDatas().get(i);
            // In KeJia mode the flags shift by one pillar: tianPanIsShiGan tests the ke stem and
            // tianPanIsRiGan the hour stem; otherwise they test the day and hour stems. A match on
            // the matching DunIndex value also counts.
            if (SellaTecPalaceUtils.isKeJiaPan(cfg.qiJuType)) {
                gongData.setTianPanIsShiGan(gongData.getTianPanGan() == juData.baZi.getKeGan()
                        || gongData.getTianPanGan() == juData.baZi.getKeGanDunIndex());
                gongData.setTianPanIsRiGan(gongData.getTianPanGan() == juData.baZi.getShiGan()
                        || gongData.getTianPanGan() == juData.baZi.getShiGanDunIndex());
            } else {
                gongData.setTianPanIsRiGan(gongData.getTianPanGan() == juData.baZi.getRiGan()
                        || gongData.getTianPanGan() == juData.baZi.getRiGanDunIndex());
                gongData.setTianPanIsShiGan(gongData.getTianPanGan() == juData.baZi.getShiGan()
                        || gongData.getTianPanGan() == juData.baZi.getShiGanDunIndex());
            }
            // tianPanJiGan isn't set by this method, so the palace's earlier value is used. The
            // last matching palace sets the index; with no match, the old index stays.
            if (gongData.getTianPanGan() == juData.baZi.getShiGan() || gongData.getTianPanJiGan() == juData.baZi.getShiGan()) {
                juData.setShiGanTianPanInGongIndex(gongData.getGongType().value);
            }
        }
    }

    /**
     * Each palace, index 4 included, takes the diPanGan of the palace indexed by its star's value;
     * for example, a star of value 7 gets the diPanGan of gongDatas entry 7. tianPanJiGan is
     * neither set nor cleared, and every palace needs a jiuXing.
     */
    public static void assignTianPanRelations(CZJuDataEntity juData, CZJuShiConifgEntity cfg) {
        for (int i = 0; i < 9; i++) {
            CZGongDataEntity gongData = juData.getGongDatas().get(i);
            gongData.setTianPanGan(juData.getGongDatas().get(gongData.getJiuXing().getValue()).getDiPanGan());

            if (SellaTecPalaceUtils.isKeJiaPan(cfg.qiJuType)) {
                gongData.setTianPanIsShiGan(gongData.getTianPanGan() == juData.baZi.getKeGan()
                        || gongData.getTianPanGan() == juData.baZi.getKeGanDunIndex());
                gongData.setTianPanIsRiGan(gongData.getTianPanGan() == juData.baZi.getShiGan()
                        || gongData.getTianPanGan() == juData.baZi.getShiGanDunIndex());
            } else {
                gongData.setTianPanIsRiGan(gongData.getTianPanGan() == juData.baZi.getRiGan()
                        || gongData.getTianPanGan() == juData.baZi.getRiGanDunIndex());
                gongData.setTianPanIsShiGan(gongData.getTianPanGan() == juData.baZi.getShiGan()
                        || gongData.getTianPanGan() == juData.baZi.getShiGanDunIndex());
            }
            if (gongData.getTianPanGan() == juData.baZi.getShiGan() || gongData.getTianPanJiGan() == juData.baZi.getShiGan()) {
                juData.setShiGanTianPanInGongIndex(gongData.getGongType().value);
            }
        }
    }

    /** 按起盘方式布天盘干 */
    public static void layoutTianPan(CZJuDataEntity juData, CZJuShiConifgEntity cfg) {
        // Any other qiPanType, null included, uses the plain star copy.
        if (cfg.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
            layoutZhuanPan(juData, cfg);
        } else if (cfg.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG) {
            layoutKuoNangTianPanGan(juData, cfg);
        } else {
            assignTianPanRelations(juData, cfg);
        }
    }

    /**
     * Source index per star: TIANPENG 0, TIANRUI 1, TIANCHONG 2, TIANFU 3, TIANXIN 5, TIANZHU 6,
     * TIANREN 7, TIANYING 8. Any other star leaves tianPanGan as it was, but the flags are still
     * recomputed.
     */
    public static void layoutZhuanPan(CZJuDataEntity juData, CZJuShiConifgEntity cfg) {
        for (int i = 0; i < 9; i++) {
            // 从零开始，第五宫不动
            if (i != 4) {
                CZGongDataEntity gongData = juData.getGongDatas().get(i);
                if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANPENG) {
                    gongData.setTianPanGan(juData.getGongDatas().get(0).getDiPanGan());
                } else if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANREN) {
                    gongData.setTianPanGan(juData.getGongDatas().get(7).getDiPanGan());
                    // tianPanJiGan is copied only for TIANREN or TIANRUI. Under YANG8YIN2 it goes
                    // with TIANREN in yang charts and with TIANRUI in yin charts. Under
                    // JIGONG2GONG it always goes with TIANRUI, and under any other jiGongType with
                    // TIANRUI in yin charts only.
                    if (juData.isYang() && cfg.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) {
                        gongData.setTianPanJiGan(juData.getGongDatas().get(7).getDiPanJiGan());
                        // Same one-pillar shift as the main flags: the ri flag tests the hour stem
                        // and the shi flag the ke stem.
                        if (SellaTecPalaceUtils.isKeJiaPan(cfg.qiJuType)) {
                            gongData.setTianPanJiGanIsRiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getShiGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getShiGanDunIndex());
                            gongData.setTianPanJiGanIsShiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getKeGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getKeGanDunIndex());
                        } else {
                            gongData.setTianPanJiGanIsRiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getRiGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getRiGanDunIndex());
                            gongData.setTianPanJiGanIsShiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getShiGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getShiGanDunIndex());
                        }
                    }
                } else if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANCHONG) {
                    gongData.setTianPanGan(juData.getGongDatas().get(2).getDiPanGan());
                } else if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANFU) {
                    gongData.setTianPanGan(juData.getGongDatas().get(3).getDiPanGan());
                } else if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANYING) {
                    gongData.setTianPanGan(juData.getGongDatas().get(8).getDiPanGan());
                } else if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANRUI) {
                    gongData.setTianPanGan(juData.getGongDatas().get(1).getDiPanGan());
                    if (!juData.isYang() || cfg.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.JIGONG2GONG) {
                        gongData.setTianPanJiGan(juData.getGongDatas().get(1).getDiPanJiGan());
                        if (SellaTecPalaceUtils.isKeJiaPan(cfg.qiJuType)) {
                            gongData.setTianPanJiGanIsRiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getShiGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getShiGanDunIndex());
                            gongData.setTianPanJiGanIsShiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getKeGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getKeGanDunIndex());
                        } else {
                            gongData.setTianPanJiGanIsRiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getRiGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getRiGanDunIndex());
                            gongData.setTianPanJiGanIsShiGan(
                                    gongData.getTianPanJiGan() == juData.baZi.getShiGan()
                                            || gongData.getTianPanJiGan() == juData.baZi.getShiGanDunIndex());
                        }
                    }
                } else if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANXIN) {
                    gongData.setTianPanGan(juData.getGongDatas().get(5).getDiPanGan());
                } else if (gongData.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANZHU) {
                    gongData.setTianPanGan(juData.getGongDatas().get(6).getDiPanGan());
                }

                // These flags are refreshed for every index except 4.
                if (SellaTecPalaceUtils.isKeJiaPan(cfg.qiJuType)) {
                    gongData.setTianPanIsShiGan(gongData.getTianPanGan() == juData.baZi.getKeGan()
                            || gongData.getTianPanGan() == juData.baZi.getKeGanDunIndex());
                    gongData.setTianPanIsRiGan(gongData.getTianPanGan() == juData.baZi.getShiGan()
                            || gongData.getTianPanGan() == juData.baZi.getShiGanDunIndex());
                } else {
                    gongData.setTianPanIsRiGan(gongData.getTianPanGan() == juData.baZi.getRiGan()
                            || gongData.getTianPanGan() == juData.baZi.getRiGanDunIndex());
                    gongData.setTianPanIsShiGan(gongData.getTianPanGan() == juData.baZi.getShiGan()
                            || gongData.getTianPanGan() == juData.baZi.getShiGanDunIndex());
                }
                // Palaces not holding TIANREN or TIANRUI keep any earlier tianPanJiGan, which
                // still counts here; the last matching palace wins.
                if (gongData.getTianPanGan() == juData.baZi.getShiGan() || gongData.getTianPanJiGan() == juData.baZi.getShiGan()) {
                    juData.setShiGanTianPanInGongIndex(gongData.gongType.value);
                }
            }
        }
    }
}
