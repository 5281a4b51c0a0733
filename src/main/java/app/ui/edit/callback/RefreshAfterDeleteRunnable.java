/*
 * UI-thread step after a delete: refreshes the current page, then shows the options dialog for the
 * stored position and flag, with null as the third argument.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class RefreshAfterDeleteRunnable implements Runnable {
    public final BaseSwitchFragment fragment;

    public final void run() {
        // The refresh runs first, so the dialog opens over the updated page.
        fragment.refreshCurrentPage();
        fragment.showOptionsDialog(position, flag, null);
    }

    public RefreshAfterDeleteRunnable(BaseSwitchFragment fragment, int position, boolean flag) {
        this.fragment = fragment;
        this.position = position;
        this.flag = flag;
    }

    public final int position;
    public final boolean flag;
}
