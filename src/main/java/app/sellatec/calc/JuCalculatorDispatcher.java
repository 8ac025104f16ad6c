/*
 * Selects a JuCalculator from config.qiJuType and runs it on the caller's baZi, config and juData,
 * so all output reaches the caller only through juData. A new calculator object is created on
 * every call.
 */
package app.sellatec.calc;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

/**
 * 策略分发器：根据局数类型，路由到对应的计算策略
 */
public class JuCalculatorDispatcher {

    public void dispatch(CZBaZiEntity baZi, CZJuShiConifgEntity config,
                         CZJuDataEntity juData) {
        JuCalculator calculator;
        switch (config.qiJuType) {
            case CHAIBU:
            // CHAIBU and MAOSHAN share the same table-based calculator.
            case MAOSHAN:
                calculator = new ChaiBuJuCalculator();
                break;
            case ZHIRUN:
                calculator = new ZhiRunJuCalculator();
                break;
            case YINPAN:
                calculator = new YinPanCalculator();
                break;
            case KEJIAYANGPAN:
                calculator = new KeJiaYangPanCalculator();
                break;
            case KEJIAYINPAN:
                calculator = new KeJiaYinPanCalculator();
                break;
            default:
                return; // 未支持的局数类型暂不处理
        }
        // The boolean result is ignored, so a calculator that returns false leaves no trace beyond
        // what it wrote to juData.
        calculator.calculate(baZi, config, juData);
    }
}
