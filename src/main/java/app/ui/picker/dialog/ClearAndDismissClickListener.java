/*
 * Handles the input dialog's cancel action by clearing the owning PTPActivity's remark, then
 * showing that activity's share dialog or opening its share link depending on shareFlag, and
 * finally closing the input dialog.
 */
package app.ui.picker.dialog;

import android.view.View;

import com.rallarex.peltavik.ui.setting.PTPActivity;

public class ClearAndDismissClickListener implements View.OnClickListener {
    public final InputDialog dialog;

    public ClearAndDismissClickListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public void onClick(View view) {
        // Hands an empty text to the owning activity.
        PTPActivity activity = (PTPActivity) dialog.getOwnerActivity();
        // Requires the dialog's owner activity to be set and to be a PTPActivity, otherwise the
        // cast or this field access fails.
        activity.remark = "";
        if (activity.shareFlag) {
            activity.shareDialog.show();
        } else {
            activity.openShareLink();
        }
        dialog.dismiss();
    }
}
