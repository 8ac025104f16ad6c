/*
 * Fills a CZJuDataEntity with a year-based (年家) chart from the BaZi already attached to it, then
 * passes it to SellaTecChart.fillChartDetails. The year pillar drives the 符头, the 旬, the void
 * branches and the 旬六仪. Each non-null pillar branch gets its own horse star, and the year's horse
 * star is also used as horseStarUse. 天马 comes from the month branch and 丁马 from the 旬 head of the
 * day pillar. The chart is always 阴, and the 局 number depends only on baZi.sanYuan.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDingMa;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZMaXing;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZSanYuan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianMa;

import app.sellatec.chart.SellaTecPalaceUtils;

import calendar.SellaTecChart;

import java.util.List;

/**
 * 年家奇门构建器。
 * 计算符头/旬/旬空/旬六仪/马星/局数并排布。
 */
public final class NianJiaPanBuilder {

    private NianJiaPanBuilder() {
    }

    /**
     * 年家奇门排盘。
     *
     * @param juEntity 排盘数据实体
     * @param config   配置
     */
    public static void fillNianJiaPan(CZJuDataEntity juEntity, CZJuShiConifgEntity config) {
        CZBaZiEntity baZi = juEntity.baZi;
        // juEntity itself must be non-null; a null baZi or config leaves the entity untouched.
        if (baZi == null || config == null) {
            return;
        }

        //年家奇门 isYang 固定为 false
        juEntity.isYang = false;

        //计算符头
        juEntity.fuTouDiArr = SellaTecPalaceUtils.stepBackward(
                baZi.nianGan.value,
                baZi.nianZhi.value);

        //计算旬空
        List<Integer> allGanZhi = SellaTecPalaceUtils.stepBackwardCopy(
                baZi.nianGan.value,
                baZi.nianZhi.value);

        // With fewer than two entries, the kong and 旬 fields are not set here, and the 旬六仪 lookup
        // that follows uses whatever xunStr already held.
        if (allGanZhi.size() > 1) {
            // The two void branches are the two just before the 旬 head's branch, wrapped into
            // 0-11: a head branch of 0 gives 10 and 11, and a head of 5 gives 3 and 4.
            int xk1 = allGanZhi.get(1) - 2;
            xk1 = xk1 < 0 ? xk1 + 12 : xk1;
            int xk2 = allGanZhi.get(1) - 1;
            xk2 = xk2 < 0 ? xk2 + 12 : xk2;
            juEntity.kongNian1 = CZDiZhi.getTypeByValue(xk1);
            juEntity.kongNian2 = CZDiZhi.getTypeByValue(xk2);

            // 计算旬
            juEntity.xunTanDiArr = SellaTecPalaceUtils.makeGanZhiPair(
                    allGanZhi.get(0),
                    allGanZhi.get(1));
            juEntity.xunStr = ((CZTianGan) juEntity.xunTanDiArr.get(0)).name
                    + ((CZDiZhi) juEntity.xunTanDiArr.get(1)).name;
        }
        // 旬六仪
        juEntity.xunLiuYi = CZTianGan.getTypeByName(CZTianGan.TianGanDunGanMap.get(juEntity.xunStr));

        // 计算马星：按年支取马星
        CZMaXing maxing = SellaTecPalaceUtils.getMaXingByDiZhi(baZi.nianZhi);
        // The year horse is stored twice, as nianMa and as horseStarUse; the other pillars' horses
        // below do not change horseStarUse.
        juEntity.setNianMa(maxing);
        juEntity.horseStarUse = maxing;

        CZDiZhi yueZhi = baZi.yueZhi;
        if (yueZhi != null) {
            juEntity.setYueMa(SellaTecPalaceUtils.getMaXingByDiZhi(yueZhi));
        }
        CZDiZhi riZhi = baZi.riZhi;
        if (riZhi != null) {
            juEntity.setRiMa(SellaTecPalaceUtils.getMaXingByDiZhi(riZhi));
        }
        CZDiZhi shiZhi = baZi.shiZhi;
        if (shiZhi != null) {
            juEntity.setShiMa(SellaTecPalaceUtils.getMaXingByDiZhi(shiZhi));
        }
        CZDiZhi keZhi = baZi.keZhi;
        if (keZhi != null) {
            juEntity.setKeMa(SellaTecPalaceUtils.getMaXingByDiZhi(keZhi));
        }
        // tianMa holds the month branch again, and 天马 is looked up by that branch's name.
        CZDiZhi tianMa = baZi.yueZhi;
        if (tianMa != null) {
            // 天马按月支取
            juEntity.setTianMa(CZTianMa.getTypeByName(tianMa.name));
        }

        // 丁马：按日柱所在旬的旬首干支取
        List<Integer> ganjiNewRì = SellaTecPalaceUtils.stepBackwardCopy(
                baZi.riGan.value, baZi.riZhi.value);
        // riGan and riZhi are dereferenced before this check, so both must be non-null. The 旬
        // head's stem and branch names are joined and looked up in CZDingMa.
        if (ganjiNewRì != null && ganjiNewRì.size() > 1) {
            List<?> xun = SellaTecPalaceUtils.makeGanZhiPair(
                    ganjiNewRì.get(0), ganjiNewRì.get(1));
            String dingmaName = ((CZTianGan) xun.get(0)).name + ((CZDiZhi) xun.get(1)).name;
            juEntity.setDingMa(CZDingMa.getTypeByName(dingmaName));
        }

        //按三元定局数
        CZSanYuan sanYuan = baZi.sanYuan;
        // baZi.sanYuan must be set, since a switch on a null enum throws NullPointerException. 上元,
        // 中元 and 下元 give 局 1, 4 and 7.
        switch (sanYuan) {
            case SAN_YUAN_SHANG:
                juEntity.juIndex = 1;
                break;
            case SAN_YUAN_ZHONG:
                juEntity.juIndex = 4;
                break;
            case SAN_YUAN_XIA:
                juEntity.juIndex = 7;
                break;
            default:
                juEntity.juIndex = 7;
        }

        // 设置起局方式：年家奇门
        config.setQiJuType(CZJuShiConifgEntity.CZQMQiJuType.NIANJIA);

        // 排布
        SellaTecChart.fillChartDetails(juEntity, config, null);
    }
}
