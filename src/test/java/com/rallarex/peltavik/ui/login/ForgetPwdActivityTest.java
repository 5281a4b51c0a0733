/*
 * Robolectric tests of the forgotten-password path and password log-in, run against the stub
 * server that AccountSteps sets up. The SMS code and the account's stored password are read
 * directly from the server's store, so the tests can type the real code and wait for the change to
 * land. One test makes an account by SMS code, logs out, resets the password and logs in with it.
 * The other checks that an unknown number and password are refused.
 */
package com.rallarex.peltavik.ui.login;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.openProfile;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static com.rallarex.peltavik.ui.login.AccountSteps.startToLogin;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, a new one set by SMS code, then log-in by password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void passwordResetBySmsCodeThenPasswordLoginReachesMain() throws Exception {
        // Logging in by SMS code first creates the account whose password is then reset.
        AppDriver driver = loginToMain("13922220001");
        openProfile(driver);
        driver.tap("logout");
        on(driver, LoginActivity.class);
        driver.type("enterPhone", "13922220001");
        // The password tab is where the forgot-password link lives.
        driver.tap("mTxt_tab_pwd");
        driver.tap("mTxt_forget_pwd");
        on(driver, ForgetPwdActivity.class);
        driver.tap("find_send_verify");
        on(driver, SetNewPwdActivity.class);
        String code = server().store.codes.get("13922220001");
        driver.type("mEdt_verify_code", code);
        driver.type("enterPwdEt", "secret-1");
        driver.tap("accLoginTv");
        // The stub server's account holds the new password once the reset request has gone
        // through.
        until(driver, () -> "secret-1".equals(account("13922220001").password));
        on(driver, LoginActivity.class);

        driver.type("enterPhone", "13922220001");
        driver.tap("mTxt_tab_pwd");
        driver.type("enterPwdEt", "secret-1");
        driver.tap("agree_clause_tv");
        // In the password tab the same button submits the password log-in.
        driver.tap("sendVerifyTv");
        on(driver, MainActivity.class);
        // The saved user id must be the server account's id.
        assertEquals(account("13922220001").id, AppPrefs.getUserId());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        AppDriver driver = startToLogin();
        // This number never logged in, so no account exists for it.
        driver.type("enterPhone", "13922220002");
        driver.tap("mTxt_tab_pwd");
        driver.type("enterPwdEt", "nothing");
        driver.tap("agree_clause_tv");
        driver.tap("sendVerifyTv");
        // The toast carries the server's refusal message, and the app stays on the login screen.
        until(driver, () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(driver.top() instanceof LoginActivity);
    }
}
