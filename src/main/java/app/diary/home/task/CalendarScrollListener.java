/*
 * Replays a scroll that the calendar fragment deferred: each change of the list's scroll state
 * checks the fragment's pending flag and, if set, scrolls once to the saved position.
 */
package app.diary.home.task;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;

public class CalendarScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarFragment calendarFragment;

    public CalendarScrollListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
        super.onScrollStateChanged(rv, state);
        if (calendarFragment.scrollPending) {
            // Clearing the flag before scrolling means later state changes, including those the
            // scroll itself causes, do not repeat it.
            calendarFragment.scrollPending = false;
            calendarFragment.scrollToItem(calendarFragment.rvCalendar, calendarFragment.pendingScrollPosition);
        }
    }
}
