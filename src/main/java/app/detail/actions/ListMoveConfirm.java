package app.detail.actions;

import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

/**
 * Confirm listener for the list overwrite warning. It passes the uuid and time captured at
 * creation to saveRecording. Cancel does nothing.
 */
public class ListMoveConfirm implements DeleteConfirmDialog.OnDeleteConfirmListener {
    public final DetailListFragment fragment;
    public final String uuid;
    public final long time;

    public ListMoveConfirm(DetailListFragment fragment, String uuid, long time) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.time = time;
    }

    @Override
    public void onPositive() {
        fragment.saveRecording(uuid, time);
    }

    @Override
    public void onNegative() {

    }
}
