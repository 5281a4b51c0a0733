/*
 * Deletes a note by its uuid through the batch repository on a background thread. Afterwards it
 * refreshes the page on the UI thread and reopens the options dialog with the same position and
 * flag.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class DeleteNoteRunnable implements Runnable {
    public final BaseSwitchFragment fragment;

    public final NoteModel note;
    public final int position;
    public final boolean flag;

    public DeleteNoteRunnable(BaseSwitchFragment fragment, NoteModel note, int position, boolean flag) {
        this.fragment = fragment;
        this.note = note;
        this.position = position;
        this.flag = flag;
    }

    @Override
    public final void run() {
        fragment.batchRepo.deleteNote(note.getNote_uuid());
        // The UI step is posted only after deleteNote has returned, so the refresh sees the note
        // already removed.
        fragment.activity.runOnUiThread(new RefreshAfterDeleteRunnable(fragment, position, flag));
    }
}
