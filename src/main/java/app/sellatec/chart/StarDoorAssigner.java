package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity.CZQMJiGongType;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZBaMen;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuXing;

/**
 * Picks the 值符 / 值使 from the palace in {@code tianyiPalace}:
 *
 * <ul>
 *   <li>转盘: 中宫 gives 天禽, with 生门 for 阳遁 under 阳八阴二 and 死门
 *       otherwise; other palaces use the palace star/door tables.
 *   <li>飞盘: 值符 from the palace star table; 值使 from the palace door table,
 *       except 中宫 without {@code feiPanUseZhongMen}, which uses 生门/死门 as above.
 * </ul>
 */
public class StarDoorAssigner {

    /**
     * Populate {@code juData.zhiFu} / {@code juData.zhiShi} in place.
     *
     * @param juData  CZJuDataEntity whose {@code tianyiPalace} and
     *                {@code isYang} are already set.
     * @param config  User config — reads {@code qiPanType}, {@code jiGongType},
     *                and {@code feiPanUseZhongMen}.
     */
    public static void assignZhiFuZhiShi(CZJuDataEntity juData,
                                         CZJuShiConifgEntity config) {
        if (config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
            int dpFifthGongIndex = juData.tianyiPalace;
            // Under 转盘, 中宫 never reads the palace tables. 值符 is fixed to 天禽 and 值使 depends on 阳遁
            // plus the 寄宫 type.
            if (dpFifthGongIndex == CZJiuGong.JIU_GONG_ZHONG.value) {
                juData.zhiFu = CZJiuXing.TIANQIN;
                juData.zhiShi = juData.isYang
                        && config.jiGongType == CZQMJiGongType.YANG8YIN2
                        ? CZBaMen.SHENG : CZBaMen.SI;
            } else {
                juData.zhiFu = CZJiuXing.feiPanJiuXing.get(dpFifthGongIndex);
                juData.zhiShi = CZBaMen.feiPanPanJiuMen.get(dpFifthGongIndex);
            }
        } else {
            int indexPalace = juData.tianyiPalace;
            // feiPanUseZhongMen takes the table entry even for 中宫. Without it, 中宫 gets the same
            // 生门/死门 rule as 转盘.
            juData.zhiShi = config.feiPanUseZhongMen
                    ? CZBaMen.feiPanPanJiuMen.get(indexPalace)
                    : indexPalace == CZJiuGong.JIU_GONG_ZHONG.value
                            ? (juData.isYang
                                    && config.jiGongType == CZQMJiGongType.YANG8YIN2
                                    ? CZBaMen.SHENG : CZBaMen.SI)
                            : CZBaMen.feiPanPanJiuMen.get(indexPalace);
            // Under 飞盘, 值符 always comes from the table, 中宫 included, unlike the 转盘 branch.
            juData.zhiFu = CZJiuXing.feiPanJiuXing.get(indexPalace);
        }
    }
}
