package app.dialog;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells whoever listens that a chart shown on screen changed (for example the LuoPan's chart after
 * the door-star conversion): the chart is posted on the default EventBus.
 */
public class EntityNotifier {

    public static void publish(Object source, CZJuDataEntity juData) {
        if (juData != null) {
            EventBus.getDefault().post(juData);
        }
    }
}
