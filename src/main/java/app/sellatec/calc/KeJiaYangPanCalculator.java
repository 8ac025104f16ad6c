/*
 * Sets juIndex from only two fields already on juData, the yin/yang flag and the san-yuan value.
 * It reads neither baZi nor config, and its only exit returns true.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

/**
 * 刻甲阳盘法计算局数
 * 阳遁：上元1，中元7，其余4；阴遁：上元9，中元3，其余6
 */
public class KeJiaYangPanCalculator implements JuCalculator {

    @Override
    public boolean calculate(CZBaZiEntity baZi, CZJuShiConifgEntity config, CZJuDataEntity juData) {
        // isYang must be set before this call, because it picks which of the two number triples
        // applies.
        if (juData.isYang) {
            switch (juData.juSanYuan) {
                case SAN_YUAN_SHANG:
                    juData.juIndex = 1;
                    break;
                case SAN_YUAN_ZHONG:
                    juData.juIndex = 7;
                    break;
                // Any san-yuan value other than SAN_YUAN_SHANG or SAN_YUAN_ZHONG lands here,
                // giving 4 for yang and 6 for yin below.
                default:
                    juData.juIndex = 4;
                    break;
            }
        } else {
            switch (juData.juSanYuan) {
                case SAN_YUAN_SHANG:
                    juData.juIndex = 9;
                    break;
                case SAN_YUAN_ZHONG:
                    juData.juIndex = 3;
                    break;
                default:
                    juData.juIndex = 6;
                    break;
            }
        }
        return true;
    }
}
