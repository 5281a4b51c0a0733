/*
 * Syncs the fragment's tempRefs through noteRepo on the running thread, then posts a
 * RangeChangedNotifier with the same IDs to the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class RefreshIdsRunnable implements Runnable{
    public final BaseSwitchFragment1 fragment;
    public final String[] ids;

    public RefreshIdsRunnable(BaseSwitchFragment1 fragment, String[] ids){
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override public void run(){
        BaseSwitchFragment1 fragment = this.fragment;
        String[] ids = this.ids;
        fragment.noteRepo.syncRefs(fragment.tempRefs);
        // The notifier is posted only after syncRefs returns.
        fragment.activity.runOnUiThread(new RangeChangedNotifier(fragment, ids));
    }
}
