/*
 * Serves as the continue action of the storage hint dialog. When invoked, it asks for read and
 * write external storage permissions through XXPermissions. The result goes to
 * PermissionResultCallback, which reaches the activity through clickListener.
 */
package com.rallarex.peltavik.ui.find;

import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Implemented as a Kotlin Function0 so it can be assigned to PermissionHintDialog.onContinue. The 0 passed to
 * Lambda is its arity.
 */
public final class PermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {

    public final ExportClickListener clickListener;

    /**
     * Builds the request from the activity that clickListener holds; the callback object keeps a
     * reference back to this action to find that activity again.
     */
    public final void requestStoragePermission() {
        TitleExportActivity activity = this.clickListener.activity;
        XXPermissions permissionRequest = new XXPermissions(activity);
        permissionRequest.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        permissionRequest.request(new PermissionResultCallback(this));
    }

    public PermissionRequestAction(ExportClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    public Unit invoke() {
        requestStoragePermission();
        return Unit.INSTANCE;
    }
}
