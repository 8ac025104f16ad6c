/*
 * Derives juIndex by summing the year branch, lunar month, lunar day and hour branch plus 2, then
 * reducing modulo 9 into the range 1 to 9. calculate prepares the month and day from baZi.lunar
 * and passes them to computeYinPanIndex.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import com.nlf.calendar.Lunar;

/**
 * 阴盘法计算局数
 * 公式：(年支 + 农历序 + 农历日 + 时支 + 2) % 9，然后若为0取9
 */
public class YinPanCalculator implements JuCalculator {

    @Override
    public boolean calculate(CZBaZiEntity baZi, CZJuShiConifgEntity config, CZJuDataEntity juData) {
        // A missing lunar returns false with juIndex unchanged. The getHour()/next(1) adjustment matches
        // KeJiaYinPanCalculator.
        Lunar lunar = baZi.lunar;
        if (lunar == null) {
            return false;
        }

        boolean isZaoShuai = config.useZaoWanZiShi;
        // The rollover replaces only the lunar month and day, while nianZhi and shiZhi still come
        // from baZi unchanged.
        if (!isZaoShuai && lunar.getHour() >= 23) {
            lunar = lunar.next(1);
        }

        juData.juIndex = computeYinPanIndex(baZi, getAbsLunarIndex(lunar), lunar.getDay());
        return true;
    }

    /**
     * Taking the absolute value lets a negative month from getMonth() contribute its magnitude to
     * the sum.
     */
    public int getAbsLunarIndex(Lunar lunar) {
        int i = lunar.getMonth();
        return i < 0 ? -i : i;
    }

    /**
     * 阴盘局数
     */
    public int computeYinPanIndex(CZBaZiEntity baZi, int lunarValue, int lunarDay) {
        // Example: nianZhi 1, month 3, day 5 and shiZhi 2 give 13 % 9 = 4. A sum of 18 gives 0,
        // which is returned as 9.
        int num = (baZi.nianZhi.value + lunarValue + lunarDay + baZi.shiZhi.value + 2) % 9;
        return num != 0 ? num : 9;
    }
}
