/*
 * Wraps the list fragment's refreshCurrentItem in a Runnable, so the refresh can be handed to a
 * thread or executor as a single unit.
 */
package app.detail.actions;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

public final class DetailRefreshTask implements Runnable {
    public final DetailListFragment fragment;

    public DetailRefreshTask(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshCurrentItem();
    }
}
