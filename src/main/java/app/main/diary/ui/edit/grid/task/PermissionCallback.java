package app.main.diary.ui.edit.grid.task;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the given action once the requested permissions are granted; a denial is left to the
 * default onDenied.
 */
public class PermissionCallback implements OnPermissionCallback {
    public final Function0<Unit> onGranted;

    public PermissionCallback(Function0<Unit> onGranted) {
        this.onGranted = onGranted;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        onGranted.invoke();
    }
}
