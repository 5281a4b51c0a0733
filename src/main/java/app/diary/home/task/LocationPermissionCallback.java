/*
 * Receives the result of a location permission request. A grant starts location on the handler's
 * home fragment. A denial shows a short toast asking the user to enable location in app settings,
 * because weather can't be shown otherwise.
 */
package app.diary.home.task;

import androidx.annotation.NonNull;


import com.hjq.permissions.OnPermissionCallback;

import com.rallarex.peltavik.ui.home.fragment.HomeFragment.LocationHandler;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class LocationPermissionCallback implements OnPermissionCallback {
    public final LocationHandler handler;

    public LocationPermissionCallback(LocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // The all flag is not checked, so this runs even when only some of the permissions were
        // granted.
        handler.homeFragment.startLocation();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        ToastManager.shortShow("请到应用管理打开定位权限,否则无法显示天气信息～");
    }
}
