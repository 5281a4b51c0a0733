/*
 * Robolectric tests that drive the login screen through AppDriver and check the results in the
 * server replacement's store and in AppPrefs. In the first test, an unknown WeChat user is sent to
 * ForgetPwdActivity to bind a phone. A cancelled WeChat answer adds no wxinfos entry. After code
 * verification the account carries the WeChat openid and a later WeChat sign-in alone reaches
 * Main. The other two tests cover a device without WeChat, and a plain phone sign-in whose binding
 * shows in the profile.
 */
package com.rallarex.peltavik.ui.login;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.openProfile;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static com.rallarex.peltavik.ui.login.AccountSteps.startToLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat sign-in, and sign-up with a phone number; the WeChat binding a first
 * phone sign-in asks for, shown bound in the profile. WeChat is the host's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {

    @Test
    public void newWeChatUserBindsAPhoneThenSignsInByWeChatAlone() throws Exception {
        AppDriver driver = startToLogin();
        // WeChat must be installed on the driver before wxLoginIv is tapped; without it the toast
        // path of the second test is taken instead.
        driver.weChat.install();
        // Every WeChat tap in this file comes after agree_clause_tv, including after logout, where
        // the login screen is shown anew.
        driver.tap("agree_clause_tv");
        driver.tap("wxLoginIv");
        driver.answerWeChat("wechat-user-1");
        on(driver, ForgetPwdActivity.class);
        // back on the login screen, a cancelled sign-in sends nothing (not the earlier code)
        int asked = server().store.wxinfos.size();
        driver.back();
        driver.tap("wxLoginIv");
        driver.answerWeChat("cancel");
        // The 500 ms wait gives a cancelled answer time to reach the server before the size is
        // compared.
        driver.waitFor(500);
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals(asked, server().store.wxinfos.size());
        driver.tap("wxLoginIv");
        driver.answerWeChat("wechat-user-1");
        on(driver, ForgetPwdActivity.class);
        driver.type("find_enter_phone", "13966660001");
        driver.tap("find_send_verify");
        on(driver, EnterVerifyActivity.class);
        // The code is read straight from the store's codes map under the phone; typing it is
        // enough to reach Main, with no extra tap.
        driver.type("et_code_Input", server().store.codes.get("13966660001"));
        on(driver, MainActivity.class);
        // The openid is "wx-" followed by the answered WeChat user, so wechat-user-1 is stored as
        // wx-wechat-user-1 on the phone's account.
        assertEquals("wx-wechat-user-1", account("13966660001").wx_openid);
        assertEquals(account("13966660001").id, AppPrefs.getUserId());

        openProfile(driver);
        driver.tap("logout");
        on(driver, LoginActivity.class);
        driver.tap("agree_clause_tv");
        driver.tap("wxLoginIv");
        driver.answerWeChat("wechat-user-1");
        on(driver, MainActivity.class);
        assertEquals(account("13966660001").id, AppPrefs.getUserId());
    }

    @Test
    public void withoutWeChatTheAppSaysSo() throws Exception {
        AppDriver driver = startToLogin();
        driver.tap("agree_clause_tv");
        driver.tap("wxLoginIv");
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void firstPhoneSignInBindsWeChatAndTheProfileShowsItBound() throws Exception {
        AppDriver driver = loginToMain("13966660002");
        // The phone sign-in inside loginToMain leaves the openid "wx-wechat-" plus the mobile on
        // the account, so the profile's txt_wx_bind reads 已绑定.
        assertEquals("wx-wechat-13966660002", account("13966660002").wx_openid);
        openProfile(driver);
        assertEquals("已绑定", ((TextView) driver.need("txt_wx_bind")).getText().toString());
    }
}
