package app.diary.edit.callbacks;

import app.diary.core.ToastUtils;
import app.permission.runtime.ResultCallback;
import app.permission.runtime.RuntimePermissions;

import com.rallarex.peltavik.ui.home.edit.InsertLocationActivity;

import java.util.List;

public final class LocationPermissionDeniedListener implements ResultCallback {
    public final InsertLocationActivity activity;

    public LocationPermissionDeniedListener(InsertLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object o) {
        InsertLocationActivity outer = activity;
        List perms = (List) o;
        // Toasts only for a permanent denial, which the user can undo only in app settings; an
        // ordinary denial stays silent.
        if (RuntimePermissions.isAlwaysDenied(outer, perms)) {
            ToastUtils.show("请到应用管理打开定位权限～");
        }
    }
}
