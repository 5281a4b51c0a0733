/*
 * A background task that queries the month notes (type 3) and year notes (type 4) for the given
 * year and month, then posts the results to a MemoryIndicatorUpdater on the UI thread. The labels
 * come from the fragment's buildFilterLabel and are passed on unchanged, so the updater compares
 * notes against the same labels the query used.
 */
package app.diary.home.task;

import app.diary.core.NoteBuilder;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import java.util.List;

public final class MemoryNoteLoader implements Runnable {
    public final MemoryV2Fragment fragment;
    public final int yearCurrent;
    public final int monthCurrent;

    public MemoryNoteLoader(MemoryV2Fragment fragment, int yearCurrent, int monthCurrent) {
        this.fragment = fragment;
        this.yearCurrent = yearCurrent;
        this.monthCurrent = monthCurrent;
    }

    @Override
    public final void run() {
        MemoryV2Fragment memoryFragment = fragment;
        // Locking on the fragment serializes loads that synchronize on it. The UI post is made
        // inside the lock, but the updater runs later, outside it.
        synchronized (memoryFragment) {
            String monthDay = memoryFragment.buildFilterLabel(3, yearCurrent, monthCurrent);
            // Entries 0 and 1 of the returned array are used as the range bounds of the month
            // query, so the array needs at least two entries.
            String[] mondaySunday = NoteBuilder.getInstance().parseWeekRange(3, monthDay);
            String rightYear = memoryFragment.buildFilterLabel(4, yearCurrent, monthCurrent);

            List<NoteModel> monthData = memoryFragment.headerHelper.queryNotes(3, monthDay, mondaySunday[0], mondaySunday[1], "", "", true);
            List<NoteModel> yearData = memoryFragment.headerHelper.queryNotes(4, rightYear, "", "", "", "", true);

            memoryFragment.hostActivity.runOnUiThread(new MemoryIndicatorUpdater(memoryFragment, monthData, monthDay, yearData, rightYear));
        }
    }
}
