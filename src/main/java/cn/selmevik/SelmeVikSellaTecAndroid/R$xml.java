/*
 * Integer identifiers for the XML resources the app looks up by name.
 */
package cn.selmevik.SelmeVikSellaTecAndroid;

public final class R$xml {
    public static final int file_paths = 2131951616;
    public static final int network_security_config = 2131951617;
    public static final int provider_paths = 2131951619;
    public static final int qi_men_widget = 2131951620;
}
