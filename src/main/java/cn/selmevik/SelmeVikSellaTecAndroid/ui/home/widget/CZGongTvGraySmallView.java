/*
 * A small gray, centered TextView. For the view whose id is tv_ganzhi_month, onMeasure shrinks the
 * horizontal text scale so a single line of text fits the width offered before the normal measure
 * runs.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import colorres.ColorResolver;

public class CZGongTvGraySmallView extends AppCompatTextView {
    /**
     * Reused across measure passes so no paint is allocated each time.
     */
    private TextPaint measurePaint;

    public CZGongTvGraySmallView(Context context) {
        this(context, null);
    }

    public CZGongTvGraySmallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZGongTvGraySmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        this.setTextColor(ColorResolver.getColor(context, R.color.textGray));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.text_bottom_grey_small));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.getId() == R.id.tv_ganzhi_month) {
            // Usable width is the spec size minus the compound paddings, which include any
            // drawables.
            int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec)
                    - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            // With an UNSPECIFIED width or no room left, the scale goes back to 1.
            if (View.MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && availableWidth > 0) {
                if (measurePaint == null) {
                    measurePaint = new TextPaint();
                }
                // Copying the current paint and resetting its scale to 1 measures the natural
                // width, not one already shrunk by an earlier pass.
                measurePaint.set(getPaint());
                measurePaint.setTextScaleX(1.0f);
                // Use Layout.getDesiredWidth to get the ceil width.
                float textWidth = (float) Math.ceil(Layout.getDesiredWidth(getText(), measurePaint));
                // For example text 120 px wide in 100 px gives a scale of about 0.833; text that
                // fits keeps 1.0.
                float scaleX = textWidth > availableWidth ? availableWidth / textWidth : 1.0f;
                setTextScaleX(scaleX);
            } else {
                setTextScaleX(1.0f);
            }
        }
        // Runs after setting the scale so the measured size reflects it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Reads the dimension as pixels and applies it in px units, so the size is not scaled a second
     * time.
     */
    public void setTextSizeAsDimen(int dimenRes) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(dimenRes));
    }
}
