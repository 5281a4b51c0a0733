/*
 * Runs on the UI thread after NoteDeleteRunnable removes a note. It reloads the host fragment's
 * data, then redraws the page at the given position.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class FragmentRefreshRunnable implements Runnable {

    public final BaseSwitchFragment1.ActionHost callback;

    public final int position;

    public final boolean flag;

    public FragmentRefreshRunnable(BaseSwitchFragment1.ActionHost callback, int position, boolean flag) {
        this.callback = callback;
        this.position = position;
        this.flag = flag;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 host = callback.fragment;
        host.refreshData();
        // refreshData runs first so that refreshPage draws from the reloaded data.
        callback.fragment.refreshPage(position, flag, null);
    }

}
