package app.detail.actions;

import app.diary.core.ThreadPoolManager;
import app.ui.dialog.DatePickerDialog;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridCopyListener implements DatePickerDialog.OnDateSelectedListener {
    public final DetailGridFragment fragment;

    public GridCopyListener(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(int type, String timeStr, String remark,
                                   long time, String notebookUuid) {
        // Nothing is scheduled while the fragment has no pagerAdapter.
        if (fragment.pagerAdapter != null) {
            ThreadPoolManager.getInstance().cpuExecutor.execute(
                    new GridSyncTask(fragment, notebookUuid, timeStr, time, remark));
        }
    }
}
