/*
 * Runs on the UI thread with the month and year note lists that MemoryNoteLoader queried, and
 * shows or hides the month and year markers. A marker is visible only when its list holds a note
 * of the matching time type (3 for month, 4 for year) whose day equals the given label.
 */
package app.diary.home.task;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import java.util.List;

public final class MemoryIndicatorUpdater implements Runnable {
    public final MemoryV2Fragment fragment;
    public final List monthNotes;
    public final String monthLabel;
    public final List yearNotes;
    public final String yearLabel;

    public MemoryIndicatorUpdater(MemoryV2Fragment fragment, List monthNotes, String monthLabel, List yearNotes, String yearLabel) {
        this.fragment = fragment;
        this.monthNotes = monthNotes;
        this.monthLabel = monthLabel;
        this.yearNotes = yearNotes;
        this.yearLabel = yearLabel;
    }

    @Override
    public final void run() {
        MemoryV2Fragment memoryFragment = fragment;
        if (monthNotes != null && monthNotes.size() > 0) {
            boolean found = false;
            // Each type-3 note overwrites the marker, so the last one decides. With days "A" then
            // "B" and the label "A", the marker ends hidden.
            for (NoteModel model : (List<NoteModel>) monthNotes) {
                if (model.getTime_type() == 3) {
                    // TextUtils.equals treats two nulls as equal, so a null label matches a note
                    // whose day is null.
                    if (TextUtils.equals(monthLabel, model.getDay())) {
                        memoryFragment.monthMarker.setVisibility(View.VISIBLE);
                    } else {
                        memoryFragment.monthMarker.setVisibility(View.GONE);
                    }
                    found = true;
                }
            }
            // A list without any type-3 note ends hidden, the same as a null or empty list below.
            if (!found) {
                memoryFragment.monthMarker.setVisibility(View.GONE);
            }
        } else {
            memoryFragment.monthMarker.setVisibility(View.GONE);
        }
        if (yearNotes != null && yearNotes.size() > 0) {
            boolean found = false;
            for (NoteModel model : (List<NoteModel>) yearNotes) {
                if (model.getTime_type() == 4) {
                    if (TextUtils.equals(model.getDay(), yearLabel)) {
                        memoryFragment.yearMarker.setVisibility(View.VISIBLE);
                    } else {
                        memoryFragment.yearMarker.setVisibility(View.GONE);
                    }
                    found = true;
                }
            }
            // Only a list that held a type-4 note keeps the state set in the loop; a null list, an
            // empty list or a list without such a note falls through to the hide below.
            if (found) {
                return;
            }
        }
        memoryFragment.yearMarker.setVisibility(View.GONE);
    }
}
