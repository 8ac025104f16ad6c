/*
 * Wheel adapter over the inclusive integer range from start to end, each item optionally followed
 * by suffix.
 */
package app.wheel;

import java.util.Locale;

import com.contrarywind.adapter.WheelAdapter;

public class RangeWheelAdapter implements WheelAdapter {
    public int start;
    public int end;
    public String suffix;

    public RangeWheelAdapter(int start, int end, String suffix) {
        this.start = start;
        this.end = end;
        this.suffix = suffix;
    }

    @Override
    public int getItemsCount() {
        // Inclusive: start 1 and end 12 give 12 items.
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index gives 0; index 2 with start 1 and suffix "h" gives "3h".
        if (index < 0 || index >= getItemsCount()) return 0;
        int value = start + index;
        return suffix != null ? String.format(Locale.getDefault(), "%d%s", value, suffix) : value;
    }
}
