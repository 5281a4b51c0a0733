/*
 * Calls refreshCurrentPage on the fragment on whichever thread runs it; a caller that needs the UI
 * thread must post it there.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class RefreshTask implements Runnable {
    public final BaseSwitchFragment1 fragment;

    public RefreshTask(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 baseSwitchFragment = this.fragment;
        int defaultPosition = BaseSwitchFragment1.defaultPosition;
        baseSwitchFragment.refreshCurrentPage();
    }
}
