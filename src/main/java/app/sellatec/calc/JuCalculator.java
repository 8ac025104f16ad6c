/*
 * Common contract for ju calculation strategies: each implementation writes its result into juData
 * and returns a boolean status.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

public interface JuCalculator {
    boolean calculate(CZBaZiEntity baZi, CZJuShiConifgEntity config, CZJuDataEntity juData);
}
