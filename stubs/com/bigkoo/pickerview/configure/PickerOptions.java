/*
 * Stand-in for Android-PickerView's settings (the library is served by no registry), with the
 * fields the app's picker forks set: textSizeContent is the centre row's size and textSizeCenter
 * the other rows'; cyclics, when set, overrides cyclic per wheel (year, month, day, hour, minute,
 * second), as labelVisibility does for the labels.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public boolean[] cyclics;
    public boolean isDialog;
    public boolean outSideCancelable = true;
    public boolean isCenterLabel = true;
    public boolean isAlphaGradient;
    public boolean isShowWeek;
    public boolean realTimeCallback;
    public boolean showDivider = true;
    public int dividerWidth;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;
    public int textSizeContent = 18;
    public int textSizeCenter = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public boolean[] labelVisibility;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
}
