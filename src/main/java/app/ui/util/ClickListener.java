/*
 * Marker interface: a View.OnClickListener under this name, adding nothing.
 */
package app.ui.util;

import android.view.View;

public interface ClickListener extends View.OnClickListener {
}
