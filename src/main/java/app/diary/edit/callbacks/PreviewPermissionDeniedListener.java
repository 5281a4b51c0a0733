/*
 * Handles a refused storage permission during preview export. A toast pointing to app management
 * appears only when AndPermission reports a permission as permanently denied. The activity is
 * reached through the ExportClickListener's outer field.
 */
package app.diary.edit.callbacks;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public final class PreviewPermissionDeniedListener implements Action {
    public final PreviewDiaryActivity.ExportClickListener owner;

    public PreviewPermissionDeniedListener(PreviewDiaryActivity.ExportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(Object o) {
        List perms = (List) o;
        if (AndPermission.hasAlwaysDeniedPermission(owner.outer, perms)) {
            ToastManager.shortShow("请到应用管理里打开读写权限");
        }
    }
}
