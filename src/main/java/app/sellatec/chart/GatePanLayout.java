/*
 * Finds the palace where the duty gate (值使) starts by stepping away from the tianyi palace, one
 * palace per earthly branch between the xun head's branch and the target branch. It then writes
 * gates into the chart's palace list, flags the palace holding the duty gate and records that
 * palace's type on the chart. layoutPan picks the rotating or the flying routine from the config's
 * board type. The flying routine can also fill a second 扩囊 set of gates, starting from the duty
 * gate's opposite and walking the other way. Every routine changes the given chart in place and
 * reads its 八字, yin/yang flag, tianyi palace, xun data and duty gate.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZBaMen;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;

import java.util.List;

/** Places the chart's gates (八门) into the palaces — 飞盘 (flying) or 转盘 (rotating). */
public class GatePanLayout {

    /** The gate opposite to {@code menXing}; anything else maps to ZHONG. */
    public static CZJuStaticDatas.CZBaMen reverseGate(CZJuStaticDatas.CZBaMen menXing) {
        // Switching on a null enum throws NullPointerException. The eight outer gates pair off
        // (XIU↔JING_LI, SHENG↔SI, SHANG↔JING_DUI, DU↔KAI), so applying this twice gives back any
        // of them, while ZHONG and every other value map to ZHONG.
        switch (menXing) {
            case XIU:
                return CZBaMen.JING_LI;
            case SHENG:
                return CZBaMen.SI;
            case SHANG:
                return CZBaMen.JING_DUI;
            case DU:
                return CZBaMen.KAI;
            case JING_LI:
                return CZBaMen.XIU;
            case SI:
                return CZBaMen.SHENG;
            case JING_DUI:
                return CZBaMen.SHANG;
            case KAI:
                return CZBaMen.DU;
            default:
                return CZBaMen.ZHONG;
        }
    }

    /**
     * In 8-gate mode (feiPanUseZhongMen false) gates come from feiPanPanBaMen taken mod 8 and
     * palace 5 is forced to ZHONG; in 9-gate mode they come from feiPanPanJiuMen taken mod 9 and
     * the centre keeps a real gate.
     */
    public static void layoutFlyingPan(CZJuDataEntity data, CZJuShiConifgEntity config) {
        List<CZBaMen> baMenArr;
        if (!config.feiPanUseZhongMen) {
            baMenArr = CZJuStaticDatas.CZBaMen.feiPanPanBaMen;
        } else {
            baMenArr = CZJuStaticDatas.CZBaMen.feiPanPanJiuMen;
        }
        // getTianyiPalace is zero-based; adding 1 gives the palace numbers 1-9 used below, and
        // get(palace - 1) turns them back into list indexes. For example, tianyi 3 gives palace 4;
        // with the target three branches after the xun head, a yang chart steps to 5, 6, 7 and a
        // yin chart to 3, 2, 1.
        int palace = data.getTianyiPalace() + 1;
        CZBaMen zhiShi = data.zhiShi;
        CZDiZhi targetZhi = SellaTecPalaceUtils.isKeJiaPan(config.qiJuType) ? data.baZi.getKeZhi() : data.baZi.getShiZhi();
        CZDiZhi xunZhi = (CZDiZhi) data.getXunTanDiArr().get(1);
        int zhiValue = xunZhi.value;
        /* Move one palace per branch from the xun head's branch up to the target branch. */
        while (targetZhi != xunZhi) {
            if (data.isYang()) {
                palace++;
                if (palace > 9) {
                    palace = 1;
                }
            } else {
                palace--;
                if (palace < 1) {
                    palace = 9;
                }
            }
            // Branch values wrap from 11 to 0, so the walk can pass the end of the branch cycle
            // before it meets targetZhi.
            zhiValue++;
            if (zhiValue > 11) {
                zhiValue = 0;
            }
            xunZhi = CZDiZhi.getTypeByValue(zhiValue);
        }
        // In 8-gate mode the duty gate cannot start in the centre, so it goes to palace 8 only for
        // a yang chart under YANG8YIN2 and to 2 in every other case, including every yin chart.
        if (!config.feiPanUseZhongMen && palace == 5) {
            if (data.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) {
                palace = 8;
            } else {
                palace = 2;
            }
        }
        // i stays 0 here and is reused later as the 扩囊 palace cursor, and count limits the loop to
        // nine placements. gateIndex advances on every step, including the step that writes ZHONG
        // into palace 5, so the list entry for that step is dropped.
        int i = 0;
        int count = i;
        for (int gateIndex = baMenArr.indexOf(zhiShi); count < 9; gateIndex++) {
            CZBaMen czBaMen;
            if (!config.feiPanUseZhongMen) {
                czBaMen = (CZBaMen) baMenArr.get(gateIndex % 8);
            } else {
                czBaMen = (CZBaMen) baMenArr.get(gateIndex % 9);
            }
            CZGongDataEntity czGongDataEntity = (CZGongDataEntity) data.getGongDatas().get(palace - 1);
            if (!config.feiPanUseZhongMen) {
                if (palace == 5) {
                    czBaMen = CZBaMen.ZHONG;
                }
                czGongDataEntity.setBaMen(czBaMen);
                czGongDataEntity.isZhiShi = czGongDataEntity.getBaMen() == data.getZhiShi();
                if (czGongDataEntity.isZhiShi()) {
                    data.setZhiShiGongAt(czGongDataEntity.gongType);
                }
            } else {
                czGongDataEntity.setBaMen(czBaMen);
                czGongDataEntity.setZhiShi(czGongDataEntity.getBaMen() == data.zhiShi);
                if (czGongDataEntity.isZhiShi()) {
                    data.setZhiShiGongAt(czGongDataEntity.getGongType());
                }
            }
            // The second argument is 0 for KUONANG and 1 for every other board type; the stepping
            // direction follows isYang.
            int next = !config.feiPanUseZhongMen
                    ? SellaTecPalaceUtils.nextPalace(palace, config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG ? 0 : 1, data.isYang())
                    : SellaTecPalaceUtils.nextPalaceWithZhongMen(palace, config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG ? 0 : 1, data.isYang());
            count++;
            palace = next;
        }
        // This pass writes only baMenKuoNang and kuoNangZhiShi, so the gates and duty flags set
        // above stay as they are.
        if (config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG) {
            CZBaMen czBaMenReverseMenXing = reverseGate(data.getZhiShi());
            // The start palace is the reverse gate's value plus 1, which treats a gate's value as
            // a zero-based palace index.
            int kuoNangPalace = czBaMenReverseMenXing.getValue() + 1;
            CZDiZhi czDiZhi = SellaTecPalaceUtils.isKeJiaPan(config.qiJuType) ? data.baZi.getKeZhi() : data.baZi.getShiZhi();
            CZDiZhi czDiZhi2 = (CZDiZhi) data.getXunTanDiArr().get(1);
            int kuoNangZhiValue = czDiZhi2.value;
            while (czDiZhi != czDiZhi2) {
                // The walk is mirrored: yin charts step forward and yang charts step backward, the
                // opposite of the first walk.
                if (!data.isYang()) {
                    kuoNangPalace++;
                    if (kuoNangPalace > 9) {
                        kuoNangPalace = 1;
                    }
                } else {
                    kuoNangPalace--;
                    if (kuoNangPalace < 1) {
                        kuoNangPalace = 9;
                    }
                }
                kuoNangZhiValue++;
                if (kuoNangZhiValue > 11) {
                    kuoNangZhiValue = 0;
                }
                czDiZhi2 = CZDiZhi.getTypeByValue(kuoNangZhiValue);
            }
            int kuoNangIndex = baMenArr.indexOf(czBaMenReverseMenXing);
            // The same centre rule as above applies: in 8-gate mode palace 5 goes to 8 or 2, while
            // in 9-gate mode the palace found is used as it is.
            if (!config.feiPanUseZhongMen) {
                if (kuoNangPalace != 5) {
                    i = kuoNangPalace;
                } else if (data.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) {
                    i = 8;
                } else {
                    i = 2;
                }
            } else {
                i = kuoNangPalace;
            }
            if (!config.feiPanUseZhongMen) {
                int i2 = 0;
                int gateIndex = kuoNangIndex;
                while (i2 < 9) {
                    CZBaMen baMen = (CZBaMen) baMenArr.get(gateIndex % 8);
                    gateIndex++;
                    CZGongDataEntity czGongDataEntity2 = (CZGongDataEntity) data.getGongDatas().get(i - 1);
                    if (i == 5) {
                        baMen = CZBaMen.ZHONG;
                    }
                    czGongDataEntity2.setBaMenKuoNang(baMen);
                    czGongDataEntity2.setKuoNangZhiShi(czGongDataEntity2.getBaMenKuoNang() == czBaMenReverseMenXing);
                    i2++;
                    // Inside this block qiPanType is always KUONANG, so the second argument is
                    // always 0, and passing !isYang reverses the direction of the main layout.
                    i = SellaTecPalaceUtils.nextPalace(i, config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG ? 0 : 1, !data.isYang());
                }
            } else {
                int gateIndex = kuoNangIndex;
                for (int i2 = 0; i2 < 9; i2++) {
                    CZBaMen baMen2 = (CZBaMen) baMenArr.get(gateIndex % 9);
                    gateIndex++;
                    CZGongDataEntity czGongDataEntity3 = (CZGongDataEntity) data.getGongDatas().get(i - 1);
                    czGongDataEntity3.setBaMenKuoNang(baMen2);
                    czGongDataEntity3.setKuoNangZhiShi(czGongDataEntity3.getBaMenKuoNang() == czBaMenReverseMenXing);
                    i = SellaTecPalaceUtils.nextPalaceWithZhongMen(i, config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG ? 0 : 1, !data.isYang());
                }
            }
        }
    }

    public static void layoutPan(CZJuDataEntity data, CZJuShiConifgEntity config) {
        // Only ZHUANPAN takes the rotating layout; every other board type, KUONANG included, goes
        // to the flying layout.
        if (config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
            layoutZhuanPan(data, config);
        } else {
            layoutFlyingPan(data, config);
        }
    }

    /**
     * Uses the same branch walk as the flying layout, but places eight gates from zhuanPanBaMen,
     * never writes ZHONG, and moves between palaces with getHorseJiGong, which takes jiGongType
     * into account.
     */
    public static void layoutZhuanPan(CZJuDataEntity data, CZJuShiConifgEntity config) {
        int palace = data.getTianyiPalace() + 1;
        CZBaMen zhiShi = data.getZhiShi();
        CZDiZhi targetZhi = SellaTecPalaceUtils.isKeJiaPan(config.qiJuType) ? data.baZi.getKeZhi() : data.baZi.getShiZhi();
        CZDiZhi xunZhi = (CZDiZhi) data.getXunTanDiArr().get(1);
        int zhiValue = xunZhi.value;
        while (targetZhi != xunZhi) {
            if (data.isYang()) {
                palace++;
                if (palace > 9) {
                    palace = 1;
                }
            } else {
                palace--;
                if (palace < 1) {
                    palace = 9;
                }
            }
            zhiValue++;
            if (zhiValue > 11) {
                zhiValue = 0;
            }
            xunZhi = CZDiZhi.getTypeByValue(zhiValue);
        }
        List<CZBaMen> baMenArr = CZJuStaticDatas.CZBaMen.zhuanPanBaMen;
        int gateIndex = baMenArr.indexOf(zhiShi);
        // The flag is written on every call, true when the walk ends in the centre and false
        // otherwise, so a reused chart never keeps a stale value; a centre start then moves to 8
        // or 2 by the same rule as the flying layout.
        if (palace == 5) {
            data.setZhiShiIsZhongGongSuoJi(true);
            if (data.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) {
                palace = 8;
            } else {
                palace = 2;
            }
        } else {
            data.setZhiShiIsZhongGongSuoJi(false);
        }
        // gateIndex runs from the duty gate's index through seven more, taken mod 8, so each of
        // the eight gates is placed once, with the duty gate in the start palace.
        for (int i = 0; i < 8; i++) {
            CZBaMen czBaMen = baMenArr.get(gateIndex % 8);
            gateIndex++;
            CZGongDataEntity czGongDataEntity = (CZGongDataEntity) data.getGongDatas().get(palace - 1);
            czGongDataEntity.setBaMen(czBaMen);
            czGongDataEntity.setZhiShi(czGongDataEntity.getBaMen() == zhiShi);
            if (czGongDataEntity.isZhiShi()) {
                data.setZhiShiGongAt(czGongDataEntity.getGongType());
            }
            palace = SellaTecPalaceUtils.getHorseJiGong(palace, 1, data.isYang(), config.jiGongType);
        }
    }
}
