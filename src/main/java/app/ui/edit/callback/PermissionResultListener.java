package app.ui.edit.callback;

import java.util.List;

import a.p.a.a_2;
import a.p.a.b_2;
import app.diary.core.ToastUtils;

public final class PermissionResultListener implements a_2
{
    public final ContactsActionCallback holder;

    /**
     * result is cast to a List. The toast appears only when b_2.c returns true for the activity
     * and that list.
     */
    @Override
    public final void a(Object result) {
        ContactsActionCallback holder = this.holder;
        List denyList = (List) result;
        if (b_2.c(holder.fragment.activity, denyList)) {
            ToastUtils.showToast("请到应用管理打开权限哦～");
        }
    }

    public PermissionResultListener(ContactsActionCallback holder) {
        this.holder = holder;
    }
}
