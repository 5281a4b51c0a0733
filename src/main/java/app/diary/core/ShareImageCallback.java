/*
 * Delays an image share until permission is granted. onAction ignores its argument and queues a
 * ShareImageTask on the single-thread executor, so shares run one at a time in submission order
 * and the callback fires on that worker thread.
 */
package app.diary.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.yanzhenjie.permission.Action;

public final class ShareImageCallback implements Action {
    public final Context context;
    public final Bitmap bitmap;
    public final boolean sendToMoments;
    public final ExportCallback callback;

    @Override
    public final void onAction(Object obj) {
        ThreadPoolManager.getInstance().serialExecutor.execute(new ShareImageTask(context, bitmap, sendToMoments, callback));
    }

    public ShareImageCallback(Context context, Bitmap bitmap, boolean sendToMoments, ExportCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.sendToMoments = sendToMoments;
        this.callback = callback;
    }
}
