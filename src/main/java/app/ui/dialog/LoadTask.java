/*
 * Renders the host's scroll view into host.shareBitmap, then posts a RefreshTask onto that view's
 * queue to export it.
 */
package app.ui.dialog;

import com.rallarex.peltavik.tool.ViewToBitmapTool;


public final class LoadTask implements Runnable {
    public final ShareNoteDialog host;

    public LoadTask(ShareNoteDialog shareNoteDialog) {
        this.host = shareNoteDialog;
    }

    @Override
    public final void run() {
        host.shareBitmap = ViewToBitmapTool.getViewBitmap(host.scrollView);
        host.scrollView.post(new RefreshTask(host));
    }
}
