/*
 * On a date pick, a NoteCheckRunnable is queued on the shared thread pool, but only while the
 * fragment reports a current note. With no current note, the pick is dropped.
 */
package app.diary.edit.callbacks;

import app.diary.core.ThreadPoolManager;
import app.ui.edit.callback.NoteCheckRunnable;
import app.ui.dialog.DatePickerDialog;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class Switch1FragmentRecordListener implements DatePickerDialog.OnDateSelectedListener {
    public final BaseSwitchFragment fragment;

    @Override
    public final void onDateSelected(int type, String value, String extra, long time, String id) {
        if (fragment.getCurrentNote() != null) {
            // The runnable receives fragment, id, value, type, time and extra in that order, which
            // differs from this method's parameter order.
            ThreadPoolManager.getInstance().executor.execute(new NoteCheckRunnable(fragment, id, value, type, time, extra));
        }
    }

    public Switch1FragmentRecordListener(BaseSwitchFragment baseSwitchFragment) {
        this.fragment = baseSwitchFragment;
    }
}
