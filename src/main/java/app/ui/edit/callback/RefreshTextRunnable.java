/*
 * Passes a text to the fragment's batchRepo update on the running thread, then posts a refresh of
 * the current page to the UI thread once the update returns.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class RefreshTextRunnable implements Runnable{
    public final BaseSwitchFragment1 fragment;
    public final String text;

    public RefreshTextRunnable(BaseSwitchFragment1 fragment, String text){
        this.fragment = fragment;
        this.text = text;
    }

    @Override public void run(){
        BaseSwitchFragment1 fragment = this.fragment;
        fragment.batchRepo.update(text);
        fragment.activity.runOnUiThread(fragment::refreshCurrentPage);
    }
}
