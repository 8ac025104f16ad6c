/*
 * Fills a CZJuDataEntity with a day-based (日家) chart from its attached BaZi, then passes it to
 * SellaTecChart.fillChartDetails. It copies the three 节气 entries and takes 阳遁 or 阴遁 from the
 * current 节气 index. The day pillar drives the 符头, the 旬, the void branches and the 旬六仪, and the
 * day branch supplies the horse star. The 局 is picked from the 遁 together with baZi.sanYuan. In
 * this code only BaZiCalc.createBaZiWithJieQi fills curJieQi, which this method requires.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZMaXing;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZSanYuan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;

import app.sellatec.chart.SellaTecPalaceUtils;

import calendar.SellaTecChart;

import java.util.List;

/**
 * 日家奇门构建器。
 * 计算阴阳遁/符头/旬/旬空/旬六仪/马星/局数并排布。
 */
public final class RiJiaPanBuilder {

    private RiJiaPanBuilder() {
    }

    public static void fillRiJiaPan(CZJuDataEntity juEntity, CZJuShiConifgEntity config) {
        CZBaZiEntity baZi = juEntity.baZi;
        // juEntity must be non-null; a missing baZi, curJieQi or config returns with nothing
        // changed.
        if (baZi == null || baZi.curJieQi == null || config == null) {
            return;
        }

        //带入节气
        juEntity.jieQiCur = baZi.curJieQi;
        juEntity.jieQiPre = baZi.preJieQi;
        juEntity.jieQiNext = baZi.nextJieQi;

        // 当前节气索引小于 12 为阳遁
        juEntity.isYang = baZi.curJieQi.jieQiIndex < 12;

        //计算符头
        juEntity.fuTouDiArr = SellaTecPalaceUtils.stepBackward(
                baZi.riGan.value,
                baZi.riZhi.value);

        //计算旬空
        List<Integer> allGanZhi = SellaTecPalaceUtils.stepBackwardCopy(
                baZi.riGan.value,
                baZi.riZhi.value);

        // With fewer than two entries, the kong and 旬 fields are left as they were, and the 旬六仪
        // lookup that follows uses the existing xunStr.
        if (allGanZhi.size() > 1) {
            // The void branches are the two before the 旬 head branch, taken mod 12: a head branch
            // of 2 gives 0 and 1.
            int xk1 = allGanZhi.get(1) - 2;
            xk1 = xk1 < 0 ? xk1 + 12 : xk1;
            int xk2 = allGanZhi.get(1) - 1;
            xk2 = xk2 < 0 ? xk2 + 12 : xk2;
            juEntity.kongRi1 = CZDiZhi.getTypeByValue(xk1);
            juEntity.kongRi2 = CZDiZhi.getTypeByValue(xk2);

            // 计算旬
            juEntity.xunTanDiArr = SellaTecPalaceUtils.makeGanZhiPair(
                    allGanZhi.get(0),
                    allGanZhi.get(1));
            juEntity.xunStr = ((CZTianGan) juEntity.xunTanDiArr.get(0)).name
                    + ((CZDiZhi) juEntity.xunTanDiArr.get(1)).name;
        }
        // 旬六仪
        juEntity.xunLiuYi = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(juEntity.xunStr));

        // 计算马星 — 用日支
        CZMaXing ma = SellaTecPalaceUtils.getMaXingByDiZhi(baZi.riZhi);
        // Only riMa and horseStarUse are set here; the year, month, hour and 刻 horse fields keep
        // their previous values.
        juEntity.setRiMa(ma);
        juEntity.horseStarUse = ma;

        //按阴阳遁与三元定局数
        CZSanYuan sanYuan = baZi.sanYuan;
        // sanYuan must be non-null, because a switch on a null enum throws NullPointerException in
        // either branch.
        if (juEntity.isYang) {
            // 阳遁：上元1局 / 中元7局 / 下元4局
            switch (sanYuan) {
                case SAN_YUAN_SHANG:
                    juEntity.juIndex = 1;
                    break;
                case SAN_YUAN_ZHONG:
                    juEntity.juIndex = 7;
                    break;
                case SAN_YUAN_XIA:
                    juEntity.juIndex = 4;
                    break;
                default:
                    juEntity.juIndex = 4;
            }
        } else {
            // 阴遁：上元9局 / 中元3局 / 下元6局
            switch (sanYuan) {
                case SAN_YUAN_SHANG:
                    juEntity.juIndex = 9;
                    break;
                case SAN_YUAN_ZHONG:
                    juEntity.juIndex = 3;
                    break;
                case SAN_YUAN_XIA:
                    juEntity.juIndex = 6;
                    break;
                default:
                    juEntity.juIndex = 6;
            }
        }

        // 排布
        SellaTecChart.fillChartDetails(juEntity, config, null);
    }
}
