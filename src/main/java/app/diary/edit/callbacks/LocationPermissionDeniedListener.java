/*
 * Handles a refused location permission for InsertLocationActivity. The settings toast appears
 * only when AndPermission reports a permission as permanently denied; any other refusal stays
 * silent.
 */
package app.diary.edit.callbacks;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import com.rallarex.peltavik.ui.home.edit.InsertLocationActivity;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public final class LocationPermissionDeniedListener implements Action {
    public final InsertLocationActivity activity;

    public LocationPermissionDeniedListener(InsertLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(Object o) {
        InsertLocationActivity outer = activity;
        // The library passes the denied permission names as an untyped list.
        List perms = (List) o;
        if (AndPermission.hasAlwaysDeniedPermission(outer, perms)) {
            ToastManager.shortShow("请到应用管理打开定位权限～");
        }
    }
}
