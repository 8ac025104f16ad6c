/*
 * Builds three entries for one of twenty-four sitting mountains, each with a degree band, a yang
 * or yin flag and a ju number. It then derives the facing mountain and a display string for each.
 * buildShanXiangList chooses the raw values by index and fillEntity stores them. computeDerived
 * must run after fillEntity, because it reads those fields.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShanXiangSellaTecEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** 二十四山坐山立向与对应度数、遁局表。 */
public final class ShanXiangTable {
	/**
	 * Entries are indexed 0–23, the same way selectZuoShan is. computeDerived pairs index i with
	 * index i+12 modulo 24.
	 */
	public static final String[] shanXiangNames = new String[] {
			"壬","子","癸","丑","艮","寅","甲","卯","乙","辰","巽","巳","丙","午","丁","未","坤","申","庚","酉","辛","戌","乾","亥"
	};

	public static void fillEntity(CZShanXiangSellaTecEntity e, int zuo, float minD, float maxD, boolean isYang,
			int juIndex) {
		// Only raw fields are set here; the facing fields, names and show text stay unset until
		// computeDerived runs.
		e.selectZuoShan = zuo;
		e.minDuShu = minD;
		e.maxDuShu = maxD;
		e.isYang = isYang;
		e.juIndex = juIndex;
	}

	public static void computeDerived(CZShanXiangSellaTecEntity e) {
		int z = e.selectZuoShan;
		// The facing mountain is twelve positions on, wrapped at 24. For example, sitting 14 gives
		// 26, which becomes 2, and sitting 3 gives 15. An index outside 0–23 throws in the name
		// lookups below.
		int xz = z + 12;
		if (xz > 23)
			xz -= 24;
		e.selectXiangShan = xz;
		// Integer halving maps two adjacent mountains to one branch value; for example, 14 and 15
		// both give 7.
		e.selectXiangShanShangShanDiZhi = xz / 2;
		e.selectZuoShanStr = shanXiangNames[z];
		e.selectXiangShanStr = shanXiangNames[xz];
		CZJuStaticDatas.CZDiZhi dz = CZJuStaticDatas.CZDiZhi.getTypeByValue(e.selectXiangShanShangShanDiZhi);
		// An unknown branch value yields an empty name rather than null.
		e.selectXiangShanShangShanDiZhiStr = dz == null ? "" : dz.name;
		String juStr = CZJuStaticDatas.CZSanYuan.JUIndexStrMap.get(e.juIndex);
		// Locale.CHINA fixes the decimal separator, and each degree prints with one decimal. When
		// the map has no label, the ju falls back to its number.
		e.show = String.format(Locale.CHINA, "%s山%s向 %.1f°~%.1f° %s遁%s局",
				e.selectZuoShanStr,
				e.selectXiangShanStr,
				e.minDuShu,
				e.maxDuShu,
				e.isYang ? "阳" : "阴",
				juStr == null ? String.valueOf(e.juIndex) : juStr);
	}

	public static String getShanName(int selectZuoShan) {
		// An out-of-range index gives an empty string instead of throwing.
		if (selectZuoShan < 0 || selectZuoShan >= 24)
			return "";
		return shanXiangNames[selectZuoShan];
	}

	public static List<CZShanXiangSellaTecEntity> buildShanXiangList(int selectZuoShan) {
		// An out-of-range index returns a new empty list, while a valid one always yields three
		// entries.
		if (selectZuoShan < 0 || selectZuoShan >= 24)
			return new ArrayList<>();
		// A capacity of 3 matches the fixed number of entries added below.
		List<CZShanXiangSellaTecEntity> list = new ArrayList<>(3);
		CZShanXiangSellaTecEntity one = new CZShanXiangSellaTecEntity();
		CZShanXiangSellaTecEntity two = new CZShanXiangSellaTecEntity();
		CZShanXiangSellaTecEntity three = new CZShanXiangSellaTecEntity();
		// Each case lists three consecutive 5° bands. The first band starts at (150 + 15 × index)
		// mod 360; for example, index 14 gives 360, which wraps to 0. Indexes 0–11 are yang and
		// 12–23 are yin.
		switch (selectZuoShan) {
		case 0:
			fillEntity(one, 0, 150f, 154.9f, true, 1);
			fillEntity(two, 0, 155f, 159.9f, true, 7);
			fillEntity(three, 0, 160f, 164.9f, true, 4);
			break;
		case 1:
			fillEntity(one, 1, 165f, 169.9f, true, 2);
			fillEntity(two, 1, 170f, 174.9f, true, 8);
			fillEntity(three, 1, 175f, 179.9f, true, 5);
			break;
		case 2:
			fillEntity(one, 2, 180f, 184.9f, true, 3);
			fillEntity(two, 2, 185f, 189.9f, true, 9);
			fillEntity(three, 2, 190f, 194.9f, true, 6);
			break;
		case 3:
			fillEntity(one, 3, 195f, 199.9f, true, 8);
			fillEntity(two, 3, 200f, 204.9f, true, 5);
			fillEntity(three, 3, 205f, 209.9f, true, 2);
			break;
		case 4:
			fillEntity(one, 4, 210f, 214.9f, true, 9);
			fillEntity(two, 4, 215f, 219.9f, true, 6);
			fillEntity(three, 4, 220f, 224.9f, true, 3);
			break;
		case 5:
			fillEntity(one, 5, 225f, 229.9f, true, 1);
			fillEntity(two, 5, 230f, 234.9f, true, 7);
			fillEntity(three, 5, 235f, 239.9f, true, 4);
			break;
		case 6:
			fillEntity(one, 6, 240f, 244.9f, true, 3);
			fillEntity(two, 6, 245f, 249.9f, true, 9);
			fillEntity(three, 6, 250f, 254.9f, true, 6);
			break;
		case 7:
			fillEntity(one, 7, 255f, 259.9f, true, 4);
			fillEntity(two, 7, 260f, 264.9f, true, 1);
			fillEntity(three, 7, 265f, 269.9f, true, 7);
			break;
		case 8:
			fillEntity(one, 8, 270f, 274.9f, true, 5);
			fillEntity(two, 8, 275f, 279.9f, true, 2);
			fillEntity(three, 8, 280f, 284.9f, true, 8);
			break;
		case 9:
			fillEntity(one, 9, 285f, 289.9f, true, 4);
			fillEntity(two, 9, 290f, 294.9f, true, 1);
			fillEntity(three, 9, 295f, 299.9f, true, 7);
			break;
		case 10:
			fillEntity(one, 10, 300f, 304.9f, true, 5);
			fillEntity(two, 10, 305f, 309.9f, true, 2);
			fillEntity(three, 10, 310f, 314.9f, true, 8);
			break;
		case 11:
			fillEntity(one, 11, 315f, 319.9f, true, 6);
			fillEntity(two, 11, 320f, 324.9f, true, 3);
			fillEntity(three, 11, 325f, 329.9f, true, 9);
			break;
		case 12:
			fillEntity(one, 12, 330f, 334.9f, false, 9);
			fillEntity(two, 12, 335f, 339.9f, false, 3);
			fillEntity(three, 12, 340f, 344.9f, false, 6);
			break;
		case 13:
			fillEntity(one, 13, 345f, 349.9f, false, 8);
			fillEntity(two, 13, 350f, 354.9f, false, 2);
			fillEntity(three, 13, 355f, 359.9f, false, 5);
			break;
		case 14:
			fillEntity(one, 14, 0f, 4.9f, false, 7);
			fillEntity(two, 14, 5f, 9.9f, false, 1);
			fillEntity(three, 14, 10f, 14.9f, false, 4);
			break;
		case 15:
			fillEntity(one, 15, 15f, 19.9f, false, 2);
			fillEntity(two, 15, 20f, 24.9f, false, 5);
			fillEntity(three, 15, 25f, 29.9f, false, 8);
			break;
		case 16:
			fillEntity(one, 16, 30f, 34.9f, false, 1);
			fillEntity(two, 16, 35f, 39.9f, false, 4);
			fillEntity(three, 16, 40f, 44.9f, false, 7);
			break;
		case 17:
			fillEntity(one, 17, 45f, 49.9f, false, 9);
			fillEntity(two, 17, 50f, 54.9f, false, 3);
			fillEntity(three, 17, 55f, 59.9f, false, 6);
			break;
		case 18:
			fillEntity(one, 18, 60f, 64.9f, false, 7);
			fillEntity(two, 18, 65f, 69.9f, false, 1);
			fillEntity(three, 18, 70f, 74.9f, false, 4);
			break;
		case 19:
			fillEntity(one, 19, 75f, 79.9f, false, 6);
			fillEntity(two, 19, 80f, 84.9f, false, 9);
			fillEntity(three, 19, 85f, 89.9f, false, 3);
			break;
		case 20:
			fillEntity(one, 20, 90f, 94.9f, false, 5);
			fillEntity(two, 20, 95f, 99.9f, false, 8);
			fillEntity(three, 20, 100f, 104.9f, false, 2);
			break;
		case 21:
			fillEntity(one, 21, 105f, 109.9f, false, 6);
			fillEntity(two, 21, 110f, 114.9f, false, 9);
			fillEntity(three, 21, 115f, 119.9f, false, 3);
			break;
		case 22:
			fillEntity(one, 22, 120f, 124.9f, false, 5);
			fillEntity(two, 22, 125f, 129.9f, false, 8);
			fillEntity(three, 22, 130f, 134.9f, false, 2);
			break;
		case 23:
			fillEntity(one, 23, 135f, 139.9f, false, 4);
			fillEntity(two, 23, 140f, 144.9f, false, 7);
			fillEntity(three, 23, 145f, 149.9f, false, 1);
			break;
		default:
			return new ArrayList<>();
		}
		// Derived fields are set only after every raw field is filled, and entries are added in
		// rising degree order.
		computeDerived(one);
		computeDerived(two);
		computeDerived(three);
		list.add(one);
		list.add(two);
		list.add(three);
		return list;
	}
}
