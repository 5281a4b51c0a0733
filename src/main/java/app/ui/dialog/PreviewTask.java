package app.ui.dialog;

import app.diary.core.ImageLoader;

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
        shareNoteDialog.shareBitmap = ImageLoader.captureView(shareNoteDialog.scrollView);
        shareNoteDialog.scrollView.post(new SaveImageTask(shareNoteDialog));
    }
}
