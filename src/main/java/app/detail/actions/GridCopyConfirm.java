package app.detail.actions;

import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

/**
 * Confirm listener for the overwrite warning on a copy. It runs copyNote with the uuid and time
 * captured at creation. Cancel does nothing.
 */
public class GridCopyConfirm implements DeleteConfirmDialog.OnDeleteConfirmListener {
    public final DetailGridFragment fragment;
    public final String uuid;
    public final long time;

    public GridCopyConfirm(DetailGridFragment fragment, String uuid, long time) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.time = time;
    }

    @Override
    public void onPositive() {
        fragment.copyNote(uuid, time);
    }

    @Override
    public void onNegative() {

    }
}
