/*
 * Handles denied permissions for the owner's activity. A short toast appears only when the
 * AndPermission check returns true for the given list; otherwise nothing happens.
 */
package app.diary.edit.callbacks;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;


import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

/**
 * Shows a toast when AndPermission.hasAlwaysDeniedPermission returns true for the activity and the given list.
 */
public final class PermissionCheckHandler implements Action {
    public final SecondaryDiaryActionHandler owner;

    @Override
    public final void onAction(Object obj) {
        // The action payload is cast to a raw List, so a payload of any other type throws
        // ClassCastException here.
        List list = (List) obj;
        if (AndPermission.hasAlwaysDeniedPermission(owner.activity, list)) {
            ToastManager.shortShow("\u8bf7\u5230\u5e94\u7528\u7ba1\u7406\u91cc\u6253\u5f00\u8bfb\u5199\u6743\u9650");
        }
    }

    public PermissionCheckHandler(SecondaryDiaryActionHandler secondaryDiaryActionHandler) {
        this.owner = secondaryDiaryActionHandler;
    }
}
