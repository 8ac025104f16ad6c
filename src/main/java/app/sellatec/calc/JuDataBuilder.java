/*
 * Fills one chart entity from its bazi in a fixed order. The year and month pillars give the
 * fu-tou and xun arrays. The xun gives the two empty branches and the xun string. The year-derived
 * san yuan gives the ju number, and the month branch gives the horse star. Only after all of this
 * is the chart rebuilt from the filled fields.
 */
package app.sellatec.calc;

import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import app.sellatec.chart.SellaTecPalaceUtils;

import java.util.List;

/** 据八字向 {@link CZJuDataEntity} 填写局数、旬空、旬首、旬首六仪与月马，再生成盘面。 */
public final class JuDataBuilder {
	public static void fillJuData(CZJuDataEntity juData, CZJuShiConifgEntity juShiConfig) {
		// Both inputs are required; otherwise juData is left unchanged. A null pillar part past
		// this check throws NullPointerException.
		if (juData.baZi == null || juShiConfig == null) {
			return;
		}
		juData.isYang = false;

		CZBaZiEntity baZi = juData.baZi;
		juData.fuTouDiArr = SellaTecPalaceUtils.stepBackward(baZi.nianGan.value, baZi.nianZhi.value);
		List<Integer> xunDiArr = SellaTecPalaceUtils.stepBackwardCopy(baZi.yueGan.value, baZi.yueZhi.value);

		// If the array is shorter than two, kongYue, xunTanDiArr and xunStr keep their prior
		// values, and xunLiuYi below is looked up from that old xunStr.
		if (xunDiArr.size() > 1) {
			/* 地支值 - 2 为空亡1，- 1 为空亡2 */
			int nonNegative = xunDiArr.get(1) - 2;
			// This wraps the result into 0–11; for example, a branch value of 1 gives 11 here and
			// 0 below.
			nonNegative = nonNegative < 0 ? 12 + nonNegative : nonNegative;
			int nonNegative2 = xunDiArr.get(1) - 1;
			nonNegative2 = nonNegative2 < 0 ? 12 + nonNegative2 : nonNegative2;

			juData.kongYue1 = CZJuStaticDatas.CZDiZhi.getTypeByValue(nonNegative);
			juData.kongYue2 = CZJuStaticDatas.CZDiZhi.getTypeByValue(nonNegative2);

			/* 前两个值分别是 天干 地支 */
			juData.xunTanDiArr = SellaTecPalaceUtils.makeGanZhiPair(xunDiArr.get(0), xunDiArr.get(1));
			juData.xunStr = ((CZJuStaticDatas.CZTianGan) juData.xunTanDiArr.get(0)).name
					+ ((CZJuStaticDatas.CZDiZhi) juData.xunTanDiArr.get(1)).name;
		}

		/* 按三元定局数 */
		CZJuStaticDatas.CZSanYuan sanYuan = SanYuanCalc.sanYuanFromGanZhi(juData.fuTouDiArr);
		// A null sanYuan throws NullPointerException here. Every other value that is not shang or
		// zhong falls to 7. The chart is always yin, so the eras count backward: 1, 4, 7.
		switch (sanYuan) {
		case SAN_YUAN_SHANG:
			/* 一局 */
			juData.juIndex = 1;
			break;

		case SAN_YUAN_ZHONG:
			/* 四局 */
			juData.juIndex = 4;
			break;

		default:
			/* 七局 */
			juData.juIndex = 7;
			break;
		}

		juData.xunLiuYi = CZJuStaticDatas.CZTianGan.getTypeByName(
				CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(juData.xunStr));

		CZJuStaticDatas.CZMaXing maXing = SellaTecPalaceUtils.getMaXingByDiZhi(baZi.yueZhi);
		juData.setYueMa(maXing);
		juData.horseStarUse = maXing;

		/* 据局数等重算盘面 */
		SellaTecChart.fillChartDetails(juData, juShiConfig, null);
	}
}
