package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import com.nlf.calendar.Lunar;

/**
 * 刻甲阴盘法计算局数
 * 公式 (年支+农历序+农历日+时支+刻支+3) % 9，然后若为0取9
 */
public class KeJiaYinPanCalculator implements JuCalculator {

    @Override
    public boolean calculate(CZBaZiEntity baZi, CZJuShiConifgEntity config, CZJuDataEntity juData) {
        Lunar lunar = baZi.lunar;
        // A missing lunar returns false and leaves juIndex unchanged.
        if (lunar == null) {
            return false;
        }

        boolean isZaoShuai = config.useZaoWanZiShi;
        // With useZaoWanZiShi off and lunar.getHour() at 23 or more, lunar.next(1) replaces lunar before
        // any term of the sum is read.
        if (!isZaoShuai && lunar.getHour() >= 23) {
            lunar = lunar.next(1);
        }

        int num = (baZi.nianZhi.value + getAbsLunarIndex(lunar) + lunar.getDay()
                + baZi.shiZhi.value + baZi.keZhi.value + 3) % 9;
        // % 9 gives 0-8 for a non-negative sum, and 0 becomes 9, so the range is 1-9. Example: a
        // sum of 27 gives 0, hence 9.
        juData.juIndex = num != 0 ? num : 9;
        return true;
    }

    public int getAbsLunarIndex(Lunar lunar) {
        // A negative value from lunar.getMonth() is made positive before it enters the sum.
        int i = lunar.getMonth();
        return i < 0 ? -i : i;
    }

    /**
     * 刻甲阴盘局数
     */
    public static int computeKeJiaYinIndex(CZBaZiEntity baZi, int lunarValue, int lunarDay) {
        int num = (baZi.nianZhi.value + lunarValue + lunarDay
                + baZi.shiZhi.value + baZi.keZhi.value + 3) % 9;
        return num != 0 ? num : 9;
    }
}
