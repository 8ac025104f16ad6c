// Stand-in for XPopup (com.lxj:xpopup, not served by Maven Central): only the options the app sets.
package com.lxj.xpopup.core;

import android.view.View;

/**
 * The options a popup is shown with.
 */
public class PopupInfo {
    public View atView;
    public int offsetY;
    public boolean isCenterHorizontal;
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
}
