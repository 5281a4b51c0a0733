package app.ui.login;


import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.login.LoginActivity;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * A clickable span without underline. Tapping it opens the user agreement page inside this
 * activity.
 */
public class UserAgreementClickListener extends LoginActivity.NoUnderlineSpan {
    public final LoginActivity activity;

    public UserAgreementClickListener(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The title and address are passed to JumpActivityTool.startWebViewActivity together, so the page shows
     * under this label.
     */
    @Override
    public void onClick(@NonNull View widget) {
        JumpActivityTool.startWebViewActivity(activity, "用户协议", "https://www.app.example/vip.html");
    }
}
