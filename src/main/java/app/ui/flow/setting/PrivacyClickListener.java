/*
 * A text span subclass whose click opens the privacy terms page in the in-app web view screen,
 * started from the member activity; the context is only forwarded to the parent class.
 */
package app.ui.flow.setting;


import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.login.LoginActivity;
import com.rallarex.peltavik.ui.setting.MemberActivity;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * Privacy 设置监听器
 */
public class PrivacyClickListener extends LoginActivity.NoUnderlineSpan {

    public final MemberActivity activity;

    public PrivacyClickListener(MemberActivity _activity, Context _context) {
        super(_context);
        this.activity = _activity;
    }

    /**
     * 当点击事件触发时，跳转到隐私条款页面。
     *
     * @param widget view。
     */
    @Override
    public void onClick(@NonNull View widget) {
        // 跳转到隐私条款页面，传递标题和URL。
        JumpActivityTool.startWebViewActivity(activity, "隐私条款",
                "https://www.company.example/privacy.html");
    }
}
