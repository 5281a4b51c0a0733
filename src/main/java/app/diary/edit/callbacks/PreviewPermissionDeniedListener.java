package app.diary.edit.callbacks;

import app.diary.core.ToastUtils;
import app.permission.runtime.ResultCallback;
import app.permission.runtime.RuntimePermissions;

import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.util.List;

public final class PreviewPermissionDeniedListener implements ResultCallback {
    public final PreviewDiaryActivity.ExportClickListener owner;

    public PreviewPermissionDeniedListener(PreviewDiaryActivity.ExportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object o) {
        PreviewDiaryActivity.ExportClickListener outer = owner;
        List perms = (List) o;
        // Only a permanent denial shows a hint to enable read/write access in settings.
        if (RuntimePermissions.isAlwaysDenied(outer.outer, perms)) {
            ToastUtils.show("请到应用管理里打开读写权限");
        }
    }
}
