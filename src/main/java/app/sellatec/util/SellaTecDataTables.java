/*
 * Holds fixed, unmodifiable label lists for palaces, events, stems, gates, stars and deities. It
 * also picks the gate, star and deity list that suits a chart configuration. findMatchingJu walks
 * forward in time from a start date and builds a chart at each step with SellaTecChart.buildChart.
 * It keeps palaces whose name passes the palace filter, then passes them to matchGongFilter for
 * the stem, gate, star, deity and pattern checks. Every filter is either "不限", meaning no
 * restriction, or a string tested by substring containment.
 */
package app.sellatec.util;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZZhaoJuResultEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.sellatec.SellaTecPatterns;
import calendar.SellaTecChart;

/**
 * 奇门静态数据表 + 盘面过滤辅助
 *
 */
public final class SellaTecDataTables {

	/**
	 * Nine entries, so index i holds palace number i + 1.
	 */
	public static final List<String> GRID_LABELS_9 = Collections.unmodifiableList(Arrays.asList(
			"坎1宫", "坤2宫", "震3宫", "巽4宫", "中5宫", "乾6宫", "兑7宫", "艮8宫", "离9宫"
	));

	public static final List<String> EVENTS_ALL = Collections.unmodifiableList(Arrays.asList(
			"乙奇得使", "丙奇得使", "丁奇得使", "玉女守门",
			"天显时格", "天辅吉时", "三奇贵人升殿",
			"奇游禄位", "欢怡", "交泰", "相佐", "天运昌气", "奇仪相合",
			"天遁", "地遁", "人遁", "神遁", "鬼遁", "风遁", "云遁", "龙遁", "虎遁",
			"六仪击刑", "真诈", "重诈", "休诈", "天假", "地假", "物假", "鬼假", "人假",
			"飞干格", "伏干格", "时干格", "月格", "岁格", "刑格", "悖格",
			"三奇入墓(乙奇)", "三奇入墓(丙奇)", "三奇入墓(丁奇)",
			"星门伏吟", "星伏吟", "门伏吟", "星门反吟", "星反吟", "门反吟",
			"五不遇时", "时干入墓"
	));
	/* 盘面常量表 */
	public static final List<String> STEMS = Collections.unmodifiableList(Arrays.asList(
			"乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"
	));

	/* The names the search screen reads the option lists by. */
	public static final List<String> gridLabels = GRID_LABELS_9;
	/**
	 * These aliases point at the same list objects as the constants above, not at copies.
	 */
	public static final List<String> eventLabels = EVENTS_ALL;
	public static final List<String> stemLabels = STEMS;

	public static final List<String> GATES_DEFAULT = Collections.unmodifiableList(Arrays.asList(
			"休门", "生门", "伤门", "杜门", "景门", "死门", "惊门", "开门"
	));

	public static final List<String> GATES_FEIPAN = Collections.unmodifiableList(Arrays.asList(
			"休门", "死门", "伤门", "杜门", "开门", "惊门", "生门", "景门"
	));

	/**
	 * Same order as GATES_FEIPAN with 中门 inserted at index 4, giving nine entries instead of
	 * eight.
	 */
	public static final List<String> GATES_FEIPAN_WITH_ZHONGMEN = Collections.unmodifiableList(Arrays.asList(
			"休门", "死门", "伤门", "杜门", "中门", "开门", "惊门", "生门", "景门"
	));
	public static final List<String> STARS_ZHUANPAN = Collections.unmodifiableList(Arrays.asList(
			"天蓬", "天任", "天冲", "天辅", "天英", "天禽", "天芮", "天柱", "天心"
	));
	public static final List<String> STARS_FEIPAN = Collections.unmodifiableList(Arrays.asList(
			"天蓬", "天芮", "天冲", "天辅", "天禽", "天心", "天柱", "天任", "天英"
	));
	/* ---- 八神 ---- */
	public static final List<String> DEITIES_ZHUANPAN = Collections.unmodifiableList(Arrays.asList(
			"值符", "螣蛇", "太阴", "六合", "白虎", "玄武", "九地", "九天"
	));
	/**
	 * Eleven deities, against eight in the rotating-chart list.
	 */
	public static final List<String> DEITIES_FEIPAN = Collections.unmodifiableList(Arrays.asList(
			"值符", "螣蛇", "太阴", "六合", "白虎", "勾陈", "太常", "玄武", "朱雀", "九地", "九天"
	));

	// ================================================================
	// 辅助方法
	// ================================================================

	/**
	 * 判断宫位是否匹配过滤条件
	 */
	public static String matchGongFilter(CZGongDataEntity g, String patternFilter,
	                              String tianPanFilter, String diPanFilter,
	                              String baMenFilter, String jiuXingFilter,
	                              String baShenFilter,
	                              CZBaZiEntity baZi, CZJuDataEntity data) {
		// Returns null when the palace fails any filter, an empty string when it passes without
		// pattern text, and otherwise the trimmed pattern text. Because the filter is tested with
		// contains against the palace value, a filter such as "乙丙" accepts either stem. For the
		// sky and earth plates, the lodged stem (JiGan) counts as well as the main stem.
		boolean match;
		// 天盘干
		match = "不限".equals(tianPanFilter)
				|| (g.getTianPanGanStr() != null && tianPanFilter.contains(g.getTianPanGanStr()))
				|| (g.getTianPanJiGanStr() != null && tianPanFilter.contains(g.getTianPanJiGanStr()));
		// 地盘干
		if (match && !"不限".equals(diPanFilter)) {
			match = (g.getDiPanGanStr() != null && diPanFilter.contains(g.getDiPanGanStr()))
					|| (g.getDiPanJiGanStr() != null && diPanFilter.contains(g.getDiPanJiGanStr()));
		}
		// 八门
		if (match && !"不限".equals(baMenFilter)) {
			match = g.getBaMenStr() != null && baMenFilter.contains(g.getBaMenStr());
		}
		// 九星
		if (match && !"不限".equals(jiuXingFilter)) {
			match = g.getJiuXingStr() != null && jiuXingFilter.contains(g.getJiuXingStr());
		}
		// 八神
		if (match && !"不限".equals(baShenFilter)) {
			match = g.getBaShenStr() != null && baShenFilter.contains(g.getBaShenStr());
		}
		// 格局
		String patternResult = null;
		if (match && !"不限".equals(patternFilter)) {
			// The report takes only baZi and the whole chart, not g, so within one chart it is the
			// same for every palace that reaches this point.
			StringBuilder sb = SellaTecPatterns.buildBaZiReport(baZi, data);
			// A null builder becomes an empty string so the contains test can run without a null
			// check.
			String report = sb != null ? sb.toString() : "";
			match = report.contains(patternFilter);
			patternResult = report;
			if (!match) {
				// 再从宫位相关文本中匹配
				StringBuilder titleSb = SellaTecPatterns.buildTitleText(g, baZi, data);
				String title = titleSb != null ? titleSb.toString() : "";
				match = title.contains(patternFilter);
				// A miss here resets the result to null, so the method returns null through the
				// match flag.
				patternResult = match ? title : null;
			}
		} else {
			// With no pattern filter, or after an earlier filter failed, the result stays null and
			// the method returns "" on a match and null otherwise. Found text loses its last
			// character, so "abc" comes back as "ab".
			patternResult = null;
		}
		// 格局匹配得到的字符串
		if (patternResult != null) {
			// 如果长度大于0, 去掉最后一个字符
			return patternResult.length() > 0 ? patternResult.substring(0, patternResult.length() - 1) : "";
		} else {
			// 如果 match == true, 返回空字符串,否则返回 null
			return match ? "" : null;
		}
	}

	/**
	 * A null config falls back to the default gate order. FEIPAN and KUONANG use the flying order,
	 * with 中门 only when feiPanUseZhongMen is set. Any other chart type also gets the default
	 * order.
	 */
	public static List<String> gateListFor(CZJuShiConifgEntity config) {
		if (config == null) return SellaTecDataTables.GATES_DEFAULT;
		CZJuShiConifgEntity.CZQMQiPanType pt = config.qiPanType;
		if (pt == CZJuShiConifgEntity.CZQMQiPanType.FEIPAN || pt == CZJuShiConifgEntity.CZQMQiPanType.KUONANG) {
			return config.feiPanUseZhongMen
					? GATES_FEIPAN_WITH_ZHONGMEN
					: GATES_FEIPAN;
		}
		return SellaTecDataTables.GATES_DEFAULT;
	}

	public static List<CZZhaoJuResultEntity> findMatchingJu(Date startDate, CZJuShiConifgEntity config,
	                                                 String gongFilter, String patternFilter,
	                                                 String tianPanFilter, String diPanFilter,
	                                                 String baMenFilter, String jiuXingFilter,
	                                                 String baShenFilter) {
		List<CZZhaoJuResultEntity> results = new ArrayList<>();
		if (startDate == null || config == null) {
			return results;
		}

		// 总步数与步长
		int totalSteps;
		long stepInterval;

		// 科甲 searches 6 × 358 + 2 = 2150 ten-minute steps, which is 21,500 minutes. ZHIRUN
		// searches 120 two-hour steps, or 10 days. Other types search 2200 two-hour steps, or 4400
		// hours.
		if (config.isKeJia()) {
			totalSteps = 6 * 358 + 2;
			stepInterval = 10 * 60 * 1000L;
		} else {
			if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.ZHIRUN) {
				totalSteps = 6 * 20;
			} else {
				totalSteps = 2200;
			}
			stepInterval = 2 * 60 * 60 * 1000L;
		}

		// The calendar uses the default time zone and locale, and the loop mutates it in place.
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(startDate);

		for (int step = 0; step < totalSteps; step++) {
			// Captures this step's time before the chart is built; the result is stamped with this
			// value.
			Date roundedTime = new Date(cal.getTimeInMillis());
			CZJuDataEntity data = SellaTecChart.buildChart(cal.getTime(), config);
			// A step with no chart or no palace list adds nothing but still advances time.
			if (data != null && data.getGongDatas() != null) {
				CZBaZiEntity baZi = data.getBaZi();

				// Palaces are checked in list order, and the first one that passes is recorded
				// before the loop breaks, so each step yields at most one result.
				for (CZGongDataEntity g : data.getGongDatas()) {
					// 宫过滤
					boolean gongMatch = "不限".equals(gongFilter)
							|| (g.getGongHouTianNameStr() != null
							&& gongFilter.contains(g.getGongHouTianNameStr()));
					if (!gongMatch) continue;

					String patternResult = matchGongFilter(g, patternFilter, tianPanFilter, diPanFilter,
							baMenFilter, jiuXingFilter, baShenFilter,
							baZi, data);

					if (patternResult != null) {
						// Non-empty pattern text is wrapped in parentheses after the palace name;
						// an empty match adds nothing.
						patternResult = patternResult.length() > 0 ? "(" + patternResult + ")" : "";

						// String concatenation prints any null field as "null" in the details
						// text.
						String details = g.getGongHouTianNameStr() + patternResult
								+ ":天盘"
								+ g.getTianPanGanStr() + " 地盘" + g.getDiPanGanStr()
								+ " " + g.getBaShenStr() + " " + g.getJiuXingStr() + " " + g.getBaMenStr();
						results.add(new CZZhaoJuResultEntity(new Date(roundedTime.getTime()), details));
						break;
					}
				}
				// The check runs only on steps that had chart data and stops once the count
				// exceeds 200. Since each step adds at most one result, at most 201 are returned.
				if (results.size() > 200) {
					break;
				}
			}
			// The step length is cast to int, and the largest value, 7,200,000 ms, fits in that
			// range.
			cal.add(java.util.Calendar.MILLISECOND, (int) stepInterval);
		}


		return results;
	}

	/**
	 * A null config or ZHUANPAN gives the eight-deity list; every other chart type gives the
	 * eleven-deity list.
	 */
	public static List<String> deitiesFor(CZJuShiConifgEntity config) {
		if (config == null || config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
			return DEITIES_ZHUANPAN;
		}
		return DEITIES_FEIPAN;
	}

	/**
	 * A null config or ZHUANPAN gives the rotating star order; every other chart type gives the
	 * flying order.
	 */
	public static List<String> starsFor(CZJuShiConifgEntity config) {
		if (config == null || config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
			return STARS_ZHUANPAN;
		}
		return STARS_FEIPAN;
	}
}
