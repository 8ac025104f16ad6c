package app.ui.grid;

/**
 * Told each time a wheel of a {@link picker.DatePicker} settles on a new value.
 */
public interface OnValueChangedListener {
    void onValueChanged();
}
