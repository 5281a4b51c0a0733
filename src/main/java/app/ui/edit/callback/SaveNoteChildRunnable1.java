/*
 * For BaseSwitchFragment1: updates the content of the child chosen by note uuid, label id and
 * position, then hands the text and time to ItemChangeTask on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * SaveNoteChildRunnable1：更新子笔记内容后在主线程回调
 */
public final class SaveNoteChildRunnable1 implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;
    public final String labelId;
    public final int position;
    public final String text;
    public final long time;

    public SaveNoteChildRunnable1(BaseSwitchFragment1 fragment, NoteModel note,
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
        // This is meant to run off the UI thread; ItemChangeTask is posted only after this update
        // returns.
        fragment.noteUpdateRepository.updateChildContent(note.getNote_uuid(), labelId, position, text);
        // time is not stored by the repository call; only the UI task receives it.
        fragment.activity.runOnUiThread(new ItemChangeTask(fragment, text, time));
    }
}
