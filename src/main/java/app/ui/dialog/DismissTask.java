/*
 * Runnable that, when run, dismisses the owning share dialog's loading dialog.
 */
package app.ui.dialog;

public final class DismissTask implements Runnable {
    public final ShareNoteDialog owner;

    public DismissTask(ShareNoteDialog shareNoteDialog) {
        owner = shareNoteDialog;
    }
    @Override
    public final void run() {
        owner.loadingDialog.dismiss();
    }
}
