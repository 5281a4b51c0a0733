/*
 * Prepares every memory note for the timeline and the calendar, then posts MemoryCalendarRefresher
 * to the UI thread. For each note it sets the year, marks where a run of same-year notes starts
 * and ends, and maps the note's day to a calendar-view date stored in the fragment's schemeMap.
 * The fragment's keyword field carries the previous note's year from one iteration to the next.
 */
package app.diary.home.task;

import android.text.TextUtils;

import app.diary.core.AppPrefs;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import java.util.Calendar;
import java.util.List;

public final class MemoryNotesPreparer implements Runnable {
    public final MemoryV2Fragment fragment;

    public MemoryNotesPreparer(MemoryV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        MemoryV2Fragment f = fragment;
        List<NoteModel> notes = f.headerHelper.queryAllNotes(true);

        int count = notes.size();

        for (int i = 0; i < notes.size(); i++) {
            NoteModel bean = notes.get(i);
            String dayOrder = bean.getDay_order();
            // The year is the text before the first '-' of day_order. For example, "2023-05-01"
            // gives "2023".
            String year = dayOrder.split("-")[0];
            bean.setYear(year);

            // Grouping compares only neighbours. For years 2024, 2024, 2023, note 0 starts a
            // group, note 1 gets groupEnd when note 2 starts the next group, and note 2 starts it.
            if (i == 0 || !TextUtils.equals(f.keyword, year)) {
                f.keyword = year;
                bean.setGroupStart(true);
                if (i != 0) {
                    notes.get(i - 1).setGroupEnd(true);
                }
            }

            String day = bean.getDay();
            int timeType = bean.getTime_type();

            // This is the calendar-view library's Calendar, separate from the java.util.Calendar
            // used for week math below.
            com.haibin.calendarview.Calendar cal = new com.haibin.calendarview.Calendar();
            cal.setDate(day);

            switch (timeType) {
                case 1:
                    // A day string is split on '-' and month and day are set only if present. For
                    // example, "2023-05" sets year 2023 and month 5 and leaves the day unset.
                    String[] dates = day.split("-");
                    cal.setYear(Integer.parseInt(dates[0]));
                    if (dates.length > 1) {
                        cal.setMonth(Integer.parseInt(dates[1]));
                    }
                    if (dates.length > 2) {
                        cal.setDay(Integer.parseInt(dates[2]));
                    }
                    break;
                case 2:
                    String[] parts = day.split("W");
                    Calendar c = Calendar.getInstance();
                    // A week is shown on its first day under the preferred week start. The month
                    // gets +1 because java.util.Calendar months start at 0.
                    c.setFirstDayOfWeek(AppPrefs.getWeekStart());
                    c.set(Calendar.YEAR, Integer.parseInt(parts[0]));
                    c.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(parts[1]));
                    c.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                    cal.setYear(c.get(Calendar.YEAR));
                    cal.setMonth(c.get(Calendar.MONTH) + 1);
                    cal.setDay(c.get(Calendar.DAY_OF_MONTH));
                    break;
                case 3:
                    // A month is pinned to its first day, so "2023-03" becomes 2023-03-01.
                    String[] monthParts = day.split("-");
                    cal.setYear(Integer.parseInt(monthParts[0]));
                    cal.setMonth(Integer.parseInt(monthParts[1]));
                    cal.setDay(1);
                    break;
                case 4:
                    // A year is pinned to January 1 of that year.
                    cal.setYear(Integer.parseInt(day));
                    cal.setMonth(1);
                    cal.setDay(1);
                    break;
            }

            // A second note whose date key is already in the map gets scheme "2", and a first one
            // gets "1". put then replaces the earlier entry, so the map keeps one entry per key.
            String shceme = f.schemeMap.containsKey(cal.toString()) ? "2" : "1";
            cal.setScheme(shceme);
            f.schemeMap.put(cal.toString(), cal);
        }

        f.hostActivity.runOnUiThread(new MemoryCalendarRefresher(f, notes));
    }
}
