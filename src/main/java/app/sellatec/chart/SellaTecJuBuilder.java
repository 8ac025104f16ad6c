/*
 * Builds a day-based (日家) chart for one moment. It derives the eight characters with solar-term
 * boundaries and assigns the three cycles, then has RiJiaPanBuilder fill the palaces from that
 * result and the config. Finally it clears each palace's hidden stem. A null date, a null config
 * or a failed eight-character step gives null.
 */
package app.sellatec.chart;

import app.sellatec.calc.BaZiCalc;
import app.sellatec.calc.RiJiaPanBuilder;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

import java.util.Date;
import java.util.List;

/**
 * 日家奇门起局入口。
 */
public final class SellaTecJuBuilder {

    /**
     * 按指定日期时间排日家盘。
     *
     * @param dt     公历日期时间
     * @param config 本局配置，其起局类型会被设为 RIJIA
     * @param kanke  未使用
     * @return 生成好的 {@link CZJuDataEntity}；若日期或配置为空、或八字生成失败则返回 null
     */
    public static CZJuDataEntity buildJuData(Date dt,
                                             CZJuShiConifgEntity config,
                                             boolean kanke) {
        if (dt == null || config == null) return null;

        // This is set on the caller's own config before the palaces are filled, so both the filler
        // and the caller see RIJIA.
        config.setQiJuType(CZJuShiConifgEntity.CZQMQiJuType.RIJIA);
        CZBaZiEntity bazi = BaZiCalc.createBaZiWithJieQi(dt, false);
        if (bazi == null) return null;
        BaZiCalc.assignSanYuan(bazi);

        CZJuDataEntity juData = new CZJuDataEntity();
        juData.baZi = bazi;

        RiJiaPanBuilder.fillRiJiaPan(juData, config);

        // 日家盘不显示隐干，清空每宫的 yinGan
        if (juData.gongDatas != null) {
            // The loop is skipped when the filler leaves gongDatas null.
            for (CZGongDataEntity g : juData.gongDatas) {
                g.setYinGan(null);
            }
        }
        return juData;
    }
}
