/*
 * Saves a note through the fragment's save repository on a worker thread. Once the save call
 * returns, it calls the fragment's refreshCurrentPage on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class NoteSaveRunnable implements Runnable {

    public final BaseSwitchFragment1 fragment;

    public final NoteModel note;

    public NoteSaveRunnable(BaseSwitchFragment1 fragment, NoteModel note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public final void run() {
        fragment.noteSaveRepository.saveNote(this.note, false);
        fragment.activity.runOnUiThread(fragment::refreshCurrentPage);
    }

}
