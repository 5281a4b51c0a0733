package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class RemoveNoteRunnable implements Runnable{
    public final BaseSwitchFragment fragment;
    public final NoteModel note;

    public RemoveNoteRunnable(BaseSwitchFragment fragment, NoteModel note){
        this.fragment = fragment;
        this.note = note;
    }

    /**
     * Only saves the note through noteUpdateRepository. No UI refresh follows, unlike NoteRemoveRunnable.
     */
    @Override public void run(){
        fragment.noteUpdateRepository.updateNote(note);
    }
}
