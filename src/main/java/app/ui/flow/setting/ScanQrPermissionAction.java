package app.ui.flow.setting;

import android.Manifest;

import com.rallarex.peltavik.ui.setting.ScanQrCodeActivity;

/** 添加授权后的操作 */
public class ScanQrPermissionAction implements j.q.a.a_2<j.m_2> {

    // 关联的 ScanQrCodeActivity
    public final ScanQrCodeActivity activity;

    // 构造函数
    public ScanQrPermissionAction(ScanQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public j.m_2 invoke() {
        // 获取权限
        a.j.a.h_2 permission = new a.j.a.h_2(activity);
        // Requests read and write storage together. The gallery pick starts from the callback, not
        // here.
        permission.b(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.c(
                new ImagePickPermissionCallback(this)
        );
        return null;
    }
}
