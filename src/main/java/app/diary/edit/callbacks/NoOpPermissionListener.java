/*
 * An AndPermission action that accepts the permission list and does nothing; it is shared through
 * the single INSTANCE.
 */
package app.diary.edit.callbacks;

import com.yanzhenjie.permission.Action;

import java.util.List;

public final class NoOpPermissionListener implements Action {
    public static final NoOpPermissionListener INSTANCE = new NoOpPermissionListener();

    @Override
    public final void onAction(Object o) {
        List perms = (List) o;
    }
}
