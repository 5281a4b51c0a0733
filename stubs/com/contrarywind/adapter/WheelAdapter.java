/* Stand-in for WheelView's item source (Android-PickerView is served by no registry). */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
