/*
 * Empty-state view whose constructors each strip the background from the inherited action button
 * right after the parent class has built it.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import colorres.ColorResolver;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HooEmptyView extends QMUIEmptyView {
    public HooEmptyView(Context context) {
        super(context);
        resetButtonBackground();
    }

    public HooEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetButtonBackground();
    }

    public HooEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetButtonBackground();
    }

    /**
     * Acts only when the inherited button is a QMUIRoundButton. The transparent color is set
     * first, then setBackground(null) removes the drawable, so the button has no fill. A null
     * button or one of another type is left unchanged.
     */
    public final void resetButtonBackground() {
        Button button = this.mButton;
        if (button instanceof QMUIRoundButton) {
            QMUIRoundButton qMUIRoundButton = (QMUIRoundButton) button;
            
            qMUIRoundButton.setBackgroundColor(ColorResolver.getColor(getContext(), android.R.color.transparent));
            qMUIRoundButton.setBackground(null);
        }
    }
}
