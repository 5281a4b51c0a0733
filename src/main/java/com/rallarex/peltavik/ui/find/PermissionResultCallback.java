package com.rallarex.peltavik.ui.find;

import lib.permission.request.PermissionCallback;
import lib.permission.request.PermissionDefaults;

import java.util.List;

public final class PermissionResultCallback implements PermissionCallback {

    public final PermissionRequestAction action;

    @Override
    public void onPermissionsDenied(List list, boolean all) {
        // Denial is left to the library's default handling, and no export happens.
        PermissionDefaults.onDeniedDefault(this, list, all);
    }

    public PermissionResultCallback(PermissionRequestAction action) {
        this.action = action;
    }

    @Override
    public final void onPermissionsGranted(List<String> list, boolean all) {
        TitleExportActivity activity = this.action.clickListener.activity;
        // Same export call as the click path. It reads the activity's filters at grant time, not
        // at the time of the original click.
        activity.presenter.exportNotes(activity.childTitle, activity.notebookUuid, activity.year);
    }
}
