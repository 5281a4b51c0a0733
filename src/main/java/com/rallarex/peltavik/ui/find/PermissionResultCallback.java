/*
 * Receives the outcome of the storage permission request. On grant, it follows action to
 * clickListener to activity and exports with that activity's filters. On denial, it only runs the
 * interface's default handling.
 */
package com.rallarex.peltavik.ui.find;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class PermissionResultCallback implements OnPermissionCallback {

    public final PermissionRequestAction action;

    @Override
    public void onDenied(List list, boolean all) {
        OnPermissionCallback.super.onDenied(list, all);
    }

    public PermissionResultCallback(PermissionRequestAction action) {
        this.action = action;
    }

    @Override
    public final void onGranted(List<String> list, boolean all) {
        TitleExportActivity activity = this.action.clickListener.activity;
        // Reads childTitle, notebookUuid and year at grant time, so filter changes made while the
        // request was open are included.
        activity.presenter.exportNotes(activity.childTitle, activity.notebookUuid, activity.year);
    }
}
