/*
 * Callback for a denied location permission request. It shows a short toast pointing the user to
 * app management only when XXPermissions reports the denial as permanent; an ordinary denial shows
 * nothing.
 */
package app.diary.home.task;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.Action;

import com.hjq.permissions.XXPermissions;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public final class LocationPermissionDeniedAction implements Action {
    public final DiaryFragment fragment;

    public LocationPermissionDeniedAction(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(Object deniedPermissions) {
        Fragment diaryFragment = fragment;
        if (XXPermissions.isPermanentDenied(diaryFragment.getActivity(), (List) deniedPermissions)) {
            ToastManager.shortShow("请到应用管理打开定位权限～");
        }
    }
}
