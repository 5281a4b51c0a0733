/*
 * Captures the dialog's scroll view into shareBitmap, then posts a SaveImageTask to that view so
 * saving runs after this capture.
 */
package app.ui.dialog;

import com.rallarex.peltavik.tool.ViewToBitmapTool;


public final class PreviewTask implements Runnable {
    public final ShareNoteDialog owner;

    public PreviewTask(ShareNoteDialog shareNoteDialog) {
        this.owner = shareNoteDialog;
    }

    @Override
    public final void run() {
        owner.shareBitmap = ViewToBitmapTool.getViewBitmap(owner.scrollView);
        owner.scrollView.post(new SaveImageTask(owner));
    }
}
