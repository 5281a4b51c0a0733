/*
 * Applies a filtered note list to the memory screen. A non-empty list shows the timeline group and
 * hides the placeholder, and a null or empty list does the reverse. The list is handed to the
 * timeline adapter in every case, including null.
 */
package app.diary.home.task;

import android.view.View;

import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import java.util.List;

public final class MemoryListUpdater implements Runnable {
    public final MemoryV2Fragment fragment;
    public final List finalFilteredNotes;

    public MemoryListUpdater(MemoryV2Fragment fragment, List finalFilteredNotes) {
        this.fragment = fragment;
        this.finalFilteredNotes = finalFilteredNotes;
    }

    @Override
    public final void run() {
        MemoryV2Fragment memoryFragment = fragment;
        if (finalFilteredNotes != null && finalFilteredNotes.size() > 0) {
            memoryFragment.timelineGroup.setVisibility(View.VISIBLE);
            memoryFragment.placeholderGroup.setVisibility(View.GONE);
        } else {
            // INVISIBLE, unlike GONE, keeps the timeline group's layout space while the
            // placeholder shows.
            memoryFragment.timelineGroup.setVisibility(View.INVISIBLE);
            memoryFragment.placeholderGroup.setVisibility(View.VISIBLE);
        }
        memoryFragment.timelineAdapter.setList(finalFilteredNotes);
    }
}
