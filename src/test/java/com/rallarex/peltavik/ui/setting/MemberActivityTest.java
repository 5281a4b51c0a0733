/*
 * Covers the member purchase screen with the stub server and a simulated WeChat. The price list
 * comes from the server. A WeChat payment the user backs out of leaves an unpaid order of type 1
 * and no VIP state. A gated appearance option routes through MemberDialog to the member screen.
 * The second test marks the server account as VIP and sends the action_paysuccess broadcast, after
 * which the app leaves the member screen and reports the user as VIP.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.setting.SettingSteps.row;
import static com.rallarex.peltavik.ui.setting.SettingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.ui.dialog.MemberDialog;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.BuyVipPriceModel;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.ui.login.AccountSteps;
import com.rallarex.stubserver.Store;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The member screen shows the server's prices; a purchase ends unpaid and changes nothing,
 * and the VIP gates show the member prompt, which leads to the member screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {

    /**
     * Returns the data of the price list's adapter; the stub server supplies three entries.
     */
    private static List<?> prices(AppDriver driver) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) driver.need("recycler_price")).getAdapter()).getData();
    }

    @Test
    public void serverPricesShownAndAPurchaseEndsUnpaidWhileTheGatesStayShut() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004701");
        driver.tap("memberView");
        on(driver, MemberActivity.class);
        // Waits for the price list, then checks the first entry's money and title and the third
        // entry's title.
        until(driver, () -> prices(driver).size() == 3);
        BuyVipPriceModel month = (BuyVipPriceModel) prices(driver).get(0);
        assertEquals("12", month.getMoney());
        assertEquals("月度会员", month.getContent_header());
        assertEquals("终身会员", ((BuyVipPriceModel) prices(driver).get(2)).getContent_header());
        assertEquals("您还不是会员", text(driver, "txt_vip_state"));

        // Installs the simulated WeChat so group_buy opens its pay request; screen() then
        // describes the foreground WeChat page.
        driver.weChat.install();
        driver.tap("group_buy");
        // WeChat shows the pay request; the user backs out, and WeChat answers that it is not paid
        assertTrue(driver.screen().startsWith("== WeChat Pay: order "));
        driver.back();
        Store.Account me = AccountSteps.account("13900004701");
        until(driver, () -> {
            for (Store.Order order : AccountSteps.server().store.orders) {
                if (order.user_id.equals(me.id)) {
                    // The first order of this user must be unpaid and of type 1; orders of other
                    // users are skipped.
                    return "unpaid".equals(order.status) && "1".equals(order.type);
                }
            }
            return false;
        });
        // Waits another 500 ms so any late state change would show up before the screen and VIP
        // state are checked.
        driver.waitFor(500);
        assertTrue(driver.top() instanceof MemberActivity);
        assertEquals("您还不是会员", text(driver, "txt_vip_state"));
        assertEquals(0, AppPrefs.getVipState());

        driver.back();
        row(driver, "linear_theme");
        on(driver, AppearanceActivity.class);
        driver.tap("mImg_grid_one");
        assertTrue(driver.dialog() instanceof MemberDialog);
        // The dialog title names the gated feature, and its confirm button opens the member
        // screen.
        assertEquals("更多日记布局样式", ((MemberDialog) driver.dialog()).titleView.getText().toString());
        driver.tap("dialog_member_confirm");
        on(driver, MemberActivity.class);
    }

    @Test
    public void aPaidOrderReportedByWeChatRefreshesTheMemberState() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004702");
        driver.tap("memberView");
        on(driver, MemberActivity.class);
        assertEquals(0, AppPrefs.getVipState());

        // only test code makes a user paid
        AccountSteps.account("13900004702").is_vip = 1;
        // The broadcast is limited to this package with setPackage. The app then refreshes the
        // member state and closes the member screen, which is what the wait detects.
        driver.app.sendBroadcast(new Intent("action_paysuccess").setPackage(driver.app.getPackageName()));
        until(driver, () -> !(driver.top() instanceof MemberActivity));
        assertEquals(1, AppPrefs.getVipState());
        // AppTool.isvip must now return true for the same gated feature name.
        assertTrue(AppTool.isvip(driver.top(), "更多日记布局样式"));
    }
}
