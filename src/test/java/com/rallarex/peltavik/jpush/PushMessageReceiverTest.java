/*
 * End-to-end tests of push handling, run through AppDriver with account, browse and grid steps
 * shared from other test classes. The first test has a second device commit a note straight to the
 * test server by running a PostRequestJob. It waits for the server row, checks that the app has
 * nothing locally yet, then pushes a note message and waits for the local copy to appear. The
 * second test opens a notice notification and checks the URL handed to H5Activity.
 */
package com.rallarex.peltavik.jpush;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static org.junit.Assert.assertEquals;

import app.diary.core.AppPrefs;
import app.peltavik.sync.PostRequestJob;

import com.google.gson.Gson;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.JobPostModel;
import com.rallarex.peltavik.params.NoteParams;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.home.edit.GridSteps;
import com.rallarex.peltavik.ui.setting.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pushed message about a note makes the app pull at once; an opened campaign notice opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void aPushedNoteMessageMakesTheAppPullAtOnce() throws Throwable {
        String mobile = "13933340571";
        AppDriver driver = BrowseSteps.user(mobile);
        // The notebook is named from the account id. GridSteps later counts notes in it by day.
        BrowseSteps.notebook = "nb-" + account(mobile).id;
        // another phone of the user sends a note through its queue
        NoteParams note = new NoteParams();
        note.op_type = "add";
        note.note_uuid = "n-other-phone";
        note.notebook_uuid = BrowseSteps.notebook;
        note.day = "2024-06-01";
        note.time_type = "1";
        note.childs = "[{\"note_child_uuid\":\"c-other\",\"note_uuid\":\"n-other-phone\",\"note_child_title\":\"今天\","
                + "\"content\":\"from the other phone\",\"order_by\":0}]";
        note.images = "[]";
        note.audios = "[]";
        JobPostModel post = new JobPostModel();
        post.setPostUrl("https://api.example/index.php/note/commit");
        post.setPostBody(new Gson().toJson(note));
        // onRun is called directly, outside any job queue, so the commit comes from the server
        // side and not from this app's own sync.
        new PostRequestJob(1, post).onRun();
        until(driver, () -> serverRow(mobile, "notes", "note_uuid", "n-other-phone") != null);
        // Zero local notes before the push shows that the later note arrives through the
        // push-triggered pull.
        assertEquals(0, GridSteps.notes(BrowseSteps.notebook, "2024-06-01"));

        driver.push("{\"action\":\"note\",\"uuid\":\"n-other-phone\"}");
        until(driver, () -> GridSteps.notes(BrowseSteps.notebook, "2024-06-01") == 1);
        // getString defaults to "", so this condition also holds once the key has been removed
        // altogether.
        until(driver, () -> "".equals(AppPrefs.kv.getString("saveRefreshNodeUUid", "")));
    }

    @Test
    public void anOpenedCampaignNoticeOpensItsPageWithTheUsersToken() throws Exception {
        AppDriver driver = BrowseSteps.user("13933340572");
        driver.openPush("活动", "新活动上线", "{\"action\":\"notice\",\"type\":\"active\",\"remark\":\"http://act.example/c1\"}");
        on(driver, H5Activity.class);
        // The expected URL is the remark plus the signed-in user's token and a fixed from_product
        // value.
        assertEquals("http://act.example/c1?share_token=" + AppPrefs.getUserToken() + "&from_product=think",
                driver.top().getIntent().getStringExtra("showUrl"));
    }
}
