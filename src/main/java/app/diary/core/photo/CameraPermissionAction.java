/*
 * Wraps the camera request as a Kotlin Function0. Invoking it asks the picker's activity for
 * camera access and both storage permissions in one request, and the grant callback calls back
 * into the same PhotoPicker.
 */
package app.diary.core.photo;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for the camera and storage permissions and opens the camera once they are granted.
 */
public final class CameraPermissionAction implements Function0<Unit> {
    public final PhotoPicker picker;

    public CameraPermissionAction(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public Unit invoke() {
        XXPermissions request = new XXPermissions(picker.activity);
        request.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // Only a full grant of all three permissions starts the camera; a partial grant
                // leaves the picker idle, so onPicked is never reached.
                if (all) picker.takePhoto();
            }
        });
        return null;
    }
}
