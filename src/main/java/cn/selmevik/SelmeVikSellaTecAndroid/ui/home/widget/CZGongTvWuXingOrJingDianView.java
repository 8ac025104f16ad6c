package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import colorres.ColorResolver;

/**
 * One symbol of a palace cell (god, star, door, stem). Drawn in its wu xing colour (a colour
 * resource, as CZWuXing.color holds it) or, for -1, in the classic default colour; a highlighted
 * symbol (值符/值使, the day or hour stem) is bold.
 */
public class CZGongTvWuXingOrJingDianView extends AppCompatTextView {

    public CZGongTvWuXingOrJingDianView(Context context) {
        this(context, null);
    }

    public CZGongTvWuXingOrJingDianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZGongTvWuXingOrJingDianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    public void setWuXingText(String text, boolean isOutGongShow, boolean highlight, int colorRes) {
        setText(text);
        setTextColor(ColorResolver.resolve(getContext(), colorRes == -1 ? R.color.wu_xing_default : colorRes));
        setTypeface(null, highlight ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setZhiShiText(String text, boolean isOutGongShow, boolean isZhiShi, boolean wuXingColorShow) {
        setWuXingText(text, isOutGongShow, isZhiShi, -1);
    }

    public void setGongTextDataEmpty(boolean isOutGongShow) {
        setText("");
        setTypeface(null, Typeface.NORMAL);
    }
}
