/*
 * Maps a solar-term index and a san-yuan value to a ju number from 1 to 9 through a fixed lookup
 * table. calculate reads both inputs from juData and stores the result with setJuIndex. The static
 * computeJuIndex is also called directly by ZhiRunJuCalculator with a corrected term index.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

/**
 * 拆补法（及茅山法）计算局数
 * 使用 24 节气 + 三元 决定局序(1-9)
 */
public class ChaiBuJuCalculator implements JuCalculator {

    @Override
    public boolean calculate(CZBaZiEntity baZi, CZJuShiConifgEntity config, CZJuDataEntity juData) {

        // jieQiCur and juSanYuan must already be filled in on juData. This method never derives
        // them, and it leaves baZi and config unread.
        int jieQiIndex = juData.jieQiCur.jieQiIndex;
        int sanYuan = juData.juSanYuan.value;

        // A -1 from computeJuIndex is stored as is when the term index reduces to no listed
        // remainder.
        juData.setJuIndex(computeJuIndex(jieQiIndex, sanYuan));

        // Returns false even after the index is set. JuCalculatorDispatcher discards this value.
        return false;
    }

    /**
     * 根据节气 & 三元，计算局数（1-9），节气序号无效时返回 -1
     */
    public static int computeJuIndex(int jieQiIndex, int sanYuanValue) {
        // Reducing modulo 24 makes 24 and 27 behave like 0 and 3. A negative index keeps a
        // negative remainder in Java, matches no branch below and yields -1.
        int i = jieQiIndex % 24;

        // Each branch lists one or two remainders. It returns the first value for sanYuanValue 1,
        // the second for 2, and the third for any other value. Example: jieQiIndex 27 gives i = 3,
        // and sanYuanValue 2 then returns 5.
        if (i == 3) {
            if (sanYuanValue == 1) return 8;
            if (sanYuanValue == 2) return 5;
            return 2;
        } else if (i == 4) {
            if (sanYuanValue == 1) return 9;
            if (sanYuanValue == 2) return 6;
            return 3;
        } else if (i == 5 || i == 0) {
            if (sanYuanValue == 1) return 1;
            if (sanYuanValue == 2) return 7;
            return 4;
        } else if (i == 6 || i == 2) {
            if (sanYuanValue == 1) return 3;
            if (sanYuanValue == 2) return 9;
            return 6;
        } else if (i == 9 || i == 7) {
            if (sanYuanValue == 1) return 4;
            if (sanYuanValue == 2) return 1;
            return 7;
        } else if (i == 8 || i == 10) {
            if (sanYuanValue == 1) return 5;
            if (sanYuanValue == 2) return 2;
            return 8;
        } else if (i == 11) {
            if (sanYuanValue == 1) return 6;
            if (sanYuanValue == 2) return 3;
            return 9;
        } else if (i == 1) {
            if (sanYuanValue == 1) return 2;
            if (sanYuanValue == 2) return 8;
            return 5;
        } else if (i == 12 || i == 17) {
            if (sanYuanValue == 1) return 9;
            if (sanYuanValue == 2) return 3;
            return 6;
        } else if (i == 13) {
            if (sanYuanValue == 1) return 8;
            if (sanYuanValue == 2) return 2;
            return 5;
        } else if (i == 18 || i == 14) {
            if (sanYuanValue == 1) return 7;
            if (sanYuanValue == 2) return 1;
            return 4;
        } else if (i == 15) {
            if (sanYuanValue == 1) return 2;
            if (sanYuanValue == 2) return 5;
            return 8;
        } else if (i == 20 || i == 22) {
            if (sanYuanValue == 1) return 5;
            if (sanYuanValue == 2) return 8;
            return 2;
        } else if (i == 23) {
            if (sanYuanValue == 1) return 4;
            if (sanYuanValue == 2) return 7;
            return 1;
        } else if (i == 16) {
            if (sanYuanValue == 1) return 1;
            if (sanYuanValue == 2) return 4;
            return 7;
        } else if (i == 21 || i == 19) {
            if (sanYuanValue == 1) return 6;
            if (sanYuanValue == 2) return 9;
            return 3;
        }

        // Reached only for a negative remainder, because every value from 0 to 23 has a branch
        // above.
        return -1;
    }
}
