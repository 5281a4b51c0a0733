/*
 * Redraws a single grid cell: it tells the fragment's grid adapter that the item at the stored
 * position changed, and leaves the other cells alone.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class ItemChangedRunnable implements Runnable {

    public final BaseSwitchFragment1 fragment;

    public final int position;

    public ItemChangedRunnable(BaseSwitchFragment1 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.gridAdapter.notifyItemChanged(position);
    }

}
