/*
 * Stand-in for haibin CalendarView's small month of the year overview (the library is served by
 * no registry): it draws the month title, the weekday row and the days of mYear/mMonth (today's
 * month unless set) through the subclass's hooks.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public abstract class YearView extends BaseView {
    public Paint mMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float mMonthTextBaseLine;
    public float mWeekTextBaseLine;
    public int mYear;
    public int mMonth;

    public YearView(Context context) {
        super(context);
        Calendar today = CalendarUtil.today();
        mYear = today.getYear();
        mMonth = today.getMonth();
        mWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        setup(new CalendarViewDelegate());
    }

    @Override
    public void onClick(android.view.View v) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int titleHeight = getHeight() / 8;
        int weekHeight = getHeight() / 8;
        List<Calendar> items = CalendarUtil.initCalendarForMonthView(mYear, mMonth, mDelegate.mCurrentDate, mDelegate.mWeekStart);
        mItemWidth = getWidth() / 7;
        mItemHeight = (getHeight() - titleHeight - weekHeight) / Math.max(1, items.size() / 7);
        mMonthTextBaseLine = titleHeight * 0.75f;
        mWeekTextBaseLine = weekHeight * 0.75f;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onDrawMonth(canvas, mYear, mMonth, 0, 0, getWidth(), titleHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, (i + mDelegate.mWeekStart - 1) % 7, i * mItemWidth, titleHeight, mItemWidth, weekHeight);
        }
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            if (!day.isCurrentMonth()) continue;
            int x = i % 7 * mItemWidth;
            int y = titleHeight + weekHeight + i / 7 * mItemHeight;
            boolean isSelected = day.equals(mDelegate.mSelectedCalendar);
            // Scheme marks are never drawn here: every day is passed hasScheme as false and
            // onDrawScheme is never called, whereas the library's YearView calls onDrawScheme for
            // days that carry a scheme.
            if (isSelected) onDrawSelected(canvas, day, x, y, false);
            onDrawText(canvas, day, x, y, false, isSelected);
        }
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
