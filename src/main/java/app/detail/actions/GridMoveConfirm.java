package app.detail.actions;

import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

/**
 * Confirm listener for the overwrite warning on a move. It runs moveNoteToDay with the uuid and
 * time captured at creation. Cancel does nothing.
 */
public class GridMoveConfirm implements DeleteConfirmDialog.OnDeleteConfirmListener {
    public final DetailGridFragment fragment;
    public final String uuid;
    public final long time;

    public GridMoveConfirm(DetailGridFragment fragment, String uuid, long time) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.time = time;
    }

    @Override
    public void onPositive() {
        fragment.moveNoteToDay(uuid, time);
    }

    @Override
    public void onNegative() {

    }
}
