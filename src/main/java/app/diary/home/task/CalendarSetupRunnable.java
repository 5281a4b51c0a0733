/*
 * Takes the month list built by BuildCalendarRunnable and, on the UI thread where that runnable
 * posts it, installs a CalendarAdapter on the fragment's calendar list. It then scrolls the list
 * near the current month and attaches the click listener. The adapter must be stored on the
 * fragment before the listener is set on it.
 */
package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.CalendarAdapter;

import app.diary.core.DateHelper;

import java.util.Calendar;
import java.util.List;

/**
 * 设置日历的adapter
 */
public final class CalendarSetupRunnable implements Runnable {
    public final CalendarFragment fragment;
    public final List months;

    public CalendarSetupRunnable(CalendarFragment fragment, List months) {
        this.fragment = fragment;
        this.months = months;
    }

    @Override public final void run() {
        // 设置adapter
        fragment.calendarAdapter = new CalendarAdapter(fragment.getContext(), months);
        fragment.rvCalendar.setAdapter(fragment.calendarAdapter);

        // 滚动到今天
        DateHelper dateHelper = DateHelper.getInstance();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(dateHelper.startOfTodayMillis());

        // Each month has two entries, a title and a month-end, so month index k starts at 2k. For
        // March 2024 the result is ((44 * 12 + 2) * 2) - 1 = 1059, the February month-end entry
        // just before March's title.
        int startYear = 1980;
        // 计算当前日期在列表中的位置
        fragment.cachedTopOffset = ((todayCalendar.get(Calendar.YEAR) - startYear) * 12 + todayCalendar.get(Calendar.MONTH))*2-1;
        fragment.rvCalendar.scrollToPosition(fragment.cachedTopOffset);

        // 设置点击事件
        fragment.calendarAdapter.setOnCalendarClickListener(new CalendarItemListener(fragment));
    }
}
