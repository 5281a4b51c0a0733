/*
 * Saves a labelled note through the fragment's note repository off the UI thread. It then posts
 * RefreshCurrentPageRunnable to the UI thread so the page shows the saved note.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class LabelNoteSaveTask implements Runnable {

    public final BaseSwitchFragment fragment;

    public final NoteModel note;

    public LabelNoteSaveTask(BaseSwitchFragment fragment, NoteModel note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public final void run() {
        fragment.noteRepo.addNote(note, false);
        fragment.activity.runOnUiThread(new RefreshCurrentPageRunnable(fragment));
    }

}
