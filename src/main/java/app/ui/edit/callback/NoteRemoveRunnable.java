package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class NoteRemoveRunnable implements Runnable{
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;

    public NoteRemoveRunnable(BaseSwitchFragment1 fragment, NoteModel note){
        this.fragment = fragment;
        this.note = note;
    }

    /**
     * Saves through noteUpdateRepository, then calls runOnActivity with the fragment and its activity. Unlike
     * RemoveNoteRunnable, a follow-up step runs after the save.
     */
    @Override public void run(){
        BaseSwitchFragment1 fragment = this.fragment;
        NoteModel note = this.note;
        fragment.noteUpdateRepository.saveNote(note);
        fragment.activity.runOnUiThread(fragment::refreshCurrentPage);
    }
}
