/*
 * Receives the result of the storage permission request made by ScanQrPermissionAction and, on
 * grant, opens the system image picker from that action's activity. Denial goes to the interface's
 * default handling.
 */
package app.ui.flow.setting;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class ImagePickPermissionCallback implements OnPermissionCallback {
    public final ScanQrPermissionAction permissionAction;
    public ImagePickPermissionCallback (ScanQrPermissionAction action){
        this.permissionAction = action;
    }

    @Override
    public void onGranted(@NonNull List<String> granted, boolean all) {
        // Runs on any grant, even a partial one where all is false, since the flag is not checked.
        FragmentActivity activity = permissionAction.activity;

        // 打开相册选择图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The intent targets the external image collection and limits the type to images; the pick
        // returns to the activity under request code 1.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onDenied(List denied, boolean never) {
        OnPermissionCallback.super.onDenied(denied, never);
    }
}
