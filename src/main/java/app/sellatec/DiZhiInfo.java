package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Detail entry for an earthly branch: its name with its wu xing from CZDiZhi. Null for null.
 */
public class DiZhiInfo {
    public static CZShowMoreDataEntity create(CZJuStaticDatas.CZDiZhi zhi) {
        if (zhi == null) return null;
        return new CZShowMoreDataEntity(zhi.name, "五行：" + zhi.getWuXing().name);
    }

    public static CZShowMoreDataEntity getDiZhiEntity(CZJuStaticDatas.CZDiZhi zhi) {
        return create(zhi);
    }
}
