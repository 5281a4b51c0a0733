package app.diary.core;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;

import com.yanzhenjie.permission.AndPermission;

import app.ui.dialog.DialogCloseListener;

/**
 * Saves bitmaps to the album and shares them to WeChat once storage access is granted. The work
 * after the grant is in PermissionCallback, SaveImageCallback and ShareImageCallback.
 */
public class ImageLoader {

    /**
     * Asks for storage access; on grant the bitmap is saved and a toast says so.
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        new StoragePermissionAction(context, bitmap).invoke();
    }

    public static void saveBitmap(Context context, Bitmap bitmap, boolean png, SaveCallback callback) {
        AndPermission.with(context).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new SaveImageCallback(callback, png, context, bitmap))
                .onDenied(data -> ((DialogCloseListener) callback).dialog.loadingDialog.dismiss()).start();
    }

    public static void exportBitmap(Context context, boolean isFriend, Bitmap bitmap, ExportCallback callback) {
        AndPermission.with(context).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new ShareImageCallback(context, bitmap, isFriend, callback))
                .onDenied(data -> callback.onComplete()).start();
    }
}
