/*
 * Writes new text into one child of a note, chosen by the note uuid, label id and position. It
 * then posts BaseItemChangeTask with the text and time to the UI thread. It mirrors
 * SaveNoteChildRunnable1, but for BaseSwitchFragment.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * SaveNoteChildRunnable：更新子笔记内容后在主线程回调
 */
public final class SaveNoteChildRunnable implements Runnable {
    public final BaseSwitchFragment fragment;
    public final NoteModel note;
    public final String labelId;
    public final int position;
    public final String text;
    public final long time;

    public SaveNoteChildRunnable(BaseSwitchFragment fragment, NoteModel note,
                                 String labelId, int position, String text, long time) {
        this.fragment = fragment;
        this.note = note;
        this.labelId = labelId;
        this.position = position;
        this.text = text;
        this.time = time;
    }

    @Override
    public final void run() {
        // This is meant to run off the UI thread; the UI task is posted only after this update
        // returns.
        fragment.noteUpdateRepository.updateChildContent(note.getNote_uuid(), labelId, position, text);
        // time is not stored by the repository call; only the UI task receives it.
        fragment.activity.runOnUiThread(new BaseItemChangeTask(fragment, text, time));
    }
}
