/*
 * Wraps the fragment's refreshCurrentPage as a Runnable, so that background tasks such as
 * SaveNoteUiRunnable can post it to the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class RefreshCurrentPageRunnable implements Runnable {
    public final BaseSwitchFragment fragment;

    public RefreshCurrentPageRunnable(BaseSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshCurrentPage();
    }
}
