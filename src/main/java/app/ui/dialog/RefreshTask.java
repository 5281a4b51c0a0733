package app.ui.dialog;

import app.diary.core.ImageLoader;

/**
 * Exports host.shareBitmap through ImageLoader with the flag true, passing a DismissListener for
 * the host.
 */
public final class RefreshTask implements Runnable {
    public final ShareNoteDialog host;

    public RefreshTask(ShareNoteDialog shareNoteDialog) {
        this.host = shareNoteDialog;
    }

    @Override
    public final void run() {
        ImageLoader.exportBitmap(host.activity, true, host.shareBitmap, new DismissListener(host));
    }
}
