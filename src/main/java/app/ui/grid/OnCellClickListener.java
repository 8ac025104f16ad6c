/*
 * Callback that reports a tapped grid cell by row and column, with a pay value and a view.
 */
package app.ui.grid;

import android.view.View;

public interface OnCellClickListener {
    void onCellClick(int row, int col, int pay, View tagView);
}
