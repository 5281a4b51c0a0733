/*
 * Exports the dialog's captured shareBitmap through ImageLoader, and a PostCallback bound to the
 * same ShareNoteDialog receives the result.
 */
package app.ui.dialog;

import app.diary.core.ImageLoader;

public final class PosterLoadTask implements Runnable {
    public final ShareNoteDialog owner;

    public PosterLoadTask(ShareNoteDialog shareNoteDialog) {
        this.owner = shareNoteDialog;
    }

    @Override
    public final void run() {
        ImageLoader.exportBitmap(owner.activity, false, owner.shareBitmap, new PostCallback(owner));
    }
}
