/*
 * Keeps a note uuid and a time; when the user confirms in a DeleteConfirmDialog, it calls the list
 * fragment's copyToNotebook with both, and declining does nothing.
 */
package app.detail.actions;

import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

public class DeleteConfirmListener implements DeleteConfirmDialog.OnDeleteConfirmListener {

    public final DetailListFragment fragment;
    public final String noteUuid;
    public final long time;

    public DeleteConfirmListener(DetailListFragment fragment, String noteUuid, long time) {
        this.fragment = fragment;
        this.noteUuid = noteUuid;
        this.time = time;
    }

    @Override
    public void onPositive() {
        fragment.copyToNotebook(noteUuid, time);
    }

    @Override
    public void onNegative() {

    }
}
