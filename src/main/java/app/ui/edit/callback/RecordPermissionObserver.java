/*
 * Action run with the list of permissions from an AndPermission request. If any of them is marked
 * always denied for the fragment's activity, a short toast is shown; otherwise nothing happens.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

public final class RecordPermissionObserver implements Action {

    public final BaseSwitchFragment1 fragment;

    public RecordPermissionObserver(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(Object o) {
        List list = (List) o;
        if (AndPermission.hasAlwaysDeniedPermission(fragment.activity, list)) {
            ToastManager.shortShow("\u8bf7\u5230\u5e94\u7528\u7ba1\u7406\u6253\u5f00\u5f55\u97f3\u6743\u9650\uff5e");
        }
    }

}
