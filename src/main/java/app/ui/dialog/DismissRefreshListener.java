package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissRefreshListener implements DialogInterface.OnDismissListener {
    public final NotebookSelectDialog2 dialog;

    public DismissRefreshListener(NotebookSelectDialog2 notebookSelectDialog2) {
        this.dialog = notebookSelectDialog2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        NotebookSelectDialog2 notebookSelectDialog2 = this.dialog;
        notebookSelectDialog2.pendingRefresh = notebookSelectDialog2.settingDialog.pendingRefresh;
        if (this.dialog.pendingRefresh) {
            this.dialog.observeNotebooks();
            this.dialog.settingDialog.pendingRefresh = false;
        }
    }
}
