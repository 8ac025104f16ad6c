// Stand-in for the Android-PickerView wheelview library (com.contrarywind), which Maven Central
// does not serve. Written from the project's callers; only the members they use.
package com.contrarywind.adapter;

/** Supplies the items a WheelView shows. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
