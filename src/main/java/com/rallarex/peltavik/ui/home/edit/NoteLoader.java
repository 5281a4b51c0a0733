/*
 * Queries the merged note for the activity's date, type and notebook on a worker thread. It then
 * posts a NoteLoadedTask with the result and this loader to the UI thread, so every activity field
 * update happens on the main thread.
 */
package com.rallarex.peltavik.ui.home.edit;

import com.google.gson.Gson;
import com.rallarex.peltavik.model.NoteModel;

/**
 * 子线程查询周期内的日记数据。
 * <p>
 * 结果交给 {@link NoteLoadedTask}，在主线程中更新 UI。
 */
public class NoteLoader implements Runnable {
    public final WriteDiaryActivity activity;
    public final Gson gson;
    public final String json;

    public NoteLoader(WriteDiaryActivity activity, Gson gson, String json) {
        this.activity = activity;
        this.gson = gson;
        this.json = json;
    }

    @Override
    public void run() {
        NoteModel noteModelMerge = activity.noteQueryRepository.getMergedNote(activity.pagerDate, activity.pagerType, activity.notebookId);
        activity.runOnUiThread(new NoteLoadedTask(this, noteModelMerge));
    }
}
