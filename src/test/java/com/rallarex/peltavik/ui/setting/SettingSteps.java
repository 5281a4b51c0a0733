package com.rallarex.peltavik.ui.setting;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.AccountSteps;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.IOException;

/** Test steps the settings tests share: the way to the Mine tab, its rows and the keypad. */
final class SettingSteps {

    /** A new user, from the start through login to Main's Mine tab. */
    static AppDriver mine(String mobile) throws IOException {
        AppDriver driver = AccountSteps.loginToMain(mobile);
        AccountSteps.allowAsked(driver); // Home asks for the location
        driver.tap("todeal_btn");
        return driver;
    }

    /** Taps a Mine row as a user would, after the rows' double-tap guard has passed. */
    static void row(AppDriver driver, String id) {
        driver.waitFor(600);
        driver.tap(id);
    }

    static String text(AppDriver driver, String id) {
        return ((TextView) driver.need(id)).getText().toString();
    }

    /** Types digits on the password keypad (keys 1-9, an empty key, 0, delete). */
    static void keys(AppDriver driver, String digits) {
        for (char c : digits.toCharArray()) {
            driver.tap("iv_keyboard", c == '0' ? 10 : c - '0');
        }
    }

    /** The share sheet that opener opens: 微信 sends to a chat, 朋友圈 to Moments (WeChat installed). */
    static void shareSheetSendsWhereItSays(AppDriver driver, String opener) {
        driver.weChat.install();
        driver.tap(opener);
        driver.tap("confirm_view_3");
        assertEquals(SendMessageToWX.Req.WXSceneSession, driver.weChat.shared.scene);
        driver.tap(opener);
        driver.tap("sheet_cancel_view");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, driver.weChat.shared.scene);
    }

    private SettingSteps() {
    }
}
