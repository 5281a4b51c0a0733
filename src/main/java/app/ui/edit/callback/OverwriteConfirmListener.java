/*
 * Listener that OverwriteDialogTask3 binds to the shared confirm dialog. Confirming runs
 * copyNoteToDay with the kind, key and timestamp captured for that showing; cancelling leaves the
 * note untouched. Because the dialog is reused, each showing replaces the previous listener with a
 * new one.
 */
package app.ui.edit.callback;

import app.ui.dialog.DeleteConfirmDialog;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Copies the note once overwriting has been confirmed.
 */
public class OverwriteConfirmListener implements DeleteConfirmDialog.OnDeleteConfirmListener {

    public final BaseSwitchFragment1 fragment;
    public final int kind;
    public final String key;
    public final long timestamp;

    public OverwriteConfirmListener(BaseSwitchFragment1 fragment, int kind, String key, long timestamp) {
        this.fragment = fragment;
        this.kind = kind;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public void onPositive() {
        fragment.copyNoteToDay(kind, key, timestamp);
    }

    @Override
    public void onNegative() {
        // ignore
    }
}
