/*
 * Pairs a CZAnLiEntity with an enabled flag; both public fields can be changed after construction.
 */
package sellatec.pairs;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;

public class AnLiPair {
    public CZAnLiEntity entity;
    public boolean enabled;

    public AnLiPair(CZAnLiEntity entity, boolean enabled) {
        this.entity = entity;
        this.enabled = enabled;
    }
}
