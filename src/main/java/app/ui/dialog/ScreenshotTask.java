/*
 * Captures the dialog's scroll view into shareBitmap, then posts a PosterLoadTask to that view so
 * the export runs after the capture.
 */
package app.ui.dialog;

import com.rallarex.peltavik.tool.ViewToBitmapTool;


public final class ScreenshotTask implements Runnable {
    public final ShareNoteDialog owner;

    public ScreenshotTask(ShareNoteDialog shareNoteDialog) {
        this.owner = shareNoteDialog;
    }

    @Override
    public final void run() {
        owner.shareBitmap = ViewToBitmapTool.getViewBitmap(owner.scrollView);
        owner.scrollView.post(new PosterLoadTask(owner));
    }
}
