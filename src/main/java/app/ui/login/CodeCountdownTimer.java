/*
 * Drives SetNewPwdActivity's get-code button through a countdown: each tick dims it, blocks clicks
 * and shows the seconds left, and onFinish restores full opacity, clickability and its idle text.
 * Nothing happens until start() is called.
 */
package app.ui.login;

import android.os.CountDownTimer;

import com.rallarex.peltavik.ui.login.SetNewPwdActivity;

public class CodeCountdownTimer extends CountDownTimer {
    public final SetNewPwdActivity activity;

    public CodeCountdownTimer(SetNewPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.mTxtGetCode.setAlpha(1f);
        activity.mTxtGetCode.setClickable(true);
        activity.mTxtGetCode.setText(activity.getString(2131886362));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mTxtGetCode.setAlpha(0.5f);
        activity.mTxtGetCode.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows as 59.
        activity.mTxtGetCode.setText(activity.getString(2131886363, String.valueOf(millisUntilFinished / 1000)));
    }
}
