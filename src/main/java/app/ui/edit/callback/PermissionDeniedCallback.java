package app.ui.edit.callback;

import a.p.a.a_2;
import a.p.a.b_2;
import app.diary.core.ToastUtils;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;

/** 权限申请失败回调 */
public final class PermissionDeniedCallback implements a_2{
    public final BaseSwitchFragment1 fragment;

    public PermissionDeniedCallback(BaseSwitchFragment1 fragment){this.fragment = fragment;}

    /**
     * The data is cast to a List and passed with the activity to b_2.c. The location permission
     * toast shows only when that returns true.
     */
    @Override public void a(Object data){
        if(b_2.c(fragment.getActivity(), (List)data)){
            ToastUtils.showToast("请到应用管理打开定位权限～");
        }
    }
}
