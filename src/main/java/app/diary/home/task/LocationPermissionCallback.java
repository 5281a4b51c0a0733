package app.diary.home.task;

import androidx.annotation.NonNull;

import app.diary.core.ToastUtils;
import app.permission.PermissionCallback;

import com.rallarex.peltavik.ui.home.fragment.HomeFragment.LocationHandler;

import java.util.List;

public class LocationPermissionCallback implements PermissionCallback {
    public final LocationHandler handler;

    public LocationPermissionCallback(LocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // Starts location even when only some of the requested permissions were granted.
        handler.homeFragment.startLocation();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // A denial only shows a toast, whether or not the user chose never to be asked again.
        ToastUtils.showToast("请到应用管理打开定位权限,否则无法显示天气信息～");
    }
}
