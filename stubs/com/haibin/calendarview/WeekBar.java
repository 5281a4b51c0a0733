/*
 * Stand-in for haibin CalendarView's weekday header (the library is served by no registry). A
 * plain WeekBar shows seven labels; subclasses bring their own children.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView label = new TextView(context);
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /** Called when a day is selected. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Labels the columns for the first day of the week. */
    protected void onWeekStartChange(int weekStart) {
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(names[(i + weekStart - 1) % 7]);
        }
    }
}
