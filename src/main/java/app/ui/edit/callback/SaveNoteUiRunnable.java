/*
 * Adds the note through the repository with false as the second argument, then posts
 * RefreshCurrentPageRunnable so the page is redrawn on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * SaveNoteUiRunnable：保存笔记后在主线程刷新界面
 */
public final class SaveNoteUiRunnable implements Runnable {
    public final BaseSwitchFragment fragment;
    public final NoteModel note;

    public SaveNoteUiRunnable(BaseSwitchFragment fragment, NoteModel note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public final void run() {
        // This calls addNote, whereas SaveNoteAndRefreshRunnable calls updateNote.
        fragment.noteRepo.addNote(note, false);
        fragment.activity.runOnUiThread(new RefreshCurrentPageRunnable(fragment));
    }
}
