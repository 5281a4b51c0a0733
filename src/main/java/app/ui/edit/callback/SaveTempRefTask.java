/*
 * Stores the fragment's tempRefs list with changeTemplate, then posts NotifyRangeRunnable with the
 * same days to the UI thread. The list is read when the task runs, not when it is built.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class SaveTempRefTask implements Runnable
{
    public final BaseSwitchFragment fragment;
    public final String[] days;

    @Override
    public final void run() {
        fragment.noteRepo.changeTemplate(fragment.tempRefs);
        fragment.activity.runOnUiThread(new NotifyRangeRunnable(fragment, days));
    }

    public SaveTempRefTask(BaseSwitchFragment fragment, String[] days) {
        this.fragment = fragment;
        this.days = days;
    }
}
