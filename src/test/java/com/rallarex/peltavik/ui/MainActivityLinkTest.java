/*
 * A single test stores a campaign on the user's server-side account and opens a t=a deep link. It
 * then expects H5Activity to be showing that campaign's h5_url.
 */
package com.rallarex.peltavik.ui;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.setting.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A campaign link (t=a) that reaches Main opens the campaign the server announces. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLinkTest {

    @Test
    public void campaignLinkOpensTheAnnouncedPage() throws Exception {
        String mobile = "13933340573";
        AppDriver driver = BrowseSteps.user(mobile);
        JsonObject campaign = new JsonObject();
        campaign.addProperty("id", "c1");
        campaign.addProperty("icon", "");
        campaign.addProperty("h5_url", "http://act.example/c1");
        campaign.addProperty("pop_url", "");
        campaign.addProperty("open_type", 1);
        campaign.addProperty("pop_rule", 0);
        // This is set before the link is opened, so the server's campaign announcement carries
        // these fields when the app asks for them.
        account(mobile).campaign = campaign;

        driver.openLink("rike://open?t=a");
        on(driver, H5Activity.class);
        // The URL is compared exactly, so no query parameters may be added to h5_url.
        assertEquals("http://act.example/c1", driver.top().getIntent().getStringExtra("showUrl"));
    }
}
