/*
 * Receives the destination chosen in a date-picker dialog on the grid detail screen. While the
 * fragment's pager adapter exists, it queues a GridNoteLocateTask with the chosen uuid, notebook,
 * time and tab on the shared CPU executor.
 */
package app.detail.actions;

import app.ui.dialog.DatePickerDialog;
import app.diary.core.ThreadPoolManager;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class AudioSaveCallback implements DatePickerDialog.OnDateSelectedListener {
    public final DetailGridFragment fragment;

    public AudioSaveCallback(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(int mode, String notebook, String tabSaved, long timeSaved, String uuid) {
        // With no adapter yet, the selection is dropped and nothing is queued.
        if(fragment.pagerAdapter != null) {
            ThreadPoolManager.getInstance().cpuExecutor.execute(new GridNoteLocateTask(fragment, uuid, notebook, timeSaved, tabSaved));
        }
    }
}
