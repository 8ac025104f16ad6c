// Stand-in for XPopup (com.lxj:xpopup, not served by Maven Central): only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup in a rounded bubble, placed below its target view (or above it when
 * isShowUpToTarget() says so), shifted by offsetY and centred on the target if asked.
 */
public class BubbleAttachPopupView extends BasePopupView {
    protected final FrameLayout bubbleContainer;
    private final GradientDrawable bubbleBg = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new FrameLayout(context);
        bubbleBg.setColor(Color.WHITE);
        bubbleBg.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        bubbleContainer.setBackground(bubbleBg);
        addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getImplParent() {
        return bubbleContainer;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBg.setColor(color);
        return this;
    }

    protected boolean isShowUpToTarget() {
        return false;
    }

    @Override
    protected void doPosition() {
        if (popupInfo.atView == null) {
            super.doPosition();
            return;
        }
        int[] target = new int[2];
        popupInfo.atView.getLocationOnScreen(target);
        int[] origin = new int[2];
        layer.getLocationOnScreen(origin);
        float x = target[0] - origin[0];
        if (popupInfo.isCenterHorizontal) {
            x += (popupInfo.atView.getWidth() - getWidth()) / 2f;
        }
        float y = isShowUpToTarget()
                ? target[1] - origin[1] - getHeight() + popupInfo.offsetY
                : target[1] - origin[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        setX(Math.max(0, Math.min(x, layer.getWidth() - getWidth())));
        setY(Math.max(0, Math.min(y, layer.getHeight() - getHeight())));
    }
}
