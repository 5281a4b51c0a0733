/*
 * UI-thread half of the page-change save. It puts the saved note into the adapter at the old
 * selectedPageIndex, flags an audio reset, redraws that item and only then moves selectedPageIndex
 * to the new position.
 */
package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

public final class PageNoteUpdateTask implements Runnable {
    public final DetailPageChangeListener owner;
    public final NoteModel note;
    public final int position;

    public PageNoteUpdateTask(DetailPageChangeListener owner, NoteModel note, int position) {
        this.owner = owner;
        this.note = note;
        this.position = position;
    }

    @Override
    public final void run() {
        DetailListFragment fragment = owner.fragment;
        fragment.pagerAdapter.items.set(fragment.selectedPageIndex, note);
        fragment.pagerAdapter.needResetAudio = true;
        fragment.pagerAdapter.notifyItemChanged(fragment.selectedPageIndex);
        // This update must stay last, because the three lines above rely on the index still naming
        // the page that was left.
        fragment.selectedPageIndex = position;
    }
}
