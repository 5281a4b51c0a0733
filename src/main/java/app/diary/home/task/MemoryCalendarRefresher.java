/*
 * Applies prepared memory notes to the timeline screen on the UI thread, where MemoryNotesPreparer
 * posts it. It drops existing item decorations, adds a fresh CalendarStickyDecoration, and
 * switches between the timeline and the placeholder. It then gives the notes to the timeline
 * adapter and the fragment's schemeMap, filled by the preparer, to the calendar view.
 */
package app.diary.home.task;

import android.view.View;

import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;
import com.rallarex.peltavik.widget.decoration.CalendarStickyDecoration;

import java.util.List;

public final class MemoryCalendarRefresher implements Runnable {
    public final MemoryV2Fragment fragment;
    public final List notes;

    public MemoryCalendarRefresher(MemoryV2Fragment fragment, List notes) {
        this.fragment = fragment;
        this.notes = notes;
    }

    @Override public final void run() {
        MemoryV2Fragment f = fragment;

        if (f.timelineRecycler.getItemDecorationCount() > 0) {
            for (int i = 0; i < f.timelineRecycler.getItemDecorationCount(); i++) {
                f.timelineRecycler.removeItemDecorationAt(i);
            }
        }

        CalendarStickyDecoration dec = new CalendarStickyDecoration(f.hostActivity);
        f.timelineRecycler.addItemDecoration(dec);

        // An empty list hides the timeline with INVISIBLE, so it keeps its layout space, and shows
        // the placeholder. Otherwise the placeholder is GONE and takes no space.
        if (notes.size() <= 0) {
            f.timelineGroup.setVisibility(View.INVISIBLE);
            f.placeholderGroup.setVisibility(View.VISIBLE);
        } else {
            f.timelineGroup.setVisibility(View.VISIBLE);
            f.placeholderGroup.setVisibility(View.GONE);
        }

        int count = notes.size();

        f.timelineAdapter.setList(notes);
        // schemeMap holds one calendar date per distinct day key, built by MemoryNotesPreparer
        // before this runnable was posted.
        f.calendarView.setSchemeDate(f.schemeMap);
    }
}
