/*
 * Handles a permission result: on grant it takes the application-wide helper into the activity's
 * locationHelper, registers the activity's location listener on it and starts it. On denial it
 * falls back to the interface's default behaviour.
 */
package app.diary.main.ui.edit.callbacks;

import androidx.annotation.NonNull;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class RecordPermissionCallback implements OnPermissionCallback {
    public final WriteDiaryActivity activity;

    public RecordPermissionCallback(WriteDiaryActivity activity) { this.activity = activity; }

    @Override
    public void onGranted(@NonNull List<String> perms, boolean all) {
        activity.locationHelper = MyApplication.instance.appHelper;
        activity.locationHelper.registerListener(activity.locationListener);
        // The listener is registered before start, so it can receive the first update.
        activity.locationHelper.start();
    }
    @Override
    public void onDenied(List<String> p, boolean b) { OnPermissionCallback.super.onDenied(p, b); }
}
