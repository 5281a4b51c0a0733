package app.ui.edit.callback;

import java.util.List;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.rallarex.peltavik.tool.ToastManager;

public final class PermissionResultListener implements Action
{
    public final ContactsActionCallback holder;

    /**
     * result is cast to a List. The toast appears only when AndPermission.hasAlwaysDeniedPermission returns true for the activity
     * and that list.
     */
    @Override
    public final void onAction(Object result) {
        ContactsActionCallback holder = this.holder;
        List denyList = (List) result;
        if (AndPermission.hasAlwaysDeniedPermission(holder.fragment.activity, denyList)) {
            ToastManager.shortShow("请到应用管理打开权限哦～");
        }
    }

    public PermissionResultListener(ContactsActionCallback holder) {
        this.holder = holder;
    }
}
