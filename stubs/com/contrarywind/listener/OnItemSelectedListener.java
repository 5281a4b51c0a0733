/* Stand-in for WheelView's selection callback (Android-PickerView is served by no registry). */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
