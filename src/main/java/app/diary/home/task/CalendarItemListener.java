/*
 * Stores the calendar fragment for the calendar adapter's click callback; no handler method is
 * written in this class, so only the reference is kept.
 */
package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.CalendarAdapter;

public class CalendarItemListener implements CalendarAdapter.OnCalendarClickListener {
    public final CalendarFragment calendarFragment;

    public CalendarItemListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }
}
