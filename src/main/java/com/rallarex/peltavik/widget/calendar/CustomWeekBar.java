/*
 * Shows the header row of weekday labels as seven inflated child views and keeps it in step with
 * the calendar's week start. onWeekStartChange() rotates the label texts, and onDateSelected()
 * applies the matching rotation to move the selected state from the child stored in selectedIndex
 * to the new one.
 */
package com.rallarex.peltavik.widget.calendar;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.rallarex.peltavik.R;

import java.util.Calendar;

public class CustomWeekBar extends WeekBar {

    /**
     * Child index currently marked selected; it starts at 0, so the first call clears child 0.
     */
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_custom_week_bar, this, true);
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, int weekStart, boolean isClick) {
        int week = calendar.getWeek();
        getChildAt(selectedIndex).setSelected(false);
        int index = 0;
        if (weekStart == 1) { // 周日为开头
            index = week;
        }else if (weekStart == 2) { // 周一为开头
            // Monday-first: Sunday (0) moves to the last slot, 6, and Wednesday (3) moves to 2.
            index = week == 0 ? 6 : week - 1;
        }else {
            // Any other start is laid out Saturday-first: Saturday 6 becomes 7 and wraps to 0, and
            // Sunday 0 becomes 1.
            index = week + 1;
            if (index == 7) index = 0;
        }
        View view = getChildAt(index);
        view.setSelected(true);
        if (view instanceof TextView) {
            com.haibin.calendarview.Calendar today = getToday();
            if (calendar.getYear() == today.getYear() && calendar.getMonth() == today.getMonth()) {
                calendar.getDay();
                today.getDay();
            }
        }
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            // weekStrings[k] is the label for library weekday k, matching how onDateSelected()
            // maps weekday k in the Sunday-first case.
            String[] weekStrings = getContext().getResources().getStringArray(R.array.calendar_str_time_week_array);
            if (weekStart == 1) {
                tv.setText(weekStrings[i]);
            } else if (weekStart == 2) {
                // Same rotations as in onDateSelected(), so the labels line up with the selected index.
                int h = i == 6 ? 0 : i + 1;
                tv.setText(weekStrings[h]);
            } else {
                int h = i==0?6:i-1;
                tv.setText(weekStrings[h]);
            }
        }
    }

    private com.haibin.calendarview.Calendar getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.WEEK_OF_MONTH);
        com.haibin.calendarview.Calendar todayDate = new com.haibin.calendarview.Calendar();
        todayDate.setYear(calendar.get(Calendar.YEAR));
        // java.util.Calendar months start at 0 and the library's months start at 1.
        todayDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        todayDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        return todayDate;
    }
}
