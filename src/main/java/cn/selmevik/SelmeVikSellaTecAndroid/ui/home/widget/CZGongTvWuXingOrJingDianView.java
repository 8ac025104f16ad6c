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

    /**
     * Two symbols in one cell (the hosted 天禽 above the palace's own star), each in its own colour
     * and each bold when it is the 值符.
     */
    public void setTwoLineText(String first, String second, boolean isOutGongShow, boolean firstHighlight,
                               boolean secondHighlight, int firstColorRes, int secondColorRes) {
        android.text.SpannableStringBuilder sb = new android.text.SpannableStringBuilder();
        append(sb, first, firstHighlight, firstColorRes);
        sb.append("\n");
        append(sb, second, secondHighlight, secondColorRes);
        setTypeface(null, Typeface.NORMAL);
        setText(sb);
    }

    public final void append(android.text.SpannableStringBuilder sb, String text, boolean bold, int colorRes) {
        int start = sb.length();
        sb.append(text == null ? "" : text);
        int color = ColorResolver.resolve(getContext(), colorRes == -1 ? R.color.wu_xing_default : colorRes);
        sb.setSpan(new android.text.style.ForegroundColorSpan(color), start, sb.length(), 0);
        if (bold) {
            sb.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), start, sb.length(), 0);
        }
    }

    public void setGongTextDataEmpty(boolean isOutGongShow) {
        setText("");
        setTypeface(null, Typeface.NORMAL);
    }
}
