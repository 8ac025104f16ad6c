package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZSanYuan;

import java.util.List;

/**
 * 三元计算。
 * 由干支索引中的地支判断上元/中元/下元。
 */
public final class SanYuanCalc {

    private SanYuanCalc() {
    }

    /**
     * 由干支索引中的地支判断三元。
     *
     * @param ganzhiIndex 干支索引 [ganIndex, zhiIndex]
     * @return 上元/中元/下元
     */
    public static CZSanYuan sanYuanFromGanZhi(List<Integer> ganzhiIndex) {
        // A null or short list gives 上元, unlike the 下元 fallbacks used elsewhere.
        if (ganzhiIndex == null || ganzhiIndex.size() < 2) {
            return CZSanYuan.SAN_YUAN_SHANG;
        }
        int zhiIndex = ganzhiIndex.get(1);
        // Branch indices 0, 3, 6 and 9 (子卯午酉) give 上元, and 2, 5, 8 and 11 (寅巳申亥) give 中元. 1, 4, 7, 10 and any
        // other value give 下元.
        if (zhiIndex == 0 || zhiIndex == 3 || zhiIndex == 6 || zhiIndex == 9) {
            return CZSanYuan.SAN_YUAN_SHANG;
        }
        if (zhiIndex == 2 || zhiIndex == 5 || zhiIndex == 8 || zhiIndex == 11) {
            return CZSanYuan.SAN_YUAN_ZHONG;
        }
        return CZSanYuan.SAN_YUAN_XIA;
    }
}
