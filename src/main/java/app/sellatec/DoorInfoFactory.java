package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Detail entry for one of the eight doors: its name with its wu xing and yin/yang from CZBaMen.
 * Null for null.
 */
public class DoorInfoFactory {
    public static CZShowMoreDataEntity create(CZJuStaticDatas.CZBaMen men) {
        if (men == null) return null;
        return new CZShowMoreDataEntity(men.getName(), "五行：" + men.wuXing.name + "  阴阳：" + men.yinYang.name);
    }

    public static CZShowMoreDataEntity buildDoorInfo(CZJuStaticDatas.CZBaMen men) {
        return create(men);
    }
}
