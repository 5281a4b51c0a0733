/*
 * Counterpart of UserInfoFirstAction: invoking it runs the second action on the UserInfoActivity
 * reached through the option listener's this$0 field, returning null.
 */
package app.ui.flow.setting;

import com.rallarex.peltavik.ui.setting.UserInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 处理用户信息的第二个操作 */
public class  UserInfoSecondAction implements Function0<Unit> {
    public final UserInfoActivity.OptionListener owner;

    public  UserInfoSecondAction(UserInfoActivity.OptionListener owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        UserInfoActivity activity = owner.this$0;

        activity.runSecondAction();

        return null;
    }
}
