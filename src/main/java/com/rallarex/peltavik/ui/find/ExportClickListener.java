/*
 * Handles the export button: if both storage permissions are already granted, it exports at once
 * with the activity's current title, notebook and year filters. Otherwise it shows a hint dialog,
 * and that dialog's continue action asks for the permissions.
 */
package com.rallarex.peltavik.ui.find;

import app.ui.dialog.PermissionHintDialog;
import com.hjq.permissions.XXPermissions;

import android.view.View;

public final class ExportClickListener implements View.OnClickListener {
    public final TitleExportActivity activity;

    @Override
    public final void onClick(View view) {
        if (XXPermissions.isGranted(this.activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            TitleExportActivity titleExportActivity = this.activity;
            titleExportActivity.presenter.exportNotes(titleExportActivity.childTitle, titleExportActivity.notebookUuid, titleExportActivity.year);
            return;
        }
        PermissionHintDialog hintDialog = new PermissionHintDialog(this.activity);
        hintDialog.setHint("需要手机存储权限才能使用导出功能。");
        // PermissionRequestAction asks for the same two permissions and, once they are granted,
        // runs the same exportNotes call as the branch above.
        hintDialog.onContinue = new PermissionRequestAction(this);
        hintDialog.show();
    }

    public ExportClickListener(TitleExportActivity activity) {
        this.activity = activity;
    }
}
