/*
 * Queries the note that matches the fragment's calendar, view mode and notebook uuid, then gives
 * the result to WeatherIconUpdater on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * LoadNoteRunnable：加载当前日期/模式对应的笔记并准备 UI 数据
 */
public final class LoadNoteRunnable implements Runnable {
    public final BaseSwitchFragment1 fragment;

    public LoadNoteRunnable(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The three fragment fields are read when run executes, not when the task is created.
        final NoteModel model = fragment.noteQuery.queryNote(fragment.calendar, fragment.viewMode, fragment.notebookUuid);
        fragment.activity.runOnUiThread(new WeatherIconUpdater(fragment, model));
    }
}
