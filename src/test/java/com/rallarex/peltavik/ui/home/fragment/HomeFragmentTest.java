/*
 * Robolectric tests that feed Home's showUserInfo a hand-built user-info reply and check which
 * dialog Home opens and where a tap leads, plus the location hint over several launches. Each test
 * starts a logged-in Main through MainActivityTest and drives its homeFragment directly. Within
 * one Home, a second showUserInfo call sees what the first one showed, so call order matters. In
 * the location test each new AppDriver launches the app again, and each later launch behaves
 * according to the answer given on the one before.
 */
package com.rallarex.peltavik.ui.home.fragment;

import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import app.ui.dialog.AdImageDialog;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.ScreenshotDialog;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.H5ActivityModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.UserInformationModel;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.MainActivityTest;
import com.rallarex.peltavik.ui.setting.H5Activity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The campaign rules of the user-info reply on Home and in Main. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Builds a reply with the campaign switched on and an enterprise WeChat interval (wxwork_re)
     * of 7. Only pop rule, open type and wxwork vary between tests: (1, 1, 1) gives the campaign
     * picture below, and (0, 2, 0) gives the screenshot prompt.
     */
    private static LoginModel campaign(int popRule, int openType, int wxwork) {
        H5ActivityModel cac = new H5ActivityModel();
        cac.setId("act-1");
        cac.setIcon("");
        cac.setPop_url("");
        cac.setH5_url("https://campaign.example/act-1");
        cac.setPop_rule(popRule);
        cac.setOpen_type(openType);
        UserInformationModel info = new UserInformationModel();
        info.setCac_status(true);
        info.setCac_data(cac);
        info.setWxwork(wxwork);
        info.setWxwork_re(7);
        LoginModel model = new LoginModel();
        model.setUserinfo(info);
        return model;
    }

    @Test
    public void dailyCampaignPopsUpOnceADayAndOpensThePage() throws IOException {
        AppDriver driver = MainActivityTest.startLoggedIn("13900000911");
        HomeFragment home = ((MainActivity) driver.top()).homeFragment;
        // The first reply opens the campaign picture; tapping it starts H5Activity with the
        // campaign's h5_url passed as the showUrl extra.
        home.showUserInfo(campaign(1, 1, 1));
        assertTrue(driver.dialog() instanceof AdImageDialog);
        driver.tap("dialog_iv_image");
        assertTrue(driver.top() instanceof H5Activity);
        assertEquals("https://campaign.example/act-1", driver.top().getIntent().getStringExtra("showUrl"));
        // Going back returns to Main with the same HomeFragment, so the next call meets the record
        // the first pop left behind.
        driver.back();

        // The identical reply a second time shows nothing, because the pop was already shown in
        // this run.
        home.showUserInfo(campaign(1, 1, 1));
        assertNull(driver.dialog());
    }

    @Test
    public void enterpriseWechatPromptWaitsItsInterval() throws IOException {
        AppDriver driver = MainActivityTest.startLoggedIn("13900000912");
        HomeFragment home = ((MainActivity) driver.top()).homeFragment;
        LoginModel notJoined = campaign(0, 2, 0);
        home.showUserInfo(notJoined);
        assertTrue(driver.dialog() instanceof ScreenshotDialog);
        driver.dialog().dismiss();
        // asked once per Home; a new Home within wxwork_re days does not ask again
        home.canShowQywxDialog = true;
        // With the per-Home flag set back to true, that flag no longer holds the prompt back, so
        // the missing dialog here comes from the first prompt falling within the 7-day wxwork_re
        // window.
        home.showUserInfo(notJoined);
        assertNull(driver.dialog());
    }

    @Test
    public void withTheAuditPassedHomeAsksForLocationOnEveryStartUntilAllowed() throws IOException {
        AppDriver driver = MainActivityTest.startLoggedInWithoutLocation("13900000914");
        assertTrue(driver.dialog() instanceof PermissionHintDialog);
        // Declining the hint closes it and Home never builds its locationHelper.
        driver.tap("permissions_cancel");
        assertNull(driver.dialog());
        assertNull(((MainActivity) driver.top()).homeFragment.locationHelper);

        AppDriver again = new AppDriver();
        // A fresh launch waits out the 2100 ms welcome timer before Home can show the hint again.
        again.launch();
        again.waitFor(2100);
        assertTrue(again.dialog() instanceof PermissionHintDialog);
        again.tap("permissions_continue");
        // Going on past the hint but denying in Android's own dialog gives the settings toast and
        // still no locationHelper.
        again.deny();
        assertEquals("请到应用管理打开定位权限,否则无法显示天气信息～", ShadowToast.getTextOfLatestToast());
        assertNull(((MainActivity) again.top()).homeFragment.locationHelper);

        AppDriver third = new AppDriver();
        third.launch();
        third.waitFor(2100);
        // The third launch shows the hint again; this time the permission is allowed and Home
        // creates its locationHelper.
        allowAsked(third);
        assertTrue(((MainActivity) third.top()).homeFragment.locationHelper != null);
        AppDriver allowed = new AppDriver();
        allowed.launch();
        allowed.waitFor(2100);
        // Once the permission is held, a further launch asks nothing and Home still has its
        // locationHelper.
        assertNull(allowed.dialog());
        assertTrue(((MainActivity) allowed.top()).homeFragment.locationHelper != null);
    }
}
