package picker;

import android.content.Context;

/**
 * Builds a {@link JuShuDialog} for one caller's choice lists.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final JuShuDialog.OnOptionsSelectListener listener;
    public String title;
    public String cancelText;
    public String submitText;

    public OptionsPickerBuilder(Context context, JuShuDialog.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picker is always shown as a dialog. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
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

    public <T> JuShuDialog<T> build() {
        return new JuShuDialog<>(context, title, cancelText, submitText, listener);
    }
}
