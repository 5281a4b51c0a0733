/*
 * A no-argument function object that asks for storage read and write permission on the scan
 * activity and, through ImagePickPermissionCallback, opens the image picker once permission is
 * granted. It returns null instead of a Unit value.
 */
package app.ui.flow.setting;

import android.Manifest;

import com.hjq.permissions.XXPermissions;
import com.rallarex.peltavik.ui.setting.ScanQrCodeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 添加授权后的操作 */
public class ScanQrPermissionAction implements Function0<Unit> {

    // 关联的 ScanQrCodeActivity
    public final ScanQrCodeActivity activity;

    // 构造函数
    public ScanQrPermissionAction(ScanQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // 获取权限
        XXPermissions permission = new XXPermissions(activity);
        permission.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.request(
                new ImagePickPermissionCallback(this)
        );
        return null;
    }
}
