/*
 * Same pattern as the privacy link: a text span subclass whose click opens the user agreement page
 * in the in-app web view screen, started from the member activity, with the context only forwarded
 * to the parent class.
 */
package app.ui.flow.setting;


import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.login.LoginActivity;
import com.rallarex.peltavik.ui.setting.MemberActivity;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * User Agreement 设置监听器
 */
public class UserAgreementClickListener extends LoginActivity.NoUnderlineSpan {
    public final MemberActivity activity;

    public UserAgreementClickListener(MemberActivity _activity, Context _context) {
        super(_context);
        activity = _activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        JumpActivityTool.startWebViewActivity(activity,
                "用户协议", "https://www.company.example/vip.html");
    }
}
