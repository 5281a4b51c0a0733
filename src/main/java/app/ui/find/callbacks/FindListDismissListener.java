/*
 * Handles dismissal of FindListActivity's sort dialog by checking the dialog's changed flag and
 * reloading labels.
 */
package app.ui.find.callbacks;

import android.content.DialogInterface;

import com.rallarex.peltavik.ui.find.FindListActivity;

/**
 * 对话框关闭时，若已标记改变则重新加载
 */
public final class FindListDismissListener implements DialogInterface.OnDismissListener {
    public final FindListActivity activity;

    public FindListDismissListener(FindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (activity.sortDialog.changed) {
            // Resetting the flag first means a later dismiss without a new change does not reload
            // again.
            activity.sortDialog.changed = false;
            activity.loadLabels();
        }
    }
}
