/*
 * Opens the joint-sale screen directly from the top activity. It then checks the offer prices
 * loaded from the stub server, the appointment flag on the server account, the share sheet and a
 * personal purchase. The purchase check scans the server's orders for this user and requires the
 * order to be unpaid, and the local VIP state must stay 0.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.setting.SettingSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.activity.JointSaleActivity;
import com.rallarex.peltavik.ui.login.AccountSteps;
import com.rallarex.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The joint sale (opened as AppActivityDialog would) shows the server's offer, books the
 * appointment, shares the invite where the sheet's button says, and a purchase ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class JointSaleActivityTest {

    @Test
    public void offerShownAppointmentBookedAndPurchaseUnpaid() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004801");
        Activity main = driver.top();
        // Started by hand with an explicit Intent; settle lets the launch finish before the top
        // activity is checked.
        main.startActivity(new Intent(main, JointSaleActivity.class));
        driver.settle();
        on(driver, JointSaleActivity.class);
        // Waits for the server's offer, since the prices arrive after the screen opens; 168 and 12
        // come from the stub data.
        until(driver, () -> "168".equals(text(driver, "txt_big_gift_price")));
        assertEquals("12", text(driver, "txt_group_price"));
        assertEquals("立即预约", text(driver, "txt_appointment"));

        driver.tap("txt_appointment");
        // The button text changes to 已预约, and the server account records is_appointment as 1.
        until(driver, () -> "已预约".equals(text(driver, "txt_appointment")));
        Store.Account me = AccountSteps.account("13900004801");
        assertEquals(1, me.is_appointment);

        // the invite goes where the sheet's button says
        SettingSteps.shareSheetSendsWhereItSays(driver, "share_txt");

        driver.tap("personal_buy_tv");
        until(driver, () -> {
            // Only the first order belonging to this user decides the result; with no such order
            // yet the condition returns false.
            for (Store.Order order : AccountSteps.server().store.orders) {
                if (order.user_id.equals(me.id)) {
                    return "unpaid".equals(order.status);
                }
            }
            return false;
        });
        assertEquals(0, app.diary.core.AppPrefs.getVipState());
    }
}
