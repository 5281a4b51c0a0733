/*
 * Toggles the sticky header container: a position change shows it if it is gone, and a data
 * refresh hides it if it is visible.
 */
package app.ui.find.callbacks;

import android.view.View;

import com.rallarex.peltavik.ui.find.NoteListActivity;

import app.sticky.StickyItemListener;

/**
 * 控制 StickyHeader 容器的显示与隐藏
 */
public class StickyHeaderVisibilityListener implements StickyItemListener {

    public final NoteListActivity activity;

    public StickyHeaderVisibilityListener(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {
        if (activity.shContainer.getVisibility() == View.GONE) {
            activity.shContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataRefreshed() {
        if (activity.shContainer.getVisibility() == View.VISIBLE) {
            // StickyHeaderBinder.updateHeader makes the container visible again when it next runs.
            activity.shContainer.setVisibility(View.GONE);
        }
    }
}
