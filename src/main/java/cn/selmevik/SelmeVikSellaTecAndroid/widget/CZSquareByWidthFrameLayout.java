/*
 * FrameLayout that is always as tall as it is wide, ignoring whatever height the parent offers.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CZSquareByWidthFrameLayout extends FrameLayout {
    public CZSquareByWidthFrameLayout(Context context) {
        super(context);
    }

    public CZSquareByWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CZSquareByWidthFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured with an exact height equal to the width, and the view reports
        // width by width, so a 320px-wide layout becomes 320×320.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 不支持高度wrap_content
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

        setMeasuredDimension(width, width);
    }
}
