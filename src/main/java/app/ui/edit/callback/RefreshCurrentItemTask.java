/*
 * Redraws only the page the fragment's pager is showing, by reading its current item and notifying
 * the adapter that this one position changed.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class RefreshCurrentItemTask implements Runnable
{
    public final BaseSwitchFragment fragment;

    @Override
    public final void run() {
        int item = fragment.pager.getCurrentItem();
        fragment.pagerAdapter.notifyItemChanged(item);
    }

    public RefreshCurrentItemTask(BaseSwitchFragment fragment) {
        this.fragment = fragment;
    }
}
