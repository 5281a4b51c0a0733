package app.ui.dialog;

import app.diary.core.ImageLoader;

/**
 * First step: captures the scroll view's full content into shareBitmap, then posts RefreshTask to
 * save it.
 */
public final class LoadTask implements Runnable {
    public final ShareNoteDialog host;

    public LoadTask(ShareNoteDialog shareNoteDialog) {
        this.host = shareNoteDialog;
    }

    @Override
    public final void run() {
        ShareNoteDialog shareNoteDialog = this.host;
        shareNoteDialog.shareBitmap = ImageLoader.scrollViewToBitmap(shareNoteDialog.scrollView);
        shareNoteDialog.scrollView.post(new RefreshTask(shareNoteDialog));
    }
}
