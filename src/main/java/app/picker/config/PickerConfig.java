/*
 * Holds the mutable settings for a wheel-based picker. Callers read and write the public fields
 * directly. The constructors fill in defaults for the wheel flags, colors, text sizes, divider
 * style, visible rows and typeface. The no-argument constructor passes style 1, and style 1 is the
 * only style that assigns a layout resource id.
 */
package app.picker.config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import app.ui.grid.OnCellClickListener;

/**
 * 自定义参数配置
 */

@SuppressWarnings("CanBeFinal")
public class PickerConfig {

    public OnCellClickListener data;

    public int maxItemCount;
    public int initialPosition;
    public boolean cyclic;
    public boolean isDialog;
    public boolean isCurved;
    /**
     * Six flags, one per wheel: by default the first three are shown and the last three are
     * hidden.
     */
    public boolean[] wheelVisibility; // 显示类型
    public boolean overlayEnabled;

    // Text settings
    public int lineSpacing;
    public String submitText;
    public String cancelText;
    public String titleText;

    // Offset settings
    public int xOffset;
    public int yOffset;

    // ui-color config
    public int submitColor;
    public int cancelColor;
    public int titleColor;
    public int backgroundColor;
    public int titleGravity;
    // ui-text size config
    public int submitTextSize;
    public int cancelTextSize;
    public int titleTextSize;
    // DividerColor
    public int dividerColor;
    public int centerTextColor;
    public int outerTextColor;
    public int dividerColorFocus;
    public float lineSpacingMultiplier;
    // 分割线
    public boolean drawCenter;
    public WheelView.DividerType dividerType; // 分割线类型
    public int visibleItemCount;


    public int layoutResId;

    // UI config
    public boolean isSolid;
    public ViewGroup container;
    public boolean dismissOnClick;
    public Context context;
    public View.OnClickListener confirmListener;
    public String leftLabel;
    public String centerLabel;
    public String rightLabel;
    public Typeface typeface;
    public boolean curtainEnabled;

    public int gravity; // 居左或居右或居中

    /**
     * The constructor assigns false again, so every new instance starts non-touchable whichever
     * constructor runs.
     */
    public boolean touchable = false;
    public boolean autoDismiss;

    public PickerConfig() {
        this(1);
    }

    /**
     * The constructor does not set lineSpacing, the three texts, the offsets, titleTextSize, the
     * labels, the listeners, context or container, so they keep Java defaults (0, null).
     * titleTextSize therefore starts at 0, unlike the submit and cancel sizes.
     */
    public PickerConfig(int layoutStyle) {
        this.dismissOnClick = false;
        this.isSolid = false;
        this.isDialog = false;
        this.isCurved = false;
        this.wheelVisibility = new boolean[]{true, true, true, false, false, false};
        this.overlayEnabled = false;
        this.autoDismiss = false;

        this.gravity = Gravity.CENTER; // 居左或居右或居中
        // Each color is a packed ARGB int whose top byte 0xff makes it fully opaque.
        this.submitColor = 0xff057dff;
        this.cancelColor = 0xff057dff;
        this.titleColor = 0xff000000;
        this.backgroundColor = 0xffffffff;
        this.titleGravity = Gravity.CENTER;
        this.submitTextSize = 18;
        this.cancelTextSize = 18;

        this.dividerColor = 0xffa8a8a8;
        this.centerTextColor = 0xff2a2a2a;
        this.outerTextColor = 0xffd5d5d5;
        this.dividerColorFocus = 0xffffffff;
        // The row spacing is 1.6 times the text height, used together with visibleItemCount of 9
        // rows.
        this.lineSpacingMultiplier = 1.6f;
        this.drawCenter = true;
        this.curtainEnabled = false;
        this.typeface = Typeface.MONOSPACE;
        this.dividerType = WheelView.DividerType.FILL;
        this.visibleItemCount = 9;
        this.touchable = false;

        // Any layoutStyle other than 1 leaves layoutResId at 0.
        if (layoutStyle == 1) {
            this.layoutResId = 2131493076;
        }
    }

}
