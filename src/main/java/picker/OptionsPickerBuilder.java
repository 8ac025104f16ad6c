/*
 * Collects picker options, then build() creates one JuShuDialog and applies them to its views.
 * Colour fields are boxed Integers that apply only when set. The visible count and line spacing
 * apply only when above zero, and centerLabel is passed to every wheel in any case. Start
 * positions are stored in the dialog's initialOptions rather than applied, because the wheels have
 * no lists until setPicker or setItems runs.
 */
package picker;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

/**
 * Builds a {@link JuShuDialog} for one caller's choice lists.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final JuShuDialog.OnOptionsSelectListener listener;
    public String title;
    public String cancelText;
    public String submitText;
    public int option1;
    public int option2;
    /**
     * Null means keep the dialog's default; the other Integer colour fields follow the same rule.
     */
    public Integer bgColor;
    public Integer titleColor;
    public Integer cancelColor;
    public Integer submitColor;
    public Integer textColorCenter;
    public Integer textColorOut;
    public Integer outSideColor;
    /**
     * 0 keeps each wheel's own default, as does 0 for lineSpacingMultiplier.
     */
    public int itemVisibleCount;
    public float lineSpacingMultiplier;
    public boolean centerLabel;

    public OptionsPickerBuilder(Context context, JuShuDialog.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picker is always shown as a dialog. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        // The argument is ignored and the builder is returned unchanged.
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /** Wheel positions the picker opens on once its lists are set. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    /** The wheels draw every row at full opacity; a gradient is not drawn. */
    public OptionsPickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    /** Colour over the screen behind the picker: its alpha becomes the window's dim amount. */
    public OptionsPickerBuilder setOutSideColor(int color) {
        this.outSideColor = color;
        return this;
    }

    public <T> JuShuDialog<T> build() {
        // T is inferred at the call site; the builder stores no list, so it fixes no element type.
        JuShuDialog<T> picker = new JuShuDialog<>(context, title, cancelText, submitText, listener);
        // Stored rather than applied, so each later setPicker or setItems call ends on these
        // positions.
        picker.initialOptions[0] = option1;
        picker.initialOptions[1] = option2;
        // The dialog's bar holds cancel, title and submit in that order, inside the dialog's root.
        ViewGroup bar = (ViewGroup) picker.titleView.getParent();
        // The casts follow JuShuDialog's constructor layout: the bar's parent is the root that
        // carries the background, child 0 is cancel and child 2 is submit, so a change to that
        // layout must be mirrored here.
        if (bgColor != null) ((ViewGroup) bar.getParent()).setBackgroundColor(bgColor);
        if (cancelColor != null) ((TextView) bar.getChildAt(0)).setTextColor(cancelColor);
        if (titleColor != null) picker.titleView.setTextColor(titleColor);
        if (submitColor != null) ((TextView) bar.getChildAt(2)).setTextColor(submitColor);
        for (WheelView wheel : picker.wheels) {
            if (itemVisibleCount > 0) wheel.setItemsVisibleCount(itemVisibleCount);
            if (lineSpacingMultiplier > 0) wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
            if (textColorCenter != null) wheel.setTextColorCenter(textColorCenter);
            if (textColorOut != null) wheel.setTextColorOut(textColorOut);
            // Applied unconditionally, so a builder that never called isCenterLabel passes false.
            wheel.isCenterLabel(centerLabel);
        }
        Window window = picker.dialog.getWindow();
        // Only the alpha channel is used: 0x80000000 has alpha 128, giving a dim amount of 128 /
        // 255 ≈ 0.50, and the RGB part has no effect.
        if (outSideColor != null && window != null) window.setDimAmount(Color.alpha(outSideColor) / 255f);
        return picker;
    }
}
