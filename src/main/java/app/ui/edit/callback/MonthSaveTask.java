/*
 * Saves a note through noteRepo with the true flag, then asks the fragment to refresh its current
 * page on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;


public final class MonthSaveTask implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;

    public MonthSaveTask(BaseSwitchFragment1 fragment, NoteModel note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 baseSwitchFragment = this.fragment;
        NoteModel noteModel = this.note;
        baseSwitchFragment.noteRepo.save(noteModel, true);
        // The refresh is posted after save returns, so the page reloads with the saved note in
        // place.
        baseSwitchFragment.activity.runOnUiThread(baseSwitchFragment::refreshCurrentPage);
    }
}
