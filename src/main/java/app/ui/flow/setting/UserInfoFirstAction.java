/*
 * Function object that, when invoked, reaches the UserInfoActivity enclosing the given option
 * listener through its this$0 field and runs that activity's first action, returning null.
 */
package app.ui.flow.setting;

import com.rallarex.peltavik.ui.setting.UserInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 处理用户信息的第一个操作 */
public class UserInfoFirstAction implements Function0<Unit> {
    public final UserInfoActivity.OptionListener owner;

    public UserInfoFirstAction(UserInfoActivity.OptionListener owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        UserInfoActivity activity = owner.this$0;
        activity.runFirstAction();
        return null;
    }
}
