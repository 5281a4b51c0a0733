/*
 * On a date pick, a CheckCopyNoteRunnable is handed to the shared thread pool executor, provided
 * the fragment has a current note. Otherwise nothing runs.
 */
package app.diary.edit.callbacks;

import app.diary.core.ThreadPoolManager;
import app.ui.edit.callback.CheckCopyNoteRunnable;
import app.ui.dialog.DatePickerDialog;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class SwitchFragmentRecordListener implements DatePickerDialog.OnDateSelectedListener {
    public final BaseSwitchFragment fragment;

    @Override
    public final void onDateSelected(int type, String value, String extra, long time, String id) {
        if (fragment.getCurrentNote() != null) {
            // The arguments are reordered to fragment, id, value, type, time, extra, which does
            // not match the listener's own parameter order.
            ThreadPoolManager.getInstance().executor.execute(new CheckCopyNoteRunnable(fragment, id, value, type, time, extra));
        }
    }

    public SwitchFragmentRecordListener(BaseSwitchFragment baseSwitchFragment) {
        this.fragment = baseSwitchFragment;
    }
}
