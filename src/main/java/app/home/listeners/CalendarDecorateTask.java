/*
 * Applies the adapter's schemes map to one day holder's calendar view. CalendarRefreshTask posts
 * it to that view, so setSchemeDate runs on the UI thread after the map has been filled.
 */
package app.home.listeners;

import com.rallarex.peltavik.ui.home.fragment.adapter.CalendarAdapter;

public final class CalendarDecorateTask implements Runnable {
    public final CalendarAdapter adapter;
    public final CalendarAdapter.DayHolder holder;

    public CalendarDecorateTask(CalendarAdapter adapter, CalendarAdapter.DayHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.calendarView.setSchemeDate(adapter.schemes);
    }
}
