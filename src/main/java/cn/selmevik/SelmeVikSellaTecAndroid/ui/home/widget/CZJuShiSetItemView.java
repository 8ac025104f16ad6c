/*
 * Builds a settings row from a bundled layout with a title, an optional VIP mark and a selection
 * icon. The constructor reads the JuShiSheZhiItem attributes once and then applies the initial
 * isSelect value through setSelect. After that, setSelect and the overridden setSelected both swap
 * the icon and update the selected field that isSelected reports.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import com.blankj.utilcode.util.StringUtils;

public class CZJuShiSetItemView extends RelativeLayout {

    public TextView textView;
    public ImageView iconView;
    /**
     * Set once from isSelectType in the constructor; setSelect reads it to choose between the two
     * icon pairs.
     */
    public boolean altSrc = false;//是否替换图标

    public CZJuShiSetItemView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CZJuShiSetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZJuShiSetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.cz_item_jushi_set_view, this);

        // The tag is applied from XML during super(), so a row tagged "transparent_bg" loses the
        // background of the inflated root child.
        if ("transparent_bg".equals(this.getTag()) && getChildCount() > 0) {
            View childAt = getChildAt(0);
            childAt.setBackgroundColor(Color.TRANSPARENT);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JuShiSheZhiItem);
        String title = ta.getString(R.styleable.JuShiSheZhiItem_title);
        boolean mark = ta.getBoolean(R.styleable.JuShiSheZhiItem_showVipTag, false);
        altSrc = ta.getBoolean(R.styleable.JuShiSheZhiItem_isSelectType, false);
        boolean selected = ta.getBoolean(R.styleable.JuShiSheZhiItem_isSelect, false);
        textView = findViewById(R.id.textView);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Read before recycle(), because the TypedArray cannot be used afterwards. A value of 0
        // means the attribute was absent, so the layout's own size is kept. The value is already
        // in pixels, hence COMPLEX_UNIT_PX.
        float textSize = ta.getDimension(R.styleable.JuShiSheZhiItem_android_textSize, 0f);
        ta.recycle();
        if (textSize > 0f)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        findViewById(R.id.markView).setVisibility(mark? View.VISIBLE: View.GONE);
        iconView = findViewById(R.id.iconView);

        // An empty or missing title leaves the text view with whatever visibility the layout gives
        // it.
        if (!StringUtils.isEmpty(title)) {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }
        setSelect(selected);
    }

    @Override
    public boolean isSelected() {
       return selected;
    }

    public boolean selected = false;
    public void setSelect(boolean select) {
        this.selected = select;
        if (altSrc) {
            iconView.setImageResource(select ? R.drawable.cz_ic_xuanz_selected : R.drawable.cz_ic_xuanz);
        }else {
            iconView.setImageResource(select ? R.drawable.cz_icon_select : R.drawable.cz_bg_system_notice_gray_circle);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.setSelect(selected);
    }

    public void setText(String text) {
        if (textView != null)
        textView.setText(text);
    }
}
