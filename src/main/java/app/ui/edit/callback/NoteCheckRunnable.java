/*
 * Checks on a worker thread whether a note already exists before creating one. If it exists, an
 * overwrite dialog task is posted to the UI thread with the position, uuid, time and tag. If it
 * doesn't, the note is created right away.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class NoteCheckRunnable implements Runnable {

    public final BaseSwitchFragment fragment;

    public final String notebookUuid;

    public final String noteUuid;

    public final int position;

    public final long timestamp;

    public final String tag;

    public NoteCheckRunnable(BaseSwitchFragment fragment, String notebookUuid, String noteUuid, int position, long timestamp, String tag) {
        this.fragment = fragment;
        this.notebookUuid = notebookUuid;
        this.noteUuid = noteUuid;
        this.position = position;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (fragment.noteQueryRepository.findNote(notebookUuid, noteUuid) != null) {
            fragment.activity.runOnUiThread(new OverwriteDialogTask(fragment, position, noteUuid, timestamp, tag));
        } else {
            // No note was found, so creation runs directly on this worker thread with no dialog.
            fragment.handleNoteCreation(position, noteUuid, timestamp);
        }
    }

}
