package app.ui.flow.setting;

import com.rallarex.peltavik.ui.setting.UserInfoActivity;

/** 处理用户信息的第一个操作 */
public class UserInfoFirstAction implements j.q.a.a_2<j.m_2> {
    public final UserInfoActivity.OptionListener owner;

    public UserInfoFirstAction(UserInfoActivity.OptionListener owner) {
        this.owner = owner;
    }

    @Override
    public j.m_2 invoke() {
        // this$0 is the enclosing UserInfoActivity; this action only forwards to runFirstAction.
        UserInfoActivity activity = owner.this$0;
        activity.runFirstAction();
        return null;
    }
}
