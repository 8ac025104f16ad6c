/*
 * Fixed int constants named after font and coordinator-layout attributes. The values are literals,
 * so they must be kept equal by hand to the ids the code using them expects; nothing here computes
 * or checks them.
 */
package app.res;

public final class AttrIds {
    public static final int alpha = 2130968637;
    public static final int ttcIndex = 2130970096;
    public static final int fontProviderAuthority = 2130968988;
    public static final int fontProviderCerts = 2130968989;
    public static final int fontProviderFetchStrategy = 2130968990;
    public static final int fontProviderFetchTimeout = 2130968991;
    public static final int fontProviderPackage = 2130968992;
    public static final int fontProviderQuery = 2130968993;
    public static final int font = 2130968986;
    public static final int fontStyle = 2130968995;
    public static final int fontVariationSettings = 2130968996;
    public static final int fontWeight = 2130968997;

    /**
     * Second group: coordinator-layout names, laid out like the font group above.
     */
    public static final int coordinatorLayoutStyle = 2130968849;
    public static final int keylines = 2130969112;
    public static final int statusBarBackground = 2130969924;
    public static final int layout_keyline = 2130969184;
    public static final int layout_anchor = 2130969122;
    public static final int layout_anchorGravity = 2130969123;
    public static final int layout_behavior = 2130969124;
    public static final int layout_dodgeInsetEdges = 2130969173;
    public static final int layout_insetEdge = 2130969183;
}
