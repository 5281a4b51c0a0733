package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * 保存笔记
 */
public final class NoteSaveTask implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;
    public final int position;

    public NoteSaveTask(BaseSwitchFragment1 fragment, NoteModel noteModel, int position) {
        this.fragment = fragment;
        this.note = noteModel;
        this.position = position;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 baseSwitchFragment = this.fragment;
        NoteModel noteModel = this.note;
        int position = this.position;
        // Saves on the calling thread, then posts the refresh for position to the UI thread, so
        // the row redraws after the write.
        baseSwitchFragment.noteRepo.save(noteModel, true);
        baseSwitchFragment.activity.runOnUiThread(new ItemChangedNotifier(baseSwitchFragment, position));
    }
}
