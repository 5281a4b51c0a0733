/*
 * Abstract base that keeps the EnterVerifyActivity for ResendTimer.TimerListener implementations;
 * it defines none of the listener's methods itself.
 */
package app.ui.login;

import com.rallarex.peltavik.ui.login.EnterVerifyActivity;

public abstract class EnterVerifyCallback implements EnterVerifyActivity.ResendTimer.TimerListener {
    public final EnterVerifyActivity activity;

    public EnterVerifyCallback(EnterVerifyActivity activity) {
        this.activity = activity;
    }
}
