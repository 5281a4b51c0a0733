/*
 * Receives the target picked in the list screen's move dialog. While the pager adapter exists, it
 * queues a CheckNoteTask with the chosen uuid, notebook, time and tab on the shared CPU executor.
 */
package app.detail.actions;

import app.diary.core.ThreadPoolManager;
import app.ui.dialog.DatePickerDialog;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

public final class DetailSaveCallback implements DatePickerDialog.OnDateSelectedListener {
    public final DetailListFragment fragment;

    public DetailSaveCallback(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(int mode, String notebook, String tabSaved, long timeSaved, String uuid) {
        if (fragment.pagerAdapter != null) {
            ThreadPoolManager.getInstance().cpuExecutor.
                    execute(new CheckNoteTask(fragment, uuid, notebook, timeSaved, tabSaved));
        }
    }
}
