package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Entry for a symbol's six-relation / ten-god label as the chart computed it. Null for an empty
 * label.
 */
public class TenGodDescriptions {
    public static CZShowMoreDataEntity create(String liuQinShiShen) {
        if (liuQinShiShen == null || liuQinShiShen.isEmpty()) return null;
        return new CZShowMoreDataEntity(liuQinShiShen, null);
    }

    public static CZShowMoreDataEntity buildEntity(String liuQinShiShen) {
        return create(liuQinShiShen);
    }
}
