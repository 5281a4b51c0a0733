package com.rallarex.peltavik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import app.ui.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start asks for consent; agree leads to login, cancel ends the app. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstStartAsksConsentThenLoginAndSecondStartGoesStraightToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AppDriver driver = new AppDriver();
        driver.launch();
        assertTrue(driver.top() instanceof WelcomeActivity);
        assertTrue(driver.dialog() instanceof PrivacyDialog);

        driver.tap("tv_ok");
        assertNull(driver.dialog());
        assertTrue(MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow", false));
        driver.waitFor(2100);
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals(1, driver.stack.size());

        AppDriver second = new AppDriver();
        second.launch();
        assertNull(second.dialog());
        second.waitFor(2100);
        assertTrue(second.top() instanceof LoginActivity);
    }

    @Test
    public void cancelEndsTheApp() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.tap("tv_cancel");
        assertTrue(driver.stack.isEmpty());
        assertNull(driver.dialog());
        assertTrue(!MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow", false));
    }
}
