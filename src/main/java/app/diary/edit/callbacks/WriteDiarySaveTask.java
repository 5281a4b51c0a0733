/*
 * Saves a note through the repository, and on a result of 1 makes it the activity's current stored
 * note. When finishAfter is set, it then finishes the activity with RESULT_OK on the UI thread.
 */
package app.diary.edit.callbacks;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public final class WriteDiarySaveTask implements Runnable {
    public final WriteDiaryActivity activity;

    public final NoteModel note;

    public final boolean finishAfter;

    public WriteDiarySaveTask(WriteDiaryActivity activity, NoteModel note, boolean finishAfter) {
        this.activity = activity;
        this.note = note;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void run() {
        // noteModel and isEditing change only when addNote returns 1.
        if (activity.noteRepository.addNote(note, true) == 1) {
            activity.noteModel = note;
            activity.isExistingNote = true;
        }
        // Finishing is posted whatever addNote returned.
        if (finishAfter)
            activity.runOnUiThread(new FinishWithResultTask(activity));
    }
}
