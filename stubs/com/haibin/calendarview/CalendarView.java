/*
 * Stand-in for haibin CalendarView (the library is served by no registry): a week header over one
 * month page. A horizontal fling turns the month (reported to the month-change listener), a tapped
 * day is selected and reported to the select listener, and days found in the scheme map are
 * marked. The layout attributes month_view and week_bar_view name the page and header classes
 * (app namespace, each with a (Context) constructor); week_start is 1 (Sunday), 2 (Monday) or 7
 * (Saturday); calendar_height is the row height.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.Map;

public class CalendarView extends LinearLayout {
    private final CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    private final WeekBar weekBar;
    private final BaseMonthView monthView;
    private final GestureDetector flingDetector;
    private boolean flung;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);

        /** A tap on a week number: the week's day and its week of the year. */
        void onWeekSelect(Calendar calendar, int week);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mDelegate.mCalendarItemHeight = (int) dimension(attrs, "calendar_height", 56 * density);
        mDelegate.mDayTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        String weekStart = string(attrs, "week_start");
        if (weekStart != null) mDelegate.mWeekStart = Integer.parseInt(weekStart);
        weekBar = (WeekBar) create(string(attrs, "week_bar_view"), WeekBar.class);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(mDelegate.mWeekStart);
        monthView = (BaseMonthView) create(string(attrs, "month_view"), DefaultMonthView.class);
        monthView.setup(mDelegate);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.initMonth(mDelegate.mCurrentDate.getYear(), mDelegate.mCurrentDate.getMonth());
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                flung = true;
                showMonth(monthView.mYear, monthView.mMonth + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    private String string(AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) return null;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getString(0);
        } finally {
            a.recycle();
        }
    }

    private float dimension(AttributeSet attrs, String name, float fallback) {
        int id = attrs == null ? 0 : getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) return fallback;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getDimension(0, fallback);
        } finally {
            a.recycle();
        }
    }

    private Object create(String className, Class<?> fallback) {
        try {
            Class<?> type = className == null ? fallback : Class.forName(className);
            return type.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    public CalendarViewDelegate getmDelegate() {
        return mDelegate;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    /** Marks the days whose "yyyyMMdd" keys are in the map with their schemes. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mDelegate.mSchemeDatesMap.clear();
        mDelegate.mSchemeDatesMap.putAll(schemes);
        monthView.updateScheme();
    }

    /** Limits selection to the range (maxDay -1 = the month's last day) and shows its month. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        if (maxDay == -1) maxDay = CalendarUtil.getMonthDaysCount(maxYear, maxMonth);
        Calendar min = day(minYear, minMonth, minDay);
        Calendar max = day(maxYear, maxMonth, maxDay);
        if (min.compareTo(max) > 0) return;
        mDelegate.mMinRange = min;
        mDelegate.mMaxRange = max;
        Calendar shown = mDelegate.isInRange(mDelegate.mCurrentDate) ? mDelegate.mCurrentDate : min;
        if (mDelegate.mSelectedCalendar != null && !mDelegate.isInRange(mDelegate.mSelectedCalendar)) {
            mDelegate.mSelectedCalendar = null;
        }
        monthView.initMonth(shown.getYear(), shown.getMonth());
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** Shows today's month and selects today, if today is in the range. */
    public void scrollToCurrent(boolean smoothScroll) {
        // The smoothScroll argument is ignored in this stub, which replaces the month page at
        // once, whereas the library's CalendarView animates its month pager to today's month when
        // smoothScroll is true.
        Calendar today = mDelegate.mCurrentDate;
        if (!mDelegate.isInRange(today)) return;
        mDelegate.mSelectedCalendar = today;
        mDelegate.mIndexCalendar = today;
        showMonth(today.getYear(), today.getMonth());
        onDaySelected(today, false);
    }

    /** Removes the day selection. */
    public void clearSingleSelect() {
        mDelegate.mSelectedCalendar = null;
        monthView.updateScheme();
    }

    void onDaySelected(Calendar day, boolean isClick) {
        weekBar.onDateSelected(day, mDelegate.mWeekStart, isClick);
        if (mDelegate.mCalendarSelectListener != null) mDelegate.mCalendarSelectListener.onCalendarSelect(day, isClick);
    }

    private void showMonth(int year, int month) {
        if (month > 12) {
            year++;
            month = 1;
        } else if (month < 1) {
            year--;
            month = 12;
        }
        boolean changed = year != monthView.mYear || month != monthView.mMonth;
        monthView.initMonth(year, month);
        if (changed && mDelegate.mMonthChangeListener != null) mDelegate.mMonthChangeListener.onMonthChange(year, month);
    }

    /** A fling turns the month and is not passed on as a tap. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) flung = false;
        flingDetector.onTouchEvent(event);
        if (flung && event.getActionMasked() == MotionEvent.ACTION_UP) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            boolean handled = super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Month page used when the layout names none: day numbers with a dot for schemes. */
    public static class DefaultMonthView extends MonthView {
        public DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
