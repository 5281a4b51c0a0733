/*
 * Runnable that deletes a note through attachmentRepository, then posts a DetailRefreshTask to
 * diaryActivity's UI thread so the list fragment redraws.
 */
package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

public final class DeleteListNoteTask implements Runnable {
    public final DetailListFragment fragment;
    public final String noteUuid;
    public final NoteModel note;

    public DeleteListNoteTask(DetailListFragment fragment, String noteUuid, NoteModel note) {
        this.fragment = fragment;
        this.noteUuid = noteUuid;
        this.note = note;
    }

    @Override
    public final void run() {
        fragment.attachmentRepository.deleteNote(noteUuid);
        // Clears the model's uuid so the in-memory note no longer refers to the deleted record.
        note.setNote_uuid("");
        fragment.diaryActivity.runOnUiThread(new DetailRefreshTask(fragment));
    }
}
