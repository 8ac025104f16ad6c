package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Entry for one of the twelve generals (传人十二神将); callers add its wu xing to the title.
 * Null for null.
 */
public class ShenJiangDetails {
    public static CZShowMoreDataEntity create(CZJuStaticDatas.CZChuanRen12ShenJiang shenJiang) {
        if (shenJiang == null) return null;
        return new CZShowMoreDataEntity(shenJiang.getName(), null);
    }

    public static CZShowMoreDataEntity createDetail(CZJuStaticDatas.CZChuanRen12ShenJiang shenJiang) {
        return create(shenJiang);
    }
}
