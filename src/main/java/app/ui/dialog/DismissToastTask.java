/*
 * Runnable that hides the owning share dialog's loading dialog and then shows the stored message
 * as a short toast. Both steps touch UI, so it has to run on the main thread.
 */
package app.ui.dialog;

import com.rallarex.peltavik.tool.ToastManager;


public final class DismissToastTask implements Runnable {

    public final ShareNoteDialog owner;
    public final String message;

    public DismissToastTask(ShareNoteDialog shareNoteDialog,
        String message) {
        this.owner= shareNoteDialog;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.loadingDialog.dismiss();
        ToastManager.shortShow(message);
    }
}
