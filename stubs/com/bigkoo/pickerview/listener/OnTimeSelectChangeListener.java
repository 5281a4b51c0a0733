/* Stand-in for Android-PickerView's wheel-change callback (the library is served by no registry). */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
