package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

/**
 * Moves a note to another notebook through saveRepository and keeps its time type. This task posts
 * no UI refresh afterwards.
 */
public final class ListRemoveNoteTask implements Runnable {
    public final DetailListFragment fragment;
    public final NoteModel note;
    public final String notebookUuid;
    public final String notebookName;

    public ListRemoveNoteTask(DetailListFragment fragment, NoteModel note,
                              String notebookUuid, String notebookName) {
        this.fragment = fragment;
        this.note = note;
        this.notebookUuid = notebookUuid;
        this.notebookName = notebookName;
    }

    @Override
    public final void run() {
        fragment.saveRepository.moveNote(note.getNote_uuid(), notebookUuid,
                note.getTime_type(), notebookName);
    }
}
