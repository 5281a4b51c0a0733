/*
 * Before copying a note, checks whether a note with the given uuid and title already exists. If
 * one does, it opens an overwrite choice on the UI thread with the position, title, time and text.
 * Otherwise it copies right away.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * CheckCopyNoteRunnable：检查目标位置是否存在可覆盖笔记并选择覆盖或新增
 */
public final class CheckCopyNoteRunnable implements Runnable {
    public final BaseSwitchFragment fragment;
    public final String uuid;
    public final String title;
    public final int position;
    public final long time;
    public final String text;

    public CheckCopyNoteRunnable(BaseSwitchFragment fragment, String uuid, String title,
                                 int position, long time, String text) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.title = title;
        this.position = position;
        this.time = time;
        this.text = text;
    }

    @Override
    public final void run() {
        // This is a repository query, so the task is meant for a background thread.
        boolean exists = fragment.noteQueryRepository.findNote(uuid, title) != null;
        if (exists) {
            // The uuid is used only for the lookup and is not passed on to the dialog task.
            fragment.activity.runOnUiThread(new BaseOverwriteDialogTask(fragment, position, title, time, text));
        } else {
            // copyNote is called directly on the current thread rather than posted to the UI
            // thread.
            fragment.copyNote(position, title, time);
        }
    }
}
