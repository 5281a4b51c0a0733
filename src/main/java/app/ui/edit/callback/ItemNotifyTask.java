/*
 * Tells the fragment's pager adapter that the item at the stored position changed; pagerAdapter
 * must already be set when this runs.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * 刷新某条项目
 */
public final class ItemNotifyTask implements Runnable {
    public final BaseSwitchFragment fragment;
    public final int position;

    public ItemNotifyTask(BaseSwitchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.pagerAdapter.notifyItemChanged(position);
    }
}
