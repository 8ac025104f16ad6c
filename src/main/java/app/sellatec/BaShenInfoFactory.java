package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Detail entry for one of the eight gods: its name with its wu xing and yin/yang from CZBaShen.
 * Null for null.
 */
public class BaShenInfoFactory {
    public static CZShowMoreDataEntity create(CZJuStaticDatas.CZBaShen shen) {
        if (shen == null) return null;
        return new CZShowMoreDataEntity(shen.getName(), "五行：" + shen.wuXing.name + "  阴阳：" + shen.yinYang.name);
    }

    public static CZShowMoreDataEntity describeShen(CZJuStaticDatas.CZBaShen shen) {
        return create(shen);
    }
}
