/*
 * Title bar built in code: a left row with an arrow and text, a centred single-line title, and a
 * right row with an icon and text. Each row is a clickable LinearLayout with an id. Styleable
 * attributes then set the images, the texts and which rows show. The left row shows by default,
 * and the right row stays hidden unless tb_show_right is true. Clicks on either row go to the one
 * MenuClickListener given through setOnClickMenuListener, and nothing happens while it is null.
 * setRightText and setMenuIcon also show the right row, so code can add a right button to a bar
 * whose layout hid it.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text2.DensityUtils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import menu.MenuClickListener;

/**
 * A screen's title row: a back button on the left, the title in the middle and an optional text
 * or icon button on the right (styleable TitleBar).
 */
public class TitleBar extends RelativeLayout {
    public final ImageView leftImage;
    public final TextView leftText;
    public final TextView titleView;
    public final ImageView rightImage;
    public final TextView rightText;
    /**
     * Null until setOnClickMenuListener is called. The click handlers read it at click time, so it
     * can be set after construction.
     */
    public MenuClickListener menuClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is at least 44dp high; the rows fill that height.
        setMinimumHeight(DensityUtils.dp2px(context, 44));
        int pad = DensityUtils.dp2px(context, 12);

        // The row ids are used later by findViewById in setRightText and setMenuIcon.
        LinearLayout left = row(context, R.id.id_toolbar_left, pad);
        leftImage = new ImageView(context);
        leftImage.setImageResource(R.drawable.icon_arrows_left_black);
        leftText = label(context, 15);
        // Icons are a fixed 22dp square whatever the image size.
        left.addView(leftImage, new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 22), DensityUtils.dp2px(context, 22)));
        left.addView(leftText);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(left, leftParams);

        titleView = label(context, 17);
        titleView.setId(R.id.title);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        LinearLayout right = row(context, R.id.id_toolbar_right, pad);
        rightImage = new ImageView(context);
        rightText = label(context, 15);
        right.addView(rightImage, new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 22), DensityUtils.dp2px(context, 22)));
        right.addView(rightText);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);

        // With the one-argument constructor attrs is null, and every attribute below falls back to
        // its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // A resource id of 0 means none was given, so the default arrow stays.
        int leftSrc = ta.getResourceId(R.styleable.TitleBar_tb_left_image_src, 0);
        if (leftSrc != 0) {
            leftImage.setImageResource(leftSrc);
        }
        // The back arrow is placeholder art, so the back button says its word unless a layout gives one.
        setText(leftText, ta.hasValue(R.styleable.TitleBar_tb_left_text) ? ta.getString(R.styleable.TitleBar_tb_left_text) : "返回");
        int rightSrc = ta.getResourceId(R.styleable.TitleBar_tb_right_image_src, 0);
        if (rightSrc != 0) {
            rightImage.setImageResource(rightSrc);
        }
        // The right icon shows only when a source is given in the layout.
        rightImage.setVisibility(rightSrc != 0 ? VISIBLE : GONE);
        // A missing right text hides the text view through setText.
        setText(rightText, ta.getString(R.styleable.TitleBar_tb_right_text));
        left.setVisibility(ta.getBoolean(R.styleable.TitleBar_tb_show_left, true) ? VISIBLE : GONE);
        right.setVisibility(ta.getBoolean(R.styleable.TitleBar_tb_show_right, false) ? VISIBLE : GONE);
        titleView.setText(ta.getString(R.styleable.TitleBar_tb_title));
        // Must run after the last read; the TypedArray is not used afterwards.
        ta.recycle();

        left.setOnClickListener(v -> {
            if (menuClickListener != null) {
                menuClickListener.onLeftClick();
            }
        });
        right.setOnClickListener(v -> {
            if (menuClickListener != null) {
                menuClickListener.onRightClick();
            }
        });
    }

    private static LinearLayout row(Context context, int id, int pad) {
        LinearLayout row = new LinearLayout(context);
        row.setId(id);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, 0, pad, 0);
        return row;
    }

    private static TextView label(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    /**
     * Null or empty text hides the view, so an empty label takes no space in its row.
     */
    private static void setText(TextView tv, CharSequence text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnClickMenuListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Same effect as setTitleText.
     */
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setRightText(int resId) {
        setText(rightText, getContext().getString(resId));
        // Shows the right row even if the layout set tb_show_right to false.
        findViewById(R.id.id_toolbar_right).setVisibility(VISIBLE);
    }

    /**
     * Shows both the icon and its row, whatever the layout attributes said.
     */
    public void setMenuIcon(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        findViewById(R.id.id_toolbar_right).setVisibility(VISIBLE);
    }
}
