/*
 * Stand-in for haibin CalendarView's month page (the library is served by no registry): it lays
 * out whole weeks of one month and reports a tapped day to the select listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

public abstract class BaseMonthView extends BaseView {
    public int mLineCount;
    public int mYear;
    public int mMonth;

    public BaseMonthView(Context context) {
        super(context);
    }

    /** Shows the month, with the delegate's schemes and selection. */
    void initMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.mCurrentDate, mDelegate.mWeekStart);
        mLineCount = mItems.size() / 7;
        updateScheme();
        requestLayout();
    }

    void updateScheme() {
        for (Calendar day : mItems) {
            Calendar marked = mDelegate.mSchemeDatesMap.get(day.toString());
            day.setScheme(marked == null ? null : marked.getScheme());
        }
        mCurrentItem = mDelegate.mSelectedCalendar == null ? -1 : mItems.indexOf(mDelegate.mSelectedCalendar);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mLineCount * mDelegate.mCalendarItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public void onClick(View v) {
        Calendar day = getIndex();
        if (day == null) return;
        CalendarView.OnCalendarSelectListener listener = mDelegate.mCalendarSelectListener;
        if (!mDelegate.isInRange(day)) {
            if (listener != null) listener.onCalendarOutOfRange(day);
            return;
        }
        mCurrentItem = mItems.indexOf(day);
        mDelegate.mSelectedCalendar = day;
        mDelegate.mIndexCalendar = day;
        invalidate();
        if (getParent() instanceof CalendarView) ((CalendarView) getParent()).onDaySelected(day, true);
    }
}
