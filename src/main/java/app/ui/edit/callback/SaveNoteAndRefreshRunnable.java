/*
 * Updates the note through the repository with false as the second argument, then refreshes the
 * current page on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class SaveNoteAndRefreshRunnable implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;

    public final void run() {
        fragment.noteRepo.updateNote(note, false);
        // The method reference binds this fragment now and calls refreshCurrentPage later on the
        // UI thread.
        fragment.activity.runOnUiThread(fragment::refreshCurrentPage);
    }
    public SaveNoteAndRefreshRunnable(BaseSwitchFragment1 fragment, NoteModel note) {
        this.fragment = fragment;
        this.note = note;
    }
}
