package app.ui.dialog;

import com.rallarex.peltavik.tool.ViewToBitmapTool;


/**
 * Captures scrollView into shareBitmap, then posts PosterLoadTask so the save runs as a later
 * message on the view's queue.
 */
public final class ScreenshotTask implements Runnable {
    public final ShareNoteDialog owner;

    public ScreenshotTask(ShareNoteDialog shareNoteDialog) {
        this.owner = shareNoteDialog;
    }

    @Override
    public final void run() {
        ShareNoteDialog shareNoteDialog = this.owner;
        shareNoteDialog.shareBitmap = ViewToBitmapTool.getViewBitmap(shareNoteDialog.scrollView);
        shareNoteDialog.scrollView.post(new PosterLoadTask(shareNoteDialog));
    }
}
