/*
 * Fills the hidden stem fields of the nine palace entries of a CZJuDataEntity (yinGan, and under
 * some rules yinGanJiGan, yinZhi and two combined name strings) using the rule picked by
 * config.anGanPaiFa. Palaces are numbered 1 to 9 and read from getGongDatas() at number minus one,
 * so the list must hold at least nine entries. Most rules walk the palaces one step per value,
 * upward when ju.isYang() and downward otherwise, wrapping between 9 and 1. The method reads the
 * plate stems, doors, stars, markers and ju.baZi already set on the chart and writes results into
 * those same entities in place.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

public class HiddenGanFiller {
    public static void fillHiddenGan(CZJuDataEntity ju, CZJuShiConifgEntity config) {
        CZJuShiConifgEntity.CZQMAnGanPaiFa pf = config.anGanPaiFa;
        // BAMEN and ZHUANBU are only used on a ZHUANPAN board; for any other board type pf falls
        // back to FEIPANGANZHI, and the branches below test pf, not config.anGanPaiFa.
        if (config.qiPanType != CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN &&
                (pf == CZJuShiConifgEntity.CZQMAnGanPaiFa.BAMEN || pf == CZJuShiConifgEntity.CZQMAnGanPaiFa.ZHUANBU)) {
            pf = CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIPANGANZHI;
        }

        if (pf == CZJuShiConifgEntity.CZQMAnGanPaiFa.BAMEN) {
            // BAMEN: each outer palace takes the earth stem of a source palace fixed by the door
            // it holds; index 4, palace 5, is skipped.
            for (int i = 0; i < 9; i++) {
                if (i == 4) continue;
                CZGongDataEntity current = ju.getGongDatas().get(i);
                CZGongDataEntity source = null;
                CZJuStaticDatas.CZBaMen bm = current.getBaMen();
                // Source index per door: XIU 0, SHENG 7, SHANG 2, DU 3, JING_LI 8, SI 1, JING_DUI
                // 6, KAI 5. A door matching none of these leaves source null, so the palace keeps
                // whatever yinGan it already had.
                if (bm == CZJuStaticDatas.CZBaMen.XIU) source = ju.getGongDatas().get(0);
                else if (bm == CZJuStaticDatas.CZBaMen.SHENG) {
                    source = ju.getGongDatas().get(7);
                    current.setYinGan(source.getDiPanGan());
                    // SHENG also copies index 7's earth second stem, but only in a yang chart with
                    // YANG8YIN2; it continues so the shared assignment at the end of the loop is
                    // not repeated.
                    if (ju.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) {
                        current.setYinGanJiGan(source.getDiPanJiGan());
                    }
                    continue;
                } else if (bm == CZJuStaticDatas.CZBaMen.SHANG) source = ju.getGongDatas().get(2);
                else if (bm == CZJuStaticDatas.CZBaMen.DU) source = ju.getGongDatas().get(3);
                else if (bm == CZJuStaticDatas.CZBaMen.JING_LI) source = ju.getGongDatas().get(8);
                else if (bm == CZJuStaticDatas.CZBaMen.SI) {
                    source = ju.getGongDatas().get(1);
                    current.setYinGan(source.getDiPanGan());
                    // SI copies index 1's earth second stem in a yin chart or with JIGONG2GONG. A
                    // yang chart with another jiGongType gives neither SHENG nor SI a second stem.
                    if (!ju.isYang() || config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.JIGONG2GONG) {
                        current.setYinGanJiGan(source.getDiPanJiGan());
                    }
                    continue;
                } else if (bm == CZJuStaticDatas.CZBaMen.JING_DUI) source = ju.getGongDatas().get(6);
                else if (bm == CZJuStaticDatas.CZBaMen.KAI) source = ju.getGongDatas().get(5);
                
                if (source != null) current.setYinGan(source.getDiPanGan());
            }
        } else if (pf == CZJuShiConifgEntity.CZQMAnGanPaiFa.ZHUANBU) {
            // ZHUANBU first tests index 0. When its heaven and earth stems are equal, its door is
            // XIU and its star TIANPENG, values are laid out from palace 5 in a fixed cycle.
            // Otherwise heaven stems are copied between palaces.
            CZGongDataEntity xiuGong = ju.getGongDatas().get(0);
            if (xiuGong.getTianPanGan() == xiuGong.getDiPanGan() && xiuGong.getBaMen() == CZJuStaticDatas.CZBaMen.XIU && xiuGong.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANPENG) {
                // The start value is the shi stem, or the ke stem when isKeJiaPan(config.qiJuType)
                // is true. A value of 0 is replaced by ju.getXunLiuYi().
                CZJuStaticDatas.CZTianGan gan = ju.baZi.getShiGan();
                int ganVal;
                if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
                    gan = ju.baZi.getKeGan();
                    ganVal = gan.value;
                } else {
                    ganVal = gan.value;
                }
                if (ganVal == 0) {
                    gan = ju.getXunLiuYi();
                    ganVal = gan.value;
                }
                // gong2 is index 4, palace 5. If the start value equals its earth stem, the start
                // is swapped for the earth stem of yinGanGong. yinGanGong is index 7 in a yang
                // YANG8YIN2 chart and index 1 otherwise, and it records the possibly swapped stem
                // as its yinGanJiGan.
                CZGongDataEntity gong2 = ju.getGongDatas().get(4);
                CZGongDataEntity yinGanGong = (ju.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) ? ju.getGongDatas().get(7) : ju.getGongDatas().get(1);
                if (ganVal == gong2.getDiPanGan().value) {
                    gan = yinGanGong.getDiPanGan();
                    ganVal = gan.value;
                }
                yinGanGong.setYinGanJiGan(gan);
                // Nine steps begin at palace 5. Example with ganVal 6 in a yang chart: palaces 5,
                // 6, 7, 8, 9, 1, 2, 3, 4 get values 6, 7, 8, 9, 3, 2, 1, 4, 5.
                int gongIdx = 5;
                int idx = 0;
                int v = ganVal;
                while (idx < 9) {
                    ju.getGongDatas().get(gongIdx - 1).setYinGan(CZJuStaticDatas.CZTianGan.getTypeByValue(v));
                    idx++;
                    if (ju.isYang()) gongIdx++;
                    else gongIdx--;
                    if (gongIdx > 9) gongIdx = 1;
                    if (gongIdx < 1) gongIdx = 9;
                    // Gan order runs 3, 2, 1, then 4 up to 9 and back to 3
                    if (v == 2 || v == 3) v--;
                    else if (v == 1) v = 4;
                    else v++;
                    // Sending 10 back to 3 closes a nine-value cycle. A start value from 1 to 9
                    // therefore gives every palace a different value.
                    if (v > 9) v = 3;
                }
            } else {
                // zsIdx is the last palace flagged isZhiShi. ghIdx is the last palace other than 5
                // whose heaven stem or heaven second stem equals the ke stem (isKeJiaPan) or the
                // shi stem. The scan does not break, and both default to 1 when nothing matches.
                int zsIdx = 1;
                int ghIdx = 1;
                for (int j = 1; j < 10; j++) {
                    CZGongDataEntity g = ju.getGongDatas().get(j - 1);
                    if (g.isZhiShi()) zsIdx = j;
                    if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
                        if (j != 5 && (g.getTianPanGan() == ju.baZi.getKeGan() || g.getTianPanJiGan() == ju.baZi.getKeGan())) ghIdx = j;
                    } else {
                        if (j != 5 && (g.getTianPanGan() == ju.baZi.getShiGan() || g.getTianPanJiGan() == ju.baZi.getShiGan())) ghIdx = j;
                    }
                }
                int ljZsIdx = zsIdx;
                int ljGhIdx = ghIdx;
                // Eight steps. The palace at ljZsIdx takes the heaven stem of the palace at
                // ljGhIdx. Both indices then advance through getHorseJiGong with the same step,
                // flag and jiGongType.
                for (int day = 0; day < 8; day++) {
                    CZGongDataEntity lj = ju.getGongDatas().get(ljZsIdx - 1);
                    CZGongDataEntity gh = ju.getGongDatas().get(ljGhIdx - 1);
                    lj.setYinGan(gh.getTianPanGan());
                    // The second heaven stem is copied only when it is non-null, so a missing one
                    // never overwrites a value already set.
                    if (gh.getTianPanJiGan() != null) {
                        lj.setYinGanJiGan(gh.getTianPanJiGan());
                    }
                    ljZsIdx = SellaTecPalaceUtils.getHorseJiGong(ljZsIdx, 1, false, config.jiGongType);
                    ljGhIdx = SellaTecPalaceUtils.getHorseJiGong(ljGhIdx, 1, false, config.jiGongType);
                }
            }
        } else if (pf == CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIPANGANZHI) {
            if (config.qiPanType != CZJuShiConifgEntity.CZQMQiPanType.KUONANG) {
                int startIdx;
                // The start palace is the first whose earth stem equals ju.getXunLiuYi() on a
                // ZHUANPAN board, or whose baShenDiPan is ZHIFU on other boards. With no match the
                // loop still stops at 9.
                for (startIdx = 1; startIdx < 10; startIdx++) {
                    CZGongDataEntity g = ju.getGongDatas().get(startIdx - 1);
                    boolean isStart = config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN
                            ? g.getDiPanGan() == ju.getXunLiuYi()
                            : g.baShenDiPan == CZJuStaticDatas.CZBaShen.ZHIFU;
                    if (isStart || startIdx == 9) break;
                }
                // yinGanVal comes from the second element of getXunTanDiArr(), which must be a
                // CZDiZhi or the cast throws.
                int yinGanVal = ((CZJuStaticDatas.CZDiZhi) ju.getXunTanDiArr().get(1)).value;
                // Values start at 9 and run 9, 1, 2, ..., 8 across nine palaces from startIdx,
                // stepping by yin or yang direction.
                int ganIdx = 9;
                for (int j = 0; j < 9; j++) {
                    CZGongDataEntity g = ju.getGongDatas().get(startIdx - 1);
                    g.setYinGan(CZJuStaticDatas.CZTianGan.getTypeByValue(ganIdx));
                    // zhiVal is yinGanVal plus the value, less 12 once past 12, then taken mod 12,
                    // so a sum of exactly 12 maps to 0. Example: yinGanVal 3 with value 9 gives 0,
                    // and with value 1 gives 4.
                    int zhiVal = yinGanVal + ganIdx; if (zhiVal > 12) zhiVal -= 12;
                    g.setYinZhi(CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiVal % 12));
                    if (ju.isYang()) startIdx++; else startIdx--;
                    if (startIdx > 9) startIdx = 1; if (startIdx < 1) startIdx = 9;
                    ganIdx++; if (ganIdx > 9) ganIdx = 1;
                }
            } else {
                int zhiShiIdx;
                // KUONANG: zhiShiIdx is the first palace flagged isZhiShi, or 9 if none of palaces
                // 1 to 8 is flagged; the empty body is intended.
                for (zhiShiIdx = 1; zhiShiIdx < 10 && !ju.getGongDatas().get(zhiShiIdx - 1).isZhiShi() && zhiShiIdx != 9; zhiShiIdx++) {
                }
                int yinGanVal = ((CZJuStaticDatas.CZDiZhi) ju.getXunTanDiArr().get(1)).value;
                int zhiFuIdx = 1;
                int baShenIdx = 1;
                CZGongDataEntity zhiFuGong = null;
                CZGongDataEntity baShenGong = null;
                // zhiFuIdx (isZhiFu) and baShenIdx (baShenDiPan ZHIFU) are first matches that
                // default to 1. The scan stops as soon as both are found.
                for (int i = 1; i < 10; i++) {
                    CZGongDataEntity g = ju.getGongDatas().get(i - 1);
                    if (g.isZhiFu) { zhiFuIdx = i; zhiFuGong = g; }
                    if (g.baShenDiPan == CZJuStaticDatas.CZBaShen.ZHIFU) { baShenIdx = i; baShenGong = g; }
                    if (baShenGong != null && zhiFuGong != null) break;
                }

                // First of three passes that share the 9, 1, ..., 8 sequence and the zhi formula.
                // This pass starts at zhiShiIdx and sets yinGan and yinZhi.
                int idx = 0;
                int startIdx = zhiShiIdx;
                int v = 9;
                while (idx < 9) {
                    CZGongDataEntity g = ju.getGongDatas().get(startIdx - 1);
                    g.setYinGan(CZJuStaticDatas.CZTianGan.getTypeByValue(v));
                    int zhiVal = yinGanVal + v; if (zhiVal > 12) zhiVal -= 12;
                    g.setYinZhi(CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiVal % 12));
                    idx++;
                    if (ju.isYang()) startIdx++; else startIdx--;
                    if (startIdx > 9) startIdx = 1; if (startIdx < 1) startIdx = 9;
                    v++; if (v > 9) v = 1;
                }
                // The counters are reset so the same sequence restarts at zhiFuIdx. This pass
                // writes gan name plus zhi name into setYinGanZhiFeiPanTianStr.
                idx = 0; startIdx = zhiFuIdx; v = 9;
                while (idx < 9) {
                    CZGongDataEntity g = ju.getGongDatas().get(startIdx - 1);
                    String ganName = CZJuStaticDatas.CZTianGan.getTypeByValue(v).name;
                    int zhiVal = yinGanVal + v; if (zhiVal > 12) zhiVal -= 12;
                    g.setYinGanZhiFeiPanTianStr(String.format("%s%s", ganName, CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiVal % 12).name));
                    idx++;
                    if (ju.isYang()) startIdx++; else startIdx--;
                    if (startIdx > 9) startIdx = 1; if (startIdx < 1) startIdx = 9;
                    v++; if (v > 9) v = 1;
                }
                // The third pass starts at baShenIdx and writes the same kind of string into
                // setYinGanZhiFeiPanDiStr.
                idx = 0; startIdx = baShenIdx; v = 9;
                while (idx < 9) {
                    CZGongDataEntity g = ju.getGongDatas().get(startIdx - 1);
                    String ganName = CZJuStaticDatas.CZTianGan.getTypeByValue(v).name;
                    int zhiVal = yinGanVal + v; if (zhiVal > 12) zhiVal -= 12;
                    g.setYinGanZhiFeiPanDiStr(String.format("%s%s", ganName, CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiVal % 12).name));
                    idx++;
                    if (ju.isYang()) startIdx++; else startIdx--;
                    if (startIdx > 9) startIdx = 1; if (startIdx < 1) startIdx = 9;
                    v++; if (v > 9) v = 1;
                }
            }
        } else {
             // Every other pf, including FEIBU2: zhiShiGong is the first palace flagged isZhiShi,
             // or palace 9 when none is.
             CZGongDataEntity zhiShiGong = null;
             int zhiShiIdx = 1;
             for(int j=1; j<10; j++) {
                 CZGongDataEntity g = ju.getGongDatas().get(j-1);
                 zhiShiGong = g;
                 zhiShiIdx = j;
                 if(g.isZhiShi() || j == 9) {
                     break;
                 }
             }
             if(zhiShiGong == null) return;
             int startGong = 5;
             boolean isMatch = false;
             // FEIBU2 matches when the ke stem (isKeJiaPan) or shi stem appears in none of the
             // zhiShi palace's four stems. If that stem is TIAN_GAN_JIA, its dun index must also
             // appear in none of the four.
             if(pf == CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIBU2) {
                 isMatch = SellaTecPalaceUtils.isKeJiaPan(config.qiJuType) ? 
                           (zhiShiGong.getDiPanGan() != ju.baZi.getKeGan() && zhiShiGong.getDiPanJiGan() != ju.baZi.getKeGan() && zhiShiGong.getTianPanGan() != ju.baZi.getKeGan() && zhiShiGong.getTianPanJiGan() != ju.baZi.getKeGan()) 
                           && (ju.baZi.getKeGan() != CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA || (zhiShiGong.getDiPanGan() != ju.baZi.getKeGanDunIndex() && zhiShiGong.getDiPanJiGan() != ju.baZi.getKeGanDunIndex() && zhiShiGong.getTianPanGan() != ju.baZi.getKeGanDunIndex() && zhiShiGong.getTianPanJiGan() != ju.baZi.getKeGanDunIndex())) 
                           : (zhiShiGong.getDiPanGan() != ju.baZi.getShiGan() && zhiShiGong.getDiPanJiGan() != ju.baZi.getShiGan() && zhiShiGong.getTianPanGan() != ju.baZi.getShiGan() && zhiShiGong.getTianPanJiGan() != ju.baZi.getShiGan())
                           && (ju.baZi.getShiGan() != CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA || (zhiShiGong.getDiPanGan() != ju.baZi.getShiGanDunIndex() && zhiShiGong.getDiPanJiGan() != ju.baZi.getShiGanDunIndex() && zhiShiGong.getTianPanGan() != ju.baZi.getShiGanDunIndex() && zhiShiGong.getTianPanJiGan() != ju.baZi.getShiGanDunIndex()));
             } else {
                 // Other rules compare only the earth stem against the ke or shi stem and, for
                 // TIAN_GAN_JIA, its dun index.
                 isMatch = SellaTecPalaceUtils.isKeJiaPan(config.qiJuType) ? 
                           (zhiShiGong.getDiPanGan() != ju.baZi.getKeGan() && (ju.baZi.getKeGan() != CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA || ju.baZi.getKeGanDunIndex() != zhiShiGong.getDiPanGan()))
                           : (zhiShiGong.getDiPanGan() != ju.baZi.getShiGan() && (ju.baZi.getShiGan() != CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA || ju.baZi.getShiGanDunIndex() != zhiShiGong.getDiPanGan()));
             }
             // A match starts the walk at the zhiShi palace; otherwise the walk starts at palace
             // 5.
             if(isMatch) startGong = zhiShiIdx;
             // The walk repeats the ZHUANBU layout: the start value is the ke or shi stem, 0 is
             // replaced by ju.getXunLiuYi(), and nine steps follow the 3, 2, 1, 4 to 9 cycle.
             int ganV = SellaTecPalaceUtils.isKeJiaPan(config.qiJuType) ? ju.baZi.getKeGan().value : ju.baZi.getShiGan().value;
             if (ganV == 0) {
                 CZJuStaticDatas.CZTianGan gan = ju.getXunLiuYi();
                 ganV = gan.value;
             }
             int idx = 0;
             int v = ganV;
             // Example: yin chart, start palace 3, value 2. Palaces 3, 2, 1, 9, 8, 7, 6, 5, 4 get
             // values 2, 1, 4, 5, 6, 7, 8, 9, 3.
             while (idx < 9) {
                 CZGongDataEntity lj = ju.getGongDatas().get(startGong - 1);
                 lj.setYinGan(CZJuStaticDatas.CZTianGan.getTypeByValue(v));
                 idx++;
                 if (ju.isYang()) startGong++;
                 else startGong--;
                 if (startGong > 9) startGong = 1;
                 if (startGong < 1) startGong = 9;
                 if (v == 2 || v == 3) v--;
                 else if (v == 1) v = 4;
                 else v++;
                 if (v > 9) v = 3;
             }
        }
    }
}
