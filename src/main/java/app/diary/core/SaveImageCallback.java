/*
 * Saves a bitmap once permission is granted, either queued on the serial executor or directly on
 * the calling thread.
 */
package app.diary.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.yanzhenjie.permission.Action;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.UUIDTool;

/**
 * Bridges a permission Action to saving a bitmap. The result object passed to onAction is ignored.
 */
public final class SaveImageCallback implements Action {
    public final SaveCallback callback;
    public final boolean png;
    public final Context context;
    public final Bitmap bitmap;

    /**
     * With a SaveCallback, the save is queued as a SaveBitmapTask on the single-thread executor.
     * Without one, it runs on the calling thread under a generated name plus .png or .jpg, and the
     * toast follows.
     */
    @Override
    public final void onAction(Object obj) {
        if (callback != null) {
            ThreadPoolManager.getInstance().serialExecutor.execute(new SaveBitmapTask(png, context, bitmap, callback));
            return;
        }
        StringBuilder s = new StringBuilder();
        s.append(UUIDTool.createFileName());
        s.append(png ? ".png" : ".jpg");
        ViewToBitmapTool.saveBitmap(context, bitmap, s.toString(), png);
        ToastManager.shortShow("保存成功，请到相册里打开");
    }

    public SaveImageCallback(SaveCallback saveCallback, boolean png, Context context, Bitmap bitmap) {
        this.callback = saveCallback;
        this.png = png;
        this.context = context;
        this.bitmap = bitmap;
    }
}
