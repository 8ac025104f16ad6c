/*
 * Builds a chart for one moment with qiJuType forced to YUEJIA: it derives the BaZi, lets
 * JuDataBuilder.fillJuData fill the palaces, then clears each palace's yin gan; null input or a
 * null BaZi gives null.
 */
package app.sellatec.chart;

import app.sellatec.calc.BaZiCalc;
import app.sellatec.calc.JuDataBuilder;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

import java.util.Date;

/**
 * 按月家起局排出 CZJuDataEntity，并清空各宫隐干。
 */
public final class JuDataFactory {

    public static CZJuDataEntity createJuData(Date valueDate, CZJuShiConifgEntity config) {
        if (valueDate == null || config == null) {
            return null;
        }
        // c is the caller's config object itself, so the YUEJIA setting stays on it after this
        // method returns.
        CZJuShiConifgEntity c = config;
        c.setQiJuType(CZJuShiConifgEntity.CZQMQiJuType.YUEJIA);
        CZBaZiEntity baZi = BaZiCalc.createBaZi(valueDate);
        if (baZi == null) {
            return null;
        }

        CZJuDataEntity juData = new CZJuDataEntity();
        juData.baZi = baZi;

        JuDataBuilder.fillJuData(juData, c);
        // If fillJuData leaves gongDatas null, the chart is returned without clearing.
        if (juData.gongDatas != null) {
            for (CZGongDataEntity gd : juData.gongDatas) {
                gd.setYinGan(null);
            }
        }
        return juData;
    }
}
