/*
 * Drives the password lock end to end. Turning on the switch leads to a numeric entry screen that
 * needs the same four digits twice. After that, a new app start or a return from Home shows
 * EnablePasswordActivity until the right code is entered. Elapsed time is simulated by moving
 * BaseActivity.lastActiveTime back, so the chosen delay can be crossed without waiting. Turning
 * the switch off hides the edit and delay rows and stops both prompts, and changing the password
 * needs the old code and two matching new ones.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.setting.SettingSteps.keys;
import static com.rallarex.peltavik.ui.setting.SettingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import app.diary.core.AppPrefs;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A password set with the lock on is asked for at the next start and after Home; a wrong
 * one is refused, the right one lets in; with the lock off nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLockActivityTest {

    /**
     * Opens the lock settings from the main screen: todeal_btn first, then the Mine row found by
     * its text.
     */
    private static void openLock(AppDriver driver) {
        driver.tap("todeal_btn");
        driver.tap("密码锁"); // Mine's row by the word it shows
        on(driver, PasswordLockActivity.class);
    }

    /**
     * Reads the switch state through Checkable, so it works for any checkable switch widget.
     */
    private static boolean lockOn(AppDriver driver) {
        return ((Checkable) driver.need("switchEnablePassword")).isChecked();
    }

    /** Home, then back to the app millis later (the lock compares wall-clock times). */
    private static void homeAndBack(AppDriver driver, long millis) {
        // Moving lastActiveTime back by millis makes the app see that much time since it was last
        // active. For example, 1000 exceeds the immediate delay, while 30000 stays under the
        // one-minute delay.
        driver.home();
        ((BaseActivity) driver.top()).lastActiveTime -= millis;
        driver.comeBack();
    }

    /**
     * A new AppDriver stands for a fresh start on the same stored preferences; 2100 ms lets the
     * launch finish before the first screen is checked.
     */
    private static AppDriver nextStart() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.waitFor(2100);
        return driver;
    }

    @Test
    public void passwordIsAskedAtStartAndAfterHomeUntilTheLockIsOff() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004501");
        driver.tap("密码锁");
        on(driver, PasswordLockActivity.class);
        // With the lock off, the edit and delay rows are not in the view tree at all.
        assertNull(driver.find("tvEditPassword"));
        assertNull(driver.find("tvNeedPassword"));
        driver.tap("switchEnablePassword");
        on(driver, EnablePasswordActivity.class);
        // The first four digits bring the repeat prompt; the second four return to the lock screen
        // with the switch on and the delay set to 立即.
        keys(driver, "2580");
        assertEquals("请再次输入密码", text(driver, "tv_password_hint"));
        keys(driver, "2580");
        on(driver, PasswordLockActivity.class);
        assertTrue(lockOn(driver));
        assertEquals("立即", text(driver, "tvNeedPasswordTime"));

        AppDriver next = nextStart();
        on(next, EnablePasswordActivity.class);
        keys(next, "1111");
        // A wrong code shows a toast and keeps the entry screen.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(next.top() instanceof EnablePasswordActivity);
        keys(next, "2580");
        on(next, MainActivity.class);

        // With the immediate delay, one second away is enough to require the code again.
        homeAndBack(next, 1000);
        on(next, EnablePasswordActivity.class);
        keys(next, "2580");
        on(next, MainActivity.class);

        openLock(next);
        // Turning the switch off takes effect at once, without entering the password, and the edit
        // and delay rows disappear.
        next.tap("switchEnablePassword");
        assertFalse(lockOn(next));
        assertNull(next.find("tvEditPassword"));
        assertNull(next.find("tvNeedPasswordTime"));
        next.back();
        homeAndBack(next, 1000);
        assertTrue(next.top() instanceof MainActivity);
        // A further cold start goes straight to MainActivity.
        on(nextStart(), MainActivity.class);
    }

    @Test
    public void withADelayTheLockWaitsForIt() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004502");
        driver.tap("linear_codelock");
        on(driver, PasswordLockActivity.class);
        driver.tap("switchEnablePassword");
        keys(driver, "1357");
        keys(driver, "1357");
        on(driver, PasswordLockActivity.class);
        driver.tap("tvNeedPassword");
        // Option 2 sets the delay to one minute, stored as 60000 ms.
        driver.tap("ll_option_2");
        assertEquals("1分钟后", text(driver, "tvNeedPasswordTime"));
        assertEquals(60000L, AppPrefs.getLockTime());

        // Thirty seconds away stays under the delay, so the settings screen stays on top; 61
        // seconds exceeds it and the lock shows.
        homeAndBack(driver, 30000);
        assertTrue(driver.top() instanceof PasswordLockActivity);
        homeAndBack(driver, 61000);
        on(driver, EnablePasswordActivity.class);
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndTwoEqualNewOnes() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004503");
        driver.tap("linear_codelock");
        driver.tap("switchEnablePassword");
        keys(driver, "1234");
        keys(driver, "1234");
        on(driver, PasswordLockActivity.class);

        driver.tap("tvEditPassword");
        on(driver, EnablePasswordActivity.class);
        // A wrong old code keeps the hint at 请输入密码; the right one moves on to entering the new
        // code.
        keys(driver, "4321");
        assertEquals("请输入密码", text(driver, "tv_password_hint"));
        keys(driver, "1234");
        keys(driver, "5678");
        keys(driver, "5679");
        // Mismatched new codes leave the old password 1234 stored; two equal ones then replace it.
        assertEquals("两次输入的密码不一致，请重新设置", text(driver, "tv_password_hint"));
        assertEquals("1234", AppPrefs.getLockPassword());
        keys(driver, "5678");
        keys(driver, "5678");
        on(driver, PasswordLockActivity.class);
        assertEquals("5678", AppPrefs.getLockPassword());
    }
}
