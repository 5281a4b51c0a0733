/*
 * Does the same refresh for a BaseSwitchFragment1: notify the pager's current item, directly on
 * the main thread or through a posted RefreshCurrentItemTask2, then call refreshPageAt(time) when
 * text equals the fragment's notebook uuid.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class ItemChangeTask implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final String text;
    public final long time;

    public ItemChangeTask(BaseSwitchFragment1 fragment, String text, long time) {
        this.fragment = fragment;
        this.text = text;
        this.time = time;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 baseSwitchFragment = this.fragment;
        String text = this.text;
        long time = this.time;
        if (baseSwitchFragment.pagerAdapter != null) {
            if (baseSwitchFragment.activity.getMainLooper().getThread() == Thread.currentThread()) {
                baseSwitchFragment.pagerAdapter.notifyItemChanged(baseSwitchFragment.pager.getCurrentItem());
            } else {
                baseSwitchFragment.activity.runOnUiThread(new RefreshCurrentItemTask2(baseSwitchFragment));
            }
            // TextUtils.equals counts two nulls as equal; this call is made on the calling thread
            // even when the notify was posted.
            if (TextUtils.equals(text, baseSwitchFragment.notebookUuid)) {
                baseSwitchFragment.refreshPageAt(time);
            }
        }
    }
}
