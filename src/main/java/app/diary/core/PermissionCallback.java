package app.diary.core;

import androidx.annotation.NonNull;

import app.permission.listener.PermissionResultListener;

import java.util.List;

public class PermissionCallback implements PermissionResultListener {
    public final StoragePermissionAction saveTask;

    public PermissionCallback(StoragePermissionAction task) {
        this.saveTask = task;
    }

    @Override
    public void onGranted(@NonNull List<String> allPermissions, boolean all) {
        StoragePermissionAction this_ = this.saveTask;
        ImageLoader.saveToAlbum(this_.context, this_.bitmap);
        ToastUtils.showToast("保存成功，请到相册里打开");
    }
}
