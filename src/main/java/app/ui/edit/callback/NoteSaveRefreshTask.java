/*
 * Saves a note through the fragment's repository on the worker thread that runs it, then refreshes
 * the editor on the UI thread with NoteContentUpdater. The note that is written and the note given
 * to the updater are separate fields, so a caller can store one object and show another.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * 保存日记后刷新
 */
public final class NoteSaveRefreshTask implements Runnable
{

    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;
    public final NoteModel updatedNote;
    public final NoteChildModel childNote;

    @Override
    public final void run() {
        BaseSwitchFragment1 fragment = this.fragment;
        NoteModel note = this.note;
        NoteModel updatedNote = this.updatedNote;
        NoteChildModel childNote = this.childNote;
        // The UI update is posted only after saveNote returns.
        fragment.noteRepo.saveNote(note, false);
        fragment.activity.runOnUiThread(new NoteContentUpdater(fragment, updatedNote, childNote));
    }

    public NoteSaveRefreshTask(BaseSwitchFragment1 fragment, NoteModel note, NoteModel updatedNote, NoteChildModel childNote) {
        this.fragment = fragment;
        this.note = note;
        this.updatedNote = updatedNote;
        this.childNote = childNote;
    }
}
