/*
 * Wheel adapter over a list: the count is the list size, and an index outside it yields an empty
 * string instead of throwing.
 */
package app.wheel;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class ListWheelAdapter<T> implements WheelAdapter {
    public List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return (index >= 0 && index < items.size()) ? items.get(index) : "";
    }
}
