/*
 * When the watched dialog is dismissed, checks optionDialog's changed flag. If it is set, marks
 * DiarySettingDialog for refresh, clears the flag and reloads the notebook list.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissSyncListener implements DialogInterface.OnDismissListener {
    public final DiarySettingDialog dialog;

    public DismissSyncListener(DiarySettingDialog diarySettingDialog) {
        this.dialog = diarySettingDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        if (dialog.optionDialog.changed) {
            dialog.pendingRefresh = true;
            // The flag is cleared before the reload, so a later dismissal without new changes does
            // nothing.
            dialog.optionDialog.changed = false;
            dialog.observeNotebooks();
        }
    }
}
