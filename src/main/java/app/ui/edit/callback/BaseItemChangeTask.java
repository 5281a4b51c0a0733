/*
 * Refreshes the pager page shown by a BaseSwitchFragment after an item changes, then reloads the
 * page for a given time when the task's text matches the fragment's notebook uuid. Nothing happens
 * while the fragment has no pager adapter.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class BaseItemChangeTask implements Runnable {
    public final BaseSwitchFragment fragment;
    public final String text;
    public final long time;

    public BaseItemChangeTask(BaseSwitchFragment baseSwitchFragment, String text, long time) {
        this.fragment = baseSwitchFragment;
        this.text = text;
        this.time = time;
    }

    @Override
    public final void run() {
        BaseSwitchFragment baseSwitchFragment = this.fragment;
        if (baseSwitchFragment.pagerAdapter != null) {
            // The adapter is notified directly only on the main looper's thread; from any other
            // thread the same refresh is posted through RefreshCurrentItemTask.
            if (baseSwitchFragment.activity.getMainLooper().getThread() == Thread.currentThread()) {
                baseSwitchFragment.pagerAdapter.notifyItemChanged(baseSwitchFragment.pager.getCurrentItem());
            } else {
                baseSwitchFragment.activity.runOnUiThread(new RefreshCurrentItemTask(baseSwitchFragment));
            }
            // TextUtils.equals counts two nulls as equal, and this reload runs on the calling
            // thread even when the notify was posted.
            if (TextUtils.equals(text, baseSwitchFragment.notebookUuid)) {
                baseSwitchFragment.refreshPageForTime(time);
            }
        }
    }
}
