/*
 * Tells the fragment's pager adapter that only the item at position changed, so just that item is
 * rebound rather than the whole data set.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class NotifyItemRunnable implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final int position;

    public final void run() {
        fragment.pagerAdapter.notifyItemChanged(position);
    }
    public NotifyItemRunnable(BaseSwitchFragment1 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
