/*
 * Saves a note while Robolectric reports no active network and checks that it has not reached the
 * server. It then shuts down the job queue and clears the database singleton, as the end of the
 * process would, and launches the app again with the network restored. The test passes once the
 * note's row appears on the server, which shows the queued job was kept on the device and sent
 * after the restart.
 */
package app.peltavik.sync;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.find.BrowseSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's queue is kept on the device, so a note saved offline is sent after a restart. */
@RunWith(RobolectricTestRunner.class)
public class JobQueueHolderTest {

    @Test
    public void aPendingJobSurvivesARestartAndIsSentAfterwards() throws Exception {
        String mobile = "13933340552";
        AppDriver driver = BrowseSteps.user(mobile);
        // Notes are saved into the account's notebook, whose uuid is "nb-" followed by the account
        // id.
        BrowseSteps.notebook = "nb-" + account(mobile).id;
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the restart.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        NoteModel note = BrowseSteps.note(TODAY, "mood_happy", "", "saved without a network", "", "");
        BrowseSteps.save(note);
        // The wait gives any send a chance to run before the check that the server still has no
        // row.
        driver.waitFor(2000);
        assertNull(serverRow(mobile, "notes", "note_uuid", note.getNote_uuid()));

        // the process ends; the app starts again with the network back
        JobQueueHolder.instance.shutdown();
        // The database is closed and its static instance cleared, so the relaunched app opens it
        // again from the device files instead of reusing the open one.
        NoteDataBase.instance.close();
        NoteDataBase.instance = null;
        shadowOf(network).setActiveNetworkInfo(online);
        AppDriver again = new AppDriver();
        again.launch();
        again.waitFor(2100);
        on(again, MainActivity.class);
        // until keeps checking until the server has the note's row.
        until(again, () -> serverRow(mobile, "notes", "note_uuid", note.getNote_uuid()) != null);
    }
}
