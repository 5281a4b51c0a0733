/*
 * After permission is granted, saves the bitmap held by the StoragePermissionAction through
 * ViewToBitmapTool and shows a toast. It does this even when only some permissions were granted.
 */
package app.diary.core;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.rallarex.peltavik.tool.ToastManager;

public class PermissionCallback implements OnPermissionCallback {
    public final StoragePermissionAction saveTask;

    public PermissionCallback(StoragePermissionAction task) {
        this.saveTask = task;
    }

    @Override
    public void onGranted(@NonNull List<String> allPermissions, boolean all) {
        ViewToBitmapTool.saveBitmap(saveTask.context, saveTask.bitmap);
        ToastManager.shortShow("保存成功，请到相册里打开");
    }
}
