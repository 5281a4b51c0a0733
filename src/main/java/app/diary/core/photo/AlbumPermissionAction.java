/*
 * Wraps the album request as a Kotlin Function0 so it can be passed wherever a no-argument action
 * is expected. Invoking it builds an XXPermissions request on the picker's own activity, and the
 * grant callback calls back into that same PhotoPicker instance.
 */
package app.diary.core.photo;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for the storage permissions and opens the album once they are granted.
 */
public final class AlbumPermissionAction implements Function0<Unit> {
    public final PhotoPicker picker;

    public AlbumPermissionAction(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public Unit invoke() {
        XXPermissions request = new XXPermissions(picker.activity);
        request.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // A partial grant (all false) does nothing, so the album never opens with only one
                // of the two storage permissions.
                if (all) picker.pickFromAlbum();
            }
        });
        return null;
    }
}
