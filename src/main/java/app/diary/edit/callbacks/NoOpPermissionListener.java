package app.diary.edit.callbacks;

import app.permission.runtime.ResultCallback;

import java.util.List;

/**
 * Ignores the permission list; one shared instance, since it holds no state.
 */
public final class NoOpPermissionListener implements ResultCallback {
    public static final NoOpPermissionListener INSTANCE = new NoOpPermissionListener();

    @Override
    public final void onResult(Object o) {
        List perms = (List) o;
    }
}
