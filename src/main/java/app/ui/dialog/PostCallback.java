package app.ui.dialog;

import app.diary.core.ExportCallback;

/**
 * When the export completes, posts a DismissTask for the host onto its scroll view's UI queue.
 */
public final class PostCallback implements ExportCallback {
    public final ShareNoteDialog host;

    public PostCallback(ShareNoteDialog shareNoteDialog) {
        this.host = shareNoteDialog;
    }

    @Override
    public final void onComplete() {
        host.scrollView.post(new DismissTask(host));
    }
}
