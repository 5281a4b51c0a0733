package app.ui.flow;

import app.diary.core.AppPrefs;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.rallarex.peltavik.ui.WelcomeActivity;
import com.rallarex.peltavik.ui.login.LoginActivity;
import com.rallarex.peltavik.ui.setting.EnablePasswordActivity;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class WelcomeTimer extends CountDownTimer {
    public final WelcomeActivity activity;

    public WelcomeTimer(WelcomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override public void onTick(long millisUntilFinished) {}

    @Override public void onFinish() {
        // Login state 1 leads into the app. Any other state opens LoginActivity and finishes the
        // welcome screen.
        if (AppPrefs.getLoginState() == 1) {
            // 如果存在密码
            if (AppPrefs.isLocked() && !TextUtils.isEmpty(AppPrefs.getLockPassword())) {
                Intent intent = new Intent(activity, EnablePasswordActivity.class);
                intent.putExtra("is_check_password", true);
                activity.startActivityForResult(intent, 1); // 请求码为1
            } else {
                JumpActivityTool.startHomeActivity(activity, null);
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
