package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

/**
 * Moves a note to another notebook and keeps its time type. This task posts no UI refresh
 * afterwards.
 */
public final class GridRemoveNoteTask implements Runnable {
    public final DetailGridFragment fragment;
    public final NoteModel note;
    public final String notebookUuid;
    public final String notebookName;

    public GridRemoveNoteTask(DetailGridFragment fragment, NoteModel note,
                              String notebookUuid, String notebookName) {
        this.fragment = fragment;
        this.note = note;
        this.notebookUuid = notebookUuid;
        this.notebookName = notebookName;
    }

    @Override
    public final void run() {
        fragment.diaryRepository.moveNote(note.getNote_uuid(), notebookUuid,
                note.getTime_type(), notebookName);
    }
}
