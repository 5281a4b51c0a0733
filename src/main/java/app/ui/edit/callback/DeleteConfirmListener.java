/*
 * When the dialog's positive button is chosen, passes the stored kind, title and timestamp to the
 * fragment's saveDayNote; the negative choice does nothing. The three values are fixed at
 * construction, so a listener built for one note keeps acting on that note.
 */
package app.ui.edit.callback;

import app.ui.dialog.DeleteConfirmDialog;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Saves the day's note once confirmed.
 */
public class DeleteConfirmListener implements DeleteConfirmDialog.OnDeleteConfirmListener {

    public final BaseSwitchFragment1 fragment;
    public final int kind;
    public final String title;
    public final long timestamp;

    public DeleteConfirmListener(BaseSwitchFragment1 fragment, int kind, String title, long timestamp) {
        this.fragment = fragment;
        this.kind = kind;
        this.title = title;
        this.timestamp = timestamp;
    }

    @Override
    public void onPositive() {
        fragment.saveDayNote(kind, title, timestamp);
    }

    @Override
    public void onNegative() {
        // ignore
    }
}
