/*
 * Drives a freshly logged-in account from Main into the notebook grid while location is not yet
 * granted. The grid then shows its own permission hint. Continuing past that hint leaves the day
 * page's city unset, and the city is filled only after the driver grants the permission.
 */
package com.rallarex.peltavik.ui.home.edit;

import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertNull;

import app.ui.dialog.PermissionHintDialog;

import com.rallarex.peltavik.host.AppDriver;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page opened without the location allowed asks for it, and locates once it is allowed. */
@RunWith(RobolectricTestRunner.class)
public class GridLocationTest {

    @Test
    public void pageAsksForTheLocationAndLocatesOnceAllowed() throws IOException {
        AppDriver driver = loginToMain("13900000822");
        // The grid needs the synced notebook and its templates before it can open.
        until(driver, () -> rows("notebook") == 1 && rows("template") >= 4);
        // Main may show its own hint first; cancelling it makes sure the hint awaited below is the
        // grid's.
        if (driver.dialog() instanceof PermissionHintDialog) {
            driver.tap("permissions_cancel");
        }
        driver.tap("mine_btn");
        on(driver, DiaryGridActivity.class);
        DiaryGridActivity grid = (DiaryGridActivity) driver.top();
        until(driver, () -> driver.dialog() instanceof PermissionHintDialog);

        driver.tap("permissions_continue");
        // Continuing the hint alone does not locate.
        assertNull(grid.dayFragment.city);
        driver.allow();
        until(driver, () -> "上海市".equals(grid.dayFragment.city));
    }
}
