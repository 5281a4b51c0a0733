package app.ui.dialog;

import com.rallarex.peltavik.tool.ViewToBitmapTool;


/**
 * Same capture as ScreenshotTask, but the follow-up posted to the view's queue is SaveImageTask.
 */
public final class PreviewTask implements Runnable {
    public final ShareNoteDialog owner;

    public PreviewTask(ShareNoteDialog shareNoteDialog) {
        this.owner = shareNoteDialog;
    }

    @Override
    public final void run() {
        ShareNoteDialog shareNoteDialog = this.owner;
        shareNoteDialog.shareBitmap = ViewToBitmapTool.getViewBitmap(shareNoteDialog.scrollView);
        shareNoteDialog.scrollView.post(new SaveImageTask(shareNoteDialog));
    }
}
