/*
 * Forwards a picked photo to the activity's image insert handler as one message whose text joins
 * the source and the path with a space.
 */
package app.diary.main.ui.edit.callbacks;

import app.ui.dialog.PhotoPickDialog;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import app.common.text.util.StringUtils;

/**
 * 照片选择后回调：两个参数以空格拼接后发给 Handler
 */
public final class PhotoPickedHandler implements PhotoPickDialog.OnPhotoPickedListener {
    public final WriteDiaryActivity activity;

    public PhotoPickedHandler(WriteDiaryActivity activity) { this.activity = activity; }

    public final void onPicked(String source, String path) {
        // Message.obtain reuses a pooled message instead of allocating a new one.
        final android.os.Message msg = android.os.Message.obtain();
        msg.what = 777;
        // For source s and path p, the message text is "s p".
        msg.obj = StringUtils.concat(source, " ", path);
        activity.imageInsertHandler.sendMessage(msg);
    }
}
