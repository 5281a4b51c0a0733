/* Stand-in for Android-PickerView's pick callback (the library is served by no registry). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
