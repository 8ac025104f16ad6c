/*
 * Holds four lookup tables keyed by the sixty gan-zhi strings. The static block fills each of them
 * once through fillMap. Helpers pick a palace or star table by yang or yin, and step a ju number.
 * getPalaceMap and getStarMap return unmodifiable views over the same maps that the public fields
 * hold, so a change made through a field shows in every view.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** 干支映射表与局号步进工具。
 *  采用静态初始化块填充 HashMap，并将暴露给外部的结果用
 *  Collections.unmodifiableMap 包装为只读视图，防止调用方误修改。 */
public final class GanZhiTables {
	/* 九神名称 */
	public static final String[] deityNames = {
			"太乙", "摄提", "轩辕", "招摇", "天符", "青龙", "咸池", "太阴", "天乙"
	};

	/** 六十甲子干支 → 宫位索引，阳遁用此表，阴遁用 {@link #palaceByGanZhiRev}。 */
	public static final Map<String, Integer> palaceByGanZhi = new HashMap<>();

	public static final Map<String, Integer> palaceByGanZhiRev;

	public static final Map<String, Integer> starByGanZhiYang;
	public static final Map<String, Integer> starByGanZhiYin;

	/** {@link #getPalaceMap(boolean)} 阳遁分支返回的只读视图。 */
	public static final Map<String, Integer> palaceByGanZhiReadOnly;

	/**
	 * 把常量数组批量填入 Map，避免逐条 put 的样板代码。
	 * @param target 目标 Map
	 * @param keys   干支 key（必须与 values 一一对应）
	 * @param values 宫位索引（0~8）
	 */
	public static void fillMap(Map<String, Integer> target, String[] keys, int[] values) {
		// The loop runs to keys.length, so a shorter values array throws
		// ArrayIndexOutOfBoundsException. A repeated key keeps the last value put for it.
		for (int i = 0, n = keys.length; i < n; i++) {
			target.put(keys[i], values[i]);
		}
	}

	/** 日柱干支字符串，八字或日干、日支缺失时返回空串。 */
	public static String getDayPillar(CZBaZiEntity baZi) {
		// Returning "" rather than null gives callers a usable key that matches no table entry.
		if (baZi == null || baZi.riGan == null || baZi.riZhi == null) {
			return "";
		}
		return baZi.riGan.name + baZi.riZhi.name;
	}

	static {
		// Static initializers run in text order, so palaceByGanZhi already exists from its
		// declaration. The other final maps must be created here before they are filled. The
		// read-only view is made last.
		fillPalace(palaceByGanZhi);
		palaceByGanZhiRev = new HashMap<>();
		fillPalaceRev(palaceByGanZhiRev);
		starByGanZhiYang = new HashMap<>();
		fillStarYang(starByGanZhiYang);
		starByGanZhiYin = new HashMap<>();
		fillStarYin(starByGanZhiYin);
		palaceByGanZhiReadOnly = Collections.unmodifiableMap(palaceByGanZhi);
	}

	/** 局号步进：阳遁或 hourDz 为 1 时局号加一（超过九回到一），否则减一（小于一回到九）。 */
	public static int stepJuIndex(int currentJuIndex, int hourDz, boolean isYang) {
		int[] newJuIndex = new int[1];
		// An hourDz of 1 forces a forward step even in yin. For example, yin with current 1 and
		// hourDz 3 gives 0, which wraps to 9. Yang with current 9 gives 10, which wraps to 1.
		if (isYang || hourDz == 1) {
			// 阳遁或 hourDz 为 1：局号+1，超过九回到一
			newJuIndex[0] = currentJuIndex + 1;
			if (newJuIndex[0] > 9) {
				newJuIndex[0] = 1;
			}
		} else {
			// 阴遁且 hourDz 不为 1：局号-1，小于一回到九
			newJuIndex[0] = currentJuIndex - 1;
			if (newJuIndex[0] < 1) {
				newJuIndex[0] = 9;
			}
		}
		return newJuIndex[0];
	}

	/** 按阴阳遁取干支 → 宫位索引表的只读视图。 */
	public static Map<String, Integer> getPalaceMap(boolean isYang) {
		// The yang view is cached in a field, while the yin branch builds a new wrapper on each
		// call.
		return isYang ? palaceByGanZhiReadOnly : Collections.unmodifiableMap(palaceByGanZhiRev);
	}

	/**
	 * Both star branches build a new wrapper on each call.
	 */
	public static Map<String, Integer> getStarMap(boolean isYang) {
		return Collections.unmodifiableMap(isYang ? starByGanZhiYang : starByGanZhiYin);
	}

	public static void fillPalace(Map<String, Integer> target) {
		String[] keys = {
				"甲子","乙丑","丙寅","丁卯","戊辰","己巳","庚午","辛未","壬申","癸酉","甲戌","乙亥",
				"丙子","丁丑","戊寅","己卯","庚辰","辛巳","壬午","癸未","甲申","乙酉","丙戌","丁亥",
				"戊子","己丑","庚寅","辛卯","壬辰","癸巳","甲午","乙未","丙申","丁酉","戊戌","己亥",
				"庚子","辛丑","壬寅","癸卯","甲辰","乙巳","丙午","丁未","戊申","己酉","庚戌","辛亥",
				"壬子","癸丑","甲寅","乙卯","丙辰","丁巳","戊午","己未","庚申","辛酉","壬戌","癸亥"
		};
		// Values come in runs of three and never use 4. The pattern repeats every 24 keys, so rows
		// three and five copy row one.
		int[] values = {
				0,0,0,1,1,1,2,2,2,3,3,3,
				5,5,5,6,6,6,7,7,7,8,8,8,
				0,0,0,1,1,1,2,2,2,3,3,3,
				5,5,5,6,6,6,7,7,7,8,8,8,
				0,0,0,1,1,1,2,2,2,3,3,3
		};
		fillMap(target, keys, values);
	}

	public static void fillPalaceRev(Map<String, Integer> target) {
		String[] keys = {
				"甲子","乙丑","丙寅","丁卯","戊辰","己巳","庚午","辛未","壬申","癸酉","甲戌","乙亥",
				"丙子","丁丑","戊寅","己卯","庚辰","辛巳","壬午","癸未","甲申","乙酉","丙戌","丁亥",
				"戊子","己丑","庚寅","辛卯","壬辰","癸巳","甲午","乙未","丙申","丁酉","戊戌","己亥",
				"庚子","辛丑","壬寅","癸卯","甲辰","乙巳","丙午","丁未","戊申","己酉","庚戌","辛亥",
				"壬子","癸丑","甲寅","乙卯","丙辰","丁巳","戊午","己未","庚申","辛酉","壬戌","癸亥"
		};
		// Each value is 8 minus fillPalace's value at the same key; for example, 0 becomes 8 and 3
		// becomes 5.
		int[] values = {
				8,8,8,7,7,7,6,6,6,5,5,5,
				3,3,3,2,2,2,1,1,1,0,0,0,
				8,8,8,7,7,7,6,6,6,5,5,5,
				3,3,3,2,2,2,1,1,1,0,0,0,
				8,8,8,7,7,7,6,6,6,5,5,5
		};
		fillMap(target, keys, values);
	}

	public static void fillStarYang(Map<String, Integer> target) {
		String[] keys = {
				"甲子","乙丑","丙寅","丁卯","戊辰","己巳","庚午","辛未","壬申","癸酉","甲戌","乙亥",
				"丙子","丁丑","戊寅","己卯","庚辰","辛巳","壬午","癸未","甲申","乙酉","丙戌","丁亥",
				"戊子","己丑","庚寅","辛卯","壬辰","癸巳","甲午","乙未","丙申","丁酉","戊戌","己亥",
				"庚子","辛丑","壬寅","癸卯","甲辰","乙巳","丙午","丁未","戊申","己酉","庚戌","辛亥",
				"壬子","癸丑","甲寅","乙卯","丙辰","丁巳","戊午","己未","庚申","辛酉","壬戌","癸亥"
		};
		// Values count up by one from 7 and wrap from 8 to 0.
		int[] values = {
				7,8,0,1,2,3,4,5,6,7,8,0,
				1,2,3,4,5,6,7,8,0,1,2,3,
				4,5,6,7,8,0,1,2,3,4,5,6,
				7,8,0,1,2,3,4,5,6,7,8,0,
				1,2,3,4,5,6,7,8,0,1,2,3
		};
		fillMap(target, keys, values);
	}

	public static void fillStarYin(Map<String, Integer> target) {
		String[] keys = {
				"甲子","乙丑","丙寅","丁卯","戊辰","己巳","庚午","辛未","壬申","癸酉","甲戌","乙亥",
				"丙子","丁丑","戊寅","己卯","庚辰","辛巳","壬午","癸未","甲申","乙酉","丙戌","丁亥",
				"戊子","己丑","庚寅","辛卯","壬辰","癸巳","甲午","乙未","丙申","丁酉","戊戌","己亥",
				"庚子","辛丑","壬寅","癸卯","甲辰","乙巳","丙午","丁未","戊申","己酉","庚戌","辛亥",
				"壬子","癸丑","甲寅","乙卯","丙辰","丁巳","戊午","己未","庚申","辛酉","壬戌","癸亥"
		};
		// Each value is 8 minus fillStarYang's value at the same key, so the sequence counts down
		// from 1 and wraps from 0 to 8.
		int[] values = {
				1,0,8,7,6,5,4,3,2,1,0,8,
				7,6,5,4,3,2,1,0,8,7,6,5,
				4,3,2,1,0,8,7,6,5,4,3,2,
				1,0,8,7,6,5,4,3,2,1,0,8,
				7,6,5,4,3,2,1,0,8,7,6,5
		};
		fillMap(target, keys, values);
	}
}
