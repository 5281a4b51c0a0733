/*
 * Adds the old note through noteRepo with a false flag, then posts a NoteContentTask built from
 * the new note and the child to the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class SaveNoteRunnable implements Runnable{
    public final BaseSwitchFragment fragment;
    public final NoteModel oldNote;
    public final NoteModel newNote;
    public final NoteChildModel child;

    public SaveNoteRunnable(
            BaseSwitchFragment fragment,
            NoteModel oldNote,
            NoteModel newNote,
            NoteChildModel child
    ){
        this.fragment = fragment;
        this.oldNote = oldNote;
        this.newNote = newNote;
        this.child = child;
    }

    @Override public void run(){
        fragment.noteRepo.addNote(oldNote, false);
        // The UI task is created only after addNote returns, so it runs after that call has
        // finished.
        fragment.activity.runOnUiThread(new NoteContentTask(fragment, newNote, child));
    }
}
