package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

/**
 * Entries for the void (空亡) and horse-star (马星) marks of a palace. A new entity per call.
 */
public class SellatecNotes {
    public static CZShowMoreDataEntity kongWang() {
        return new CZShowMoreDataEntity("空亡", null);
    }

    public static CZShowMoreDataEntity maXing() {
        return new CZShowMoreDataEntity("马星", null);
    }

    public static CZShowMoreDataEntity kongWangDetail() {
        return kongWang();
    }

    public static CZShowMoreDataEntity maXingDetail() {
        return maXing();
    }
}
