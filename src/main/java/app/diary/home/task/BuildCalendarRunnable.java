package app.diary.home.task;

import android.app.Activity;

import com.rallarex.peltavik.model.CalendarModel;
import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;

import java.util.Calendar;
import java.util.List;

/**
 * 主要处理日历的数据，然后给日历的adapter设置数据
 */
public final class BuildCalendarRunnable implements Runnable {

    public final CalendarFragment fragment;
    public final int year;
    public final List models;

    public BuildCalendarRunnable(CalendarFragment fragment, int year, List models) {
        this.fragment = fragment;
        this.year = year;
        this.models = models;
    }

    /**
     * Appends two entries per month, from January 1980 through December of year, to the given list
     * itself. That is 24 entries per year, and a year before 1980 adds nothing. The filled list is
     * then handed to the UI thread, unless the fragment no longer has an activity.
     */
    @Override public final void run() {
        // 生成完整的日历数据
        for (int y = 1980; y <= year; y++) {
            for (int m = 1; m <= 12; m++) {
                // 类型1：月份标题
                CalendarModel monthTitle = new CalendarModel(1, String.valueOf(m), y, m, 0);
                // January and December carry the group start and end flags, so each year forms one
                // group.
                monthTitle.setGroupStart(m == 1);
                models.add(monthTitle);

                Calendar lastDay = Calendar.getInstance();
                lastDay.set(Calendar.DAY_OF_MONTH, 1);
                lastDay.set(Calendar.YEAR, y);
                lastDay.set(Calendar.MONTH, m - 1);
                lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH));
                int endDay = lastDay.get(Calendar.DAY_OF_MONTH);
                // 类型2：当月最后一天
                CalendarModel monthEnd = new CalendarModel(2, String.valueOf(endDay), y, m, endDay);
                monthEnd.setGroupEnd(m == 12);
                models.add(monthEnd);
            }
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CalendarSetupRunnable(fragment, models));
        }
    }
}
