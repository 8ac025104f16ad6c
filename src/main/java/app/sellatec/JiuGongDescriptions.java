package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Detail entry for a palace: its name with its direction and wu xing from CZJiuGong. Null for null.
 */
public class JiuGongDescriptions {
    public static CZShowMoreDataEntity create(CZJuStaticDatas.CZJiuGong gong) {
        if (gong == null) return null;
        return new CZShowMoreDataEntity(gong.name + "宫", "方位：" + gong.fangWei + "  五行：" + gong.wuXing.name);
    }

    public static CZShowMoreDataEntity getGongDescription(CZJuStaticDatas.CZJiuGong gong) {
        return create(gong);
    }
}
