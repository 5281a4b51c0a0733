/*
 * Runs as a background task that writes the activity's current note through the update repository.
 * When refresh is set, it then schedules FinishWithResultTask on the UI thread.
 */
package app.diary.main.ui.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import app.diary.edit.callbacks.FinishWithResultTask;

/**
 * 保存当前笔记任务
 */
public final class SaveNoteTask implements Runnable {
    public final WriteDiaryActivity activity;
    public final boolean refresh;

    public SaveNoteTask(WriteDiaryActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public final void run() {
        activity.noteUpdateRepository.updateNote(activity.noteModel);
        // The finish step is posted only after updateNote has returned.
        if (refresh) activity.runOnUiThread(new FinishWithResultTask(activity));
    }
}
