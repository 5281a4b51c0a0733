/*
 * Robolectric tests of SMS-code log-in from a first start, using the AccountSteps path and the
 * stub server's store of codes and accounts. A correct code must reach Main with the user saved in
 * AppPrefs and the local database seeded. A wrong code and a skipped agreement must each leave the
 * user logged out, with no account or no code on the server.
 */
package com.rallarex.peltavik.ui.login;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.requestCode;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static com.rallarex.peltavik.ui.login.AccountSteps.startToLogin;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in by SMS code from the start (password log-in: ForgetPwdActivityTest; WeChat binding: WxLoginTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void codeFromTheServerLogsInToMainWithTheUserSavedAndSeeded() throws Exception {
        AppDriver driver = loginToMain("13911110001");
        assertTrue(driver.top() instanceof MainActivity);
        // Only Main remains on the activity stack; the login screens have been finished.
        assertEquals(1, driver.stack.size());
        assertEquals(1, AppPrefs.getLoginState());
        assertEquals("13911110001", AppPrefs.getUserMobile());
        assertEquals(account("13911110001").id, AppPrefs.getUserId());
        // Seeding is done once there is exactly one notebook and at least one template.
        until(driver, () -> rows("notebook") == 1 && rows("template") > 0);
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        AppDriver driver = startToLogin();
        String code = requestCode(driver, "13911110002");
        // Types a code that surely differs from the stored one: "1111" when the real code is
        // "0000", otherwise "0000".
        driver.type("et_code_Input", "0000".equals(code) ? "1111" : "0000");
        until(driver, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(driver.top() instanceof EnterVerifyActivity);
        assertEquals(0, AppPrefs.getLoginState());
        // A refused code leaves the login state at 0 and creates no server account.
        assertNull(account("13911110002"));
    }

    @Test
    public void noCodeIsAskedForUntilTheAgreementIsAccepted() throws Exception {
        AppDriver driver = startToLogin();
        driver.type("enterPhone", "13911110003");
        // The agreement checkbox is never tapped, so sending is blocked with a toast.
        driver.tap("sendVerifyTv");
        assertEquals("请先阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
        // No code was sent, so the server store has none for this number.
        assertNull(server().store.codes.get("13911110003"));
    }
}
