/*
 * When an export finishes, onComplete closes the loading dialog held by the ShareNoteDialog.
 */
package app.ui.dialog;

import app.diary.core.ExportCallback;

public final class DismissListener implements ExportCallback {

    public final ShareNoteDialog dialog;

    public DismissListener(ShareNoteDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        dialog.loadingDialog.dismiss();
    }
}
