/*
 * Runnable that saves the share dialog's bitmap to the album. If WRITE_EXTERNAL_STORAGE is already
 * granted it saves at once; otherwise it shows a hint dialog whose continue action runs a
 * SaveBitmapAction with the same arguments. Both paths report through DialogCloseListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;

import app.diary.core.ImageLoader;
import com.hjq.permissions.XXPermissions;
import app.diary.core.SaveBitmapAction;

public final class SaveImageTask implements Runnable {

    public final ShareNoteDialog owner;

    public SaveImageTask(ShareNoteDialog shareNoteDialog) {
        owner = shareNoteDialog;
    }

    @Override
    public final void run() {
        Activity activity = owner.activity;
        Bitmap bitmap = owner.shareBitmap;
        DialogCloseListener callback = new DialogCloseListener(owner);
        // The bitmap and activity are read before the check, so both paths save the same bitmap
        // and get the same callback.
        if (XXPermissions.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ImageLoader.saveBitmap(activity, bitmap, true, callback);
        } else {
            // ask for the storage permission before saving to the album
            PermissionHintDialog hintDialog = new PermissionHintDialog(activity);
            hintDialog.setHint("需要手机存储权限才能保存图片到手机相册。");
            hintDialog.onContinue = new SaveBitmapAction(activity, bitmap, true, callback);
            hintDialog.show();
        }
    }
}
