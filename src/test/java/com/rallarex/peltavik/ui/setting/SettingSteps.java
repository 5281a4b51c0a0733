package com.rallarex.peltavik.ui.setting;

import android.widget.TextView;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.AccountSteps;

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

    private SettingSteps() {
    }
}
