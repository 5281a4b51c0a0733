/*
 * Handles the result of a permission request. A grant calls initRecorder on the activity reached
 * through the RecordAudioAction, and a denial defers to the interface's default handling.
 */
package app.diary.edit.callbacks;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import app.diary.main.ui.edit.callbacks.RecordAudioAction;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class RecordAudioPermissionCallback implements OnPermissionCallback {
    public final RecordAudioAction holder;

    public RecordAudioPermissionCallback(RecordAudioAction holder) {
        this.holder = holder;
    }

    @Override
    public void onGranted(@NonNull List<String> deniedPermissions, boolean someDenied) {
        // The list and the flag are both ignored, so initRecorder runs on every grant callback.
        WriteDiaryActivity activity = holder.activity;
        activity.initRecorder();
    }

    /**
     * Forwards the lists and flag to the default onDenied.
     */
    @Override
    public void onDenied(List permissions, boolean all) {
        OnPermissionCallback.super.onDenied(permissions, all);
    }
}
