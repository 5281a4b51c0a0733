/*
 * Opens the note list for a calendar selection and works out the date range it needs from key
 * according to type. Type 2 reads key as a year, "W" and a week number, and passes that week's
 * first and seventh days. Type 3 reads key as year-month and passes the first and last days of the
 * month with their week numbers. Types 1 and 4 pass empty strings for all four range values, and
 * any other type opens nothing.
 */
package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;

import java.util.Calendar;
import com.rallarex.peltavik.tool.JumpActivityTool;

public final class OpenDateDiaryRunnable implements Runnable {
    public final CalendarFragment fragment;
    public final int type;
    public final String tag;
    public final String key;

    public OpenDateDiaryRunnable(CalendarFragment fragment, int type, String tag, String key) {
        this.fragment = fragment;
        this.type = type;
        this.tag = tag;
        this.key = key;
    }

    @Override public final void run() {
        Calendar cal = Calendar.getInstance();
        String s = "";
        String param1 = s;
        String param2 = s;
        if (type != 1) {
            if (type == 2) {
                // A key such as "2024W10" splits into year 2024 and week 10.
                String[] weekInfo = key.split("W");
                int year = Integer.parseInt(weekInfo[0]);
                int week = Integer.parseInt(weekInfo[1]);
                // The first day of the week is set before WEEK_OF_YEAR and DAY_OF_WEEK, so the
                // week number and the day picked inside it follow the saved week start.
                cal.setFirstDayOfWeek(AppPrefs.getWeekStart());
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.WEEK_OF_YEAR, week);
                cal.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                String start = DateHelper.getInstance().formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd");
                // The end date is six days after the start, so the range covers all seven days of
                // that week.
                cal = DateHelper.getInstance().addDaysCalendar(cal.getTimeInMillis(), 6);
                String end = DateHelper.getInstance().formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd");
                JumpActivityTool.startNoteListActivity(fragment.getContext(), tag, type, key, param1, param2, start, end);
                return;
            } else if (type == 3) {
                // A key such as "2024-03" moves the calendar to March 1. getActualMaximum then
                // moves it to March 31.
                String[] monthInfo = key.split("-");
                String year = monthInfo[0];
                String month = monthInfo[1];
                cal.set(Calendar.YEAR, Integer.parseInt(year));
                cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.setFirstDayOfWeek(AppPrefs.getWeekStart());
                // The week numbers are read after setFirstDayOfWeek, so they count weeks from the
                // saved week start.
                int startWeek = cal.get(Calendar.WEEK_OF_YEAR);
                String startDate = DateHelper.getInstance().formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd");
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                int endWeek = cal.get(Calendar.WEEK_OF_YEAR);
                String endDate = DateHelper.getInstance().formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd");
                JumpActivityTool.startNoteListActivity(fragment.getContext(), tag, type, key, String.valueOf(startWeek), String.valueOf(endWeek), String.valueOf(startDate), String.valueOf(endDate));
                return;
            } else if (type != 4) {
                return;
            }
        }
        // Only types 1 and 4 get here, and for both all four range values are empty strings.
        JumpActivityTool.startNoteListActivity(fragment.getContext(), tag, type, key, param1, param2, param1, param2);
    }
}
