package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * Deletes the note with this uuid through batchRepo, then refreshes the views.
 */
public final class TitleUpdater implements Runnable {
    public final BaseSwitchFragment fragment;
    public final String text;

    public TitleUpdater(BaseSwitchFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        fragment.batchRepo.deleteNote(text);
        // The refresh is posted to the UI thread and runs after the delete.
        fragment.activity.runOnUiThread(new RefreshCurrentPageRunnable(fragment));
    }
}
