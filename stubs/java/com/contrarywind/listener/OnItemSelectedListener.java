// Stand-in for the Android-PickerView wheelview library (com.contrarywind), which Maven Central
// does not serve. Written from the project's callers; only the members they use.
package com.contrarywind.listener;

/** Told the index a WheelView settled on after the user scrolled it. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
