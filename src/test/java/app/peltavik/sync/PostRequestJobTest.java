/*
 * Ends every server session of a signed-in user, then saves a note, so the queued post is answered
 * as it would be for an ended session. The test expects the app to end up with LoginActivity as
 * its only activity, the saved user id cleared and no row for the note on the server.
 */
package app.peltavik.sync;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A queued post the server answers with -1 (the session is gone) logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class PostRequestJobTest {

    @Test
    public void aReplyOfMinusOneLogsTheUserOut() throws Exception {
        String mobile = "13933340553";
        AppDriver driver = BrowseSteps.user(mobile);
        String id = account(mobile).id;
        BrowseSteps.notebook = "nb-" + id;
        // the server ends the user's sessions (signed out elsewhere)
        server().store.sessions.values().removeIf(id::equals);
        NoteModel note = BrowseSteps.note(TODAY, "mood_happy", "", "after the session ended", "", "");
        BrowseSteps.save(note);
        on(driver, LoginActivity.class);
        // A single remaining activity means the screens opened earlier were finished, not kept
        // beneath the login screen.
        assertEquals(1, driver.stack.size());
        assertEquals("", AppPrefs.getUserId());
        // The post was rejected, so the note never reached the server.
        assertNull(serverRow(mobile, "notes", "note_uuid", note.getNote_uuid()));
    }
}
