/*
 * Checks account cancellation from the profile screen end to end. Confirming deletes the account
 * on the stub server, empties the stored user id and leaves no local notebook or template rows.
 * Cancelling closes the dialog and keeps everything. Each test logs in with its own mobile so the
 * accounts do not collide.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.openProfile;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.diary.core.AppPrefs;
import app.ui.dialog.CancelAccountDialog;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cancelling the account removes it on the server and the local data. */
@RunWith(RobolectricTestRunner.class)
public class CancellationActivityTest {

    @Test
    public void confirmedCancellationRemovesTheAccountAndTheLocalData() throws Exception {
        AppDriver driver = loginToMain("13955550001");
        String id = AppPrefs.getUserId();
        // Login must have produced local notebook rows; otherwise the later zero count would prove
        // nothing.
        assertTrue(rows("notebook") > 0);
        openProfile(driver);
        driver.tap("cancel_account");
        on(driver, CancellationActivity.class);
        driver.tap("mTxtLogout");
        assertTrue(driver.dialog() instanceof CancelAccountDialog);
        driver.tap("tv_confirm_cancel");
        on(driver, LoginActivity.class);

        assertNull(account("13955550001"));
        assertFalse(server().store.accounts.containsKey(id));
        assertEquals("", AppPrefs.getUserId());
        // The old id is written back before counting, so the counts below look at this user's data
        // rather than at an empty id. kv.clear() then wipes the stored preferences again.
        AppPrefs.kv.encode("user_id", id);
        assertEquals(0, rows("notebook"));
        assertEquals(0, rows("template"));
        AppPrefs.kv.clear();
    }

    @Test
    public void cancelInTheDialogKeepsTheAccount() throws Exception {
        AppDriver driver = loginToMain("13955550002");
        openProfile(driver);
        driver.tap("cancel_account");
        on(driver, CancellationActivity.class);
        driver.tap("mTxtLogout");
        driver.tap("tv_cancel");
        // Dismissing with tv_cancel leaves the cancellation screen on top and the server account
        // unchanged.
        assertNull(driver.dialog());
        assertTrue(driver.top() instanceof CancellationActivity);
        assertEquals("13955550002", account("13955550002").mobile);
    }
}
