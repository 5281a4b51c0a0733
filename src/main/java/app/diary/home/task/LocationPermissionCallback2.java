package app.diary.home.task;

import androidx.fragment.app.Fragment;

import app.diary.core.ToastUtils;
import app.permission.action.PermissionUtils;
import app.permission.action.ResultCallback;

import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

import java.util.List;

/**
 * Reacts to a denied location permission request.
 */
public final class LocationPermissionCallback2 implements ResultCallback {
    public final DiaryFragment fragment;

    public LocationPermissionCallback2(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object deniedPermissions) {
        Fragment diaryFragment = fragment;
        // Only a permanent denial shows the hint, which points the user to the app settings. An
        // ordinary denial stays silent.
        if (PermissionUtils.isPermanentlyDenied(diaryFragment.getActivity(), (List) deniedPermissions)) {
            ToastUtils.showToast("请到应用管理打开定位权限～");
        }
    }
}
