/*
 * When the watched dialog is dismissed, copies settingDialog's pendingRefresh into
 * NotebookSelectDialog2. If the flag is set, it reloads notebooks with observeNotebooks and clears
 * the source flag, so a later dismissal does not reload again.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissRefreshListener implements DialogInterface.OnDismissListener {
    public final NotebookSelectDialog2 dialog;

    public DismissRefreshListener(NotebookSelectDialog2 notebookSelectDialog2) {
        this.dialog = notebookSelectDialog2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Overwrites this dialog's own flag, so a false source value resets it too.
        dialog.pendingRefresh = dialog.settingDialog.pendingRefresh;
        if (this.dialog.pendingRefresh) {
            this.dialog.observeNotebooks();
            this.dialog.settingDialog.pendingRefresh = false;
        }
    }
}
