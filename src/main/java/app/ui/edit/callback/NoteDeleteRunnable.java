/*
 * Deletes a note by its uuid on a worker thread. It then posts FragmentRefreshRunnable to the UI
 * thread so the fragment reloads and redraws the page at the stored position.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class NoteDeleteRunnable implements Runnable {

    public final BaseSwitchFragment1.ActionHost callback;

    public final NoteModel note;

    public final int position;

    public final boolean flag;

    public NoteDeleteRunnable(BaseSwitchFragment1.ActionHost callback, NoteModel note, int position, boolean flag) {
        this.callback = callback;
        this.note = note;
        this.position = position;
        this.flag = flag;
    }

    @Override
    public final void run() {
        callback.fragment.noteDeleteRepository.deleteNote(note.getNote_uuid());
        // The refresh is queued only after deleteNote has returned.
        callback.fragment.activity.runOnUiThread(new FragmentRefreshRunnable(callback, position, flag));
    }

}
