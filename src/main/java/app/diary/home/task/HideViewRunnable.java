/*
 * Hides the home fragment's notice text by setting it to GONE, so it no longer takes layout space.
 */
package app.diary.home.task;

import android.view.View;

import com.rallarex.peltavik.ui.home.fragment.HomeFragment;

public final class HideViewRunnable implements Runnable {
    public final HomeFragment fragment;

    public HideViewRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        fragment.tvNotice.setVisibility(View.GONE);
    }
}
