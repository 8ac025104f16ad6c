package listener;

/**
 * Told each time a wheel of a {@link picker.DatePicker} settles on a new value.
 */
public interface OnPickerConfirmListener {
    void onConfirm();
}
