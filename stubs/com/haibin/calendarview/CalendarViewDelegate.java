/*
 * Stand-in for haibin CalendarView's shared state (the library is served by no registry): the
 * settings every month view reads, the selection, the selectable range and the scheme marks.
 */
package com.haibin.calendarview;

import java.util.HashMap;
import java.util.Map;

public class CalendarViewDelegate {
    /** First day of the week as a java.util.Calendar day number (1 = Sunday, 2 = Monday, 7 = Saturday). */
    public int mWeekStart = java.util.Calendar.SUNDAY;
    public int mSelectedThemeColor = 0xFF046CEA;
    public int mSchemeThemeColor = 0xFF046CEA;
    public int mCurMonthTextColor = 0xFF333333;
    public int mOtherMonthTextColor = 0xFFC8C8C8;
    public int mCurDayTextColor = 0xFFFF4F4F;
    public int mSelectedTextColor = 0xFFFFFFFF;
    public int mCalendarPadding;
    public int mMonthViewPaddingTop;
    public int mCalendarItemHeight;
    public float mDayTextSize;
    public Calendar mCurrentDate = CalendarUtil.today();
    /** Today is selected until another day is picked. */
    public Calendar mSelectedCalendar = mCurrentDate;
    public Calendar mIndexCalendar = mCurrentDate;
    public Calendar mMinRange;
    public Calendar mMaxRange;
    public final Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    public CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    public CalendarView.OnMonthChangeListener mMonthChangeListener;

    /** Clears the scheme marks and the selection. */
    public void reset() {
        mSchemeDatesMap.clear();
        mSelectedCalendar = null;
        mIndexCalendar = null;
    }

    boolean isInRange(Calendar day) {
        return (mMinRange == null || day.compareTo(mMinRange) >= 0)
                && (mMaxRange == null || day.compareTo(mMaxRange) <= 0);
    }
}
