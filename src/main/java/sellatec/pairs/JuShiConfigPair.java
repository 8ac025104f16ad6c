/*
 * Couples a display label with a CZJuShiConifgEntity; the getters return the public fields as
 * stored.
 */
package sellatec.pairs;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

public class JuShiConfigPair {

    public CZJuShiConifgEntity config;
    public String label;

    /**
     * The label comes first in the argument list, the reverse of the field order.
     */
    public JuShiConfigPair(String label, CZJuShiConifgEntity config) {
        this.label = label;
        this.config = config;

    }

    public CZJuShiConifgEntity getConfig() {
        return config;
    }

    public String getLabel() {
        return label;
    }
}
