package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Detail entry for a heavenly stem: its name, with its wu xing and yin/yang from CZTianGan.
 * Null for a null stem.
 */
public class TianGanInfo {
    public static CZShowMoreDataEntity create(CZJuStaticDatas.CZTianGan gan) {
        if (gan == null) return null;
        return new CZShowMoreDataEntity(gan.name, "五行：" + gan.wuXing.name + "  阴阳：" + gan.yinYang.name);
    }

    public static CZShowMoreDataEntity getTianGanInfo(CZJuStaticDatas.CZTianGan gan) {
        return create(gan);
    }
}
