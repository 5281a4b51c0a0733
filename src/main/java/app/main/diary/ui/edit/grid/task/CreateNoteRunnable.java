/*
 * Runs two steps in a fixed order on the calling thread: the database move, then a
 * BaseItemChangeTask for the target notebook and timestamp. The second task is built and run
 * inline, not posted.
 */
package app.main.diary.ui.edit.grid.task;

import app.ui.edit.callback.BaseItemChangeTask;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * Moves the page's note to the picked period and notebook, then redraws the pages concerned.
 */
public final class CreateNoteRunnable implements Runnable {
    public final BaseSwitchFragment fragment;
    public final NoteModel note;
    public final String periodKey;
    public final int periodType;
    public final String notebookUuid;
    public final long timestamp;

    public CreateNoteRunnable(BaseSwitchFragment fragment, NoteModel note, String periodKey, int periodType,
                              String notebookUuid, long timestamp) {
        this.fragment = fragment;
        this.note = note;
        this.periodKey = periodKey;
        this.periodType = periodType;
        this.notebookUuid = notebookUuid;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // periodKey and periodType go into moveNote's day and time-type positions. The change task
        // starts only after this call returns, so it sees the moved note.
        fragment.noteUpdateRepository.moveNote(note.getNote_uuid(), periodKey, periodType, notebookUuid);
        new BaseItemChangeTask(fragment, notebookUuid, timestamp).run();
    }
}
