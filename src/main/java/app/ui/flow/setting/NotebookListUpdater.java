/*
 * Hands a loaded notebook list to the activity's diary adapter; NotebookLoader posts it to a view
 * so the adapter update runs on the UI thread.
 */
package app.ui.flow.setting;

import com.rallarex.peltavik.ui.setting.PelvaRoActivity;

import java.util.List;

/** 更新笔记本列表视图 */
public final class NotebookListUpdater implements Runnable {
    public final PelvaRoActivity activity;
    public final List notebooks;

    public NotebookListUpdater(PelvaRoActivity activity, List notebooks) {
        this.activity = activity;
        this.notebooks = notebooks;
    }

    @Override
    public final void run() {
        activity.diaryAdapter.setList(notebooks);
    }
}
