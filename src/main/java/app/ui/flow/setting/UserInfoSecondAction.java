package app.ui.flow.setting;

import com.rallarex.peltavik.ui.setting.UserInfoActivity;

/** 处理用户信息的第二个操作 */
public class  UserInfoSecondAction implements j.q.a.a_2<j.m_2> {
    public final UserInfoActivity.OptionListener owner;

    public  UserInfoSecondAction(UserInfoActivity.OptionListener owner) {
        this.owner = owner;
    }

    @Override
    public j.m_2 invoke() {
        // this$0 is the enclosing UserInfoActivity; this action only forwards to runSecondAction.
        UserInfoActivity activity = owner.this$0;

        activity.runSecondAction();

        return null;
    }
}
