package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissSyncListener implements DialogInterface.OnDismissListener {
    public final DiarySettingDialog dialog;

    public DismissSyncListener(DiarySettingDialog diarySettingDialog) {
        this.dialog = diarySettingDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DiarySettingDialog diarySettingDialog = this.dialog;
        if (diarySettingDialog.optionDialog.changed) {
            diarySettingDialog.pendingRefresh = true;
            diarySettingDialog.optionDialog.changed = false;
            diarySettingDialog.observeNotebooks();
        }
    }
}
