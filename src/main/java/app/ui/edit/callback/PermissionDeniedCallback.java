package app.ui.edit.callback;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

/** 权限申请失败回调 */
public final class PermissionDeniedCallback implements Action{
    public final BaseSwitchFragment1 fragment;

    public PermissionDeniedCallback(BaseSwitchFragment1 fragment){this.fragment = fragment;}

    /**
     * The data is cast to a List and passed with the activity to AndPermission.hasAlwaysDeniedPermission. The location permission
     * toast shows only when that returns true.
     */
    @Override public void onAction(Object data){
        if(AndPermission.hasAlwaysDeniedPermission(fragment.getActivity(), (List)data)){
            ToastManager.shortShow("请到应用管理打开定位权限～");
        }
    }
}
