/*
 * A small rounded button that shows text or an icon. The constructor reads android:text and
 * android:src from the RoundBtn attributes. Text wins, and an icon given alongside it becomes a
 * right-hand compound drawable on the text; with no text, the icon shows on its own. setText and
 * setSrc later show one child and hide the other. setType restyles both children with one of five
 * presets of background, text colour and size.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import colorres.ColorResolver;

import com.blankj.utilcode.util.StringUtils;

public class CZRoundSmallBtnView extends RelativeLayout {

    public TextView textView;
    public ImageView iconView;
    /**
     * Holds only values passed to setSrc; the constructor reads the icon into a local of the same
     * name and leaves this field at 0.
     */
    public int src;
    public CZRoundSmallBtnView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CZRoundSmallBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZRoundSmallBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.cz_item_round_small_btn, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundBtn);
        String title = ta.getString(R.styleable.RoundBtn_android_text);
        // -1 is the fallback when no src is given. The src > 0 tests below treat it, and 0, as no
        // icon.
        int src = ta.getResourceId(R.styleable.RoundBtn_android_src, -1);
        ta.recycle();

        textView = findViewById(R.id.textView);
        iconView = findViewById(R.id.iconView);

        // 如果存在文字直接显示文字，如果存在图片显示图片
        if (!StringUtils.isEmpty(title)) {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            if (src > 0) {
                Drawable drawable = ColorResolver.getDrawable(getContext(), src);
                // The drawable sits at the end (right) of the text with its intrinsic bounds,
                // separated from the text by the _10dp dimension.
                textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._10dp));
            }
        }else if (src > 0) {
            iconView.setImageResource(src);
            textView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the icon and hides the text. It leaves the views untouched while iconView is still
     * null.
     */
    public void setSrc(int src) {
        this.src = src;
        if (iconView != null) {
            iconView.setImageResource(src);
            textView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public String text;

    public void setText(String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
        }
    }

    public BtnType type;

    /**
     * Sets the same background on both children so the look holds whichever one is visible; the
     * text colour applies only to the text.
     */
    public void setType(BtnType type) {
        this.type = type;
        switch (type) {
            case GRAY_ROUND:
                textView.setBackgroundResource(R.drawable.cz_shape_at_gray_order_bg);
                textView.setTextColor(ColorResolver.getColor(getContext(), R.color.cz_ff999999));
                iconView.setBackgroundResource(R.drawable.cz_shape_at_gray_order_bg);
                break;
            case BLUE_FILL_ROUND:// 蓝色，填充色
                textView.setBackgroundResource(R.drawable.cz_shape_button_blue_custom);
                textView.setTextColor(ColorResolver.getColor(getContext(), R.color.cz_white));
                iconView.setBackgroundResource(R.drawable.cz_shape_button_blue_custom);
                break;
            case BLACK_ROUND:
                textView.setBackgroundResource(R.drawable.cz_shape_button_black);
                textView.setTextColor(ColorResolver.getColor(getContext(), R.color.cz_round_btn_black_text));
                iconView.setBackgroundResource(R.drawable.cz_shape_button_black);
                // Only BLACK_ROUND changes the text size, to cz_text_size8 in pixels.
                // BLACK_BIG_ROUND uses the same colours but keeps the current size. A size set
                // here stays after switching to another type, since no other case resets it.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.cz_text_size8));
                break;
            case BLACK_BIG_ROUND:
                textView.setBackgroundResource(R.drawable.cz_shape_button_black);
                textView.setTextColor(ColorResolver.getColor(getContext(), R.color.cz_round_btn_black_text));
                iconView.setBackgroundResource(R.drawable.cz_shape_button_black);
                break;
            case BLUE_SMALL_COR:
                textView.setBackgroundResource(R.drawable.cz_shape_corner_blue_bg);
                textView.setTextColor(ColorResolver.getColor(getContext(), R.color.cz_ff0088ff));
                iconView.setBackgroundResource(R.drawable.cz_shape_corner_blue_bg);
                break;
        }
    }

    public enum BtnType {
        GRAY_ROUND, BLACK_ROUND, BLACK_BIG_ROUND, BLUE_SMALL_COR, BLUE_FILL_ROUND
    }
}
