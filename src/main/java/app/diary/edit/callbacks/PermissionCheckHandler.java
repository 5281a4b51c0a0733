package app.diary.edit.callbacks;

import a.p.a.a_2;
import a.p.a.b_2;

import app.diary.core.ToastUtils;

import java.util.List;

/**
 * Shows a toast when b_2.c returns true for the activity and the given list.
 */
public final class PermissionCheckHandler implements a_2 {
    public final SecondaryDiaryActionHandler owner;

    @Override
    public final void a(Object obj) {
        // The argument must be a List. Any other type throws ClassCastException.
        List list = (List) obj;
        if (b_2.c(owner.activity, list)) {
            ToastUtils.showToast("\u8bf7\u5230\u5e94\u7528\u7ba1\u7406\u91cc\u6253\u5f00\u8bfb\u5199\u6743\u9650");
        }
    }

    public PermissionCheckHandler(SecondaryDiaryActionHandler secondaryDiaryActionHandler) {
        this.owner = secondaryDiaryActionHandler;
    }
}
