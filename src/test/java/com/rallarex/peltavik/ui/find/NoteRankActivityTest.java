/*
 * Opens the leaderboard from the Health tab and checks that the server's first row is ranked 1 and
 * that the signed-in account appears. It then taps praise twice, checking after each tap the row's
 * own flag, its count and the server-side praised set of the account.
 */
package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteRankModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The writing leaderboard from the server, with praise and un-praise. */
@RunWith(RobolectricTestRunner.class)
public class NoteRankActivityTest {

    @Test
    public void leaderboardListsTheServersRankingAndPraiseRaisesAndLowersTheCount() throws Exception {
        AppDriver driver = loginWithNotes("13922220040");
        String me = account("13922220040").id;
        driver.tap("tohealth_btn");
        driver.tap("tv_rank_more");
        on(driver, NoteRankActivity.class);
        NoteRankActivity rank = (NoteRankActivity) driver.top();
        // The ranking comes from the server, so rows appear only after the reply.
        until(driver, () -> !rank.adapter.getData().isEmpty());

        NoteRankModel first = rank.adapter.getData().get(0);
        assertEquals(1, first.getRange());
        boolean listed = false;
        for (NoteRankModel row : rank.adapter.getData()) {
            // With |=, listed stays true once any row's u_id equals the account id.
            listed |= me.equals(row.getU_id());
        }
        assertTrue(listed);
        // The count is captured before any tap, so both taps are measured against it: +1 after
        // praising and back to the same value after un-praising.
        int count = first.getPraise_count();

        driver.tap("notea_praise_select");
        // The same model object first is read again, so the adapter must update that row in place.
        // The wait is on its flag, and the count and the server set are checked after it.
        until(driver, () -> first.getIs_my_praise() == 1);
        assertEquals(count + 1, first.getPraise_count());
        assertTrue(account("13922220040").praised.contains(first.getU_id()));

        driver.tap("notea_praise_select");
        until(driver, () -> first.getIs_my_praise() == 0);
        assertEquals(count, first.getPraise_count());
        assertFalse(account("13922220040").praised.contains(first.getU_id()));
    }
}
