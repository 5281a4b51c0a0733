/*
 * Saves a note on the worker thread that runs it, passing true to saveNote. Only after that call
 * returns does it post refreshCurrentPage to the UI thread.
 */
package app.ui.edit.callback;


import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class SaveNoteTask implements Runnable
{
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;

    @Override
    public final void run() {
        BaseSwitchFragment1 fragment = this.fragment;
        NoteModel note = this.note;
        fragment.noteRepo.saveNote(note, true);
        fragment.activity.runOnUiThread(fragment::refreshCurrentPage);
    }

    public SaveNoteTask(BaseSwitchFragment1 fragment, NoteModel note) {
        this.fragment = fragment;
        this.note = note;
    }
}
