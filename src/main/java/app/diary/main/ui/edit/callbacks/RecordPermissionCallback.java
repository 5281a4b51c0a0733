package app.diary.main.ui.edit.callbacks;

import androidx.annotation.NonNull;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity$LocationPermissionRequest;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class RecordPermissionCallback implements OnPermissionCallback {
    public final WriteDiaryActivity$LocationPermissionRequest owner;

    public RecordPermissionCallback(WriteDiaryActivity$LocationPermissionRequest owner) { this.owner = owner; }

    /**
     * Ignores the all flag. It takes the shared location helper from the application, registers
     * the activity's listener, then starts the helper, in that order.
     */
    @Override
    public void onGranted(@NonNull List<String> perms, boolean all) {
        owner.activity.locationHelper = MyApplication.instance.locationHelper;
        owner.activity.locationHelper.registerListener(owner.activity.locationListener);
        owner.activity.locationHelper.start();
    }
    @Override
    public void onDenied(List<String> p, boolean b) { OnPermissionCallback.super.onDenied(p, b); }
}
