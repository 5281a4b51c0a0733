/*
 * Posted runnable that redraws the pager page at the position fixed when it was built; the
 * fragment's pagerAdapter must already exist when it runs.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Redraws one page of the pager.
 */
public class ItemChangedNotifier implements Runnable {

    public final BaseSwitchFragment1 fragment;
    public final int position;

    public ItemChangedNotifier(BaseSwitchFragment1 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.pagerAdapter.notifyItemChanged(position);
    }
}
