/*
 * Walks the change-phone flow from the profile. The current number is shown masked, and the
 * password-recovery screen is reused to send a code to the new number. Entering that code returns
 * to the user info screen. The code is read from the stub server's codes map keyed by mobile, and
 * afterwards the same account id must own the new number while the old number has no account.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.openProfile;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.EnterVerifyActivity;
import com.rallarex.peltavik.ui.login.ForgetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bound phone number changes after an SMS code to the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Test
    public void newNumberVerifiedByCodeReplacesTheOld() throws Exception {
        AppDriver driver = loginToMain("13944440001");
        String id = AppPrefs.getUserId();
        openProfile(driver);
        driver.tap("change_phone");
        on(driver, ChangePhoneActivity.class);
        // The mask keeps the first three and last four digits, so 13944440001 shows as
        // 139****0001.
        assertEquals("当前手机号：139****0001", ((TextView) driver.need("mTxtMobileNum")).getText().toString());

        driver.tap("mTxtChangePhone");
        on(driver, ForgetPwdActivity.class);
        driver.type("find_enter_phone", "13944440009");
        driver.tap("find_send_verify");
        on(driver, EnterVerifyActivity.class);
        // Typing the full code alone moves on to UserInfoActivity, with no confirm tap.
        driver.type("et_code_Input", server().store.codes.get("13944440009"));
        on(driver, UserInfoActivity.class);

        assertEquals("13944440009", AppPrefs.getUserMobile());
        assertEquals("139****0009", ((TextView) driver.need("txt_mobile_num")).getText().toString());
        // The account keeps its id; only its mobile changes.
        assertEquals(id, account("13944440009").id);
        assertNull(account("13944440001"));
    }
}
