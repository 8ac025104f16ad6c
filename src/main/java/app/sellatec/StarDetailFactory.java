package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Detail entry for one of the nine stars: its name with its wu xing and yin/yang from CZJiuXing.
 * Null for null.
 */
public class StarDetailFactory {
    public static CZShowMoreDataEntity create(CZJuStaticDatas.CZJiuXing xing) {
        if (xing == null) return null;
        return new CZShowMoreDataEntity(xing.getName(), "五行：" + xing.wuXing.name + "  阴阳：" + xing.yinYang.name);
    }

    public static CZShowMoreDataEntity getStarDetail(CZJuStaticDatas.CZJiuXing xing) {
        return create(xing);
    }
}
