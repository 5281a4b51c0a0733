package app.peltavik.sync;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;

import android.app.Application;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.edit.GridSteps;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notes written on one install reach the server through the job queue, a second
 * install of the same account pulls them, and a note deleted there is deleted on the first one too.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

    /** What an install keeps on the device for a user: the database files and the pull mark. */
    static final class Install {
        final File files;
        final String lastTime;

        Install(File files, String lastTime) {
            this.files = files;
            this.lastTime = lastTime;
        }
    }

    /** Ends the app's process and takes the user's data off the device, kept for bringBack. */
    static Install putAway(String userId) throws IOException {
        if (JobQueueHolder.instance != null) {
            JobQueueHolder.instance.shutdown();
        }
        NoteDataBase.instance.close();
        NoteDataBase.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        File kept = Files.createTempDirectory("install").toFile();
        File[] dbFiles = app.getDatabasePath("x").getParentFile().listFiles();
        for (File f : dbFiles) {
            if (f.getName().startsWith(userId + "Note.db")) {
                Files.move(f.toPath(), new File(kept, f.getName()).toPath());
            }
        }
        MMKV perUser = MMKV.mmkvWithID(userId);
        Install install = new Install(kept, perUser.getString("pulldata_lasttime", "0"));
        perUser.removeValueForKey("pulldata_lasttime");
        return install;
    }

    static void bringBack(String userId, Install install) throws IOException {
        putAway(userId);
        File dbDir = RuntimeEnvironment.getApplication().getDatabasePath("x").getParentFile();
        for (File f : install.files.listFiles()) {
            Files.move(f.toPath(), new File(dbDir, f.getName()).toPath());
        }
        MMKV.mmkvWithID(userId).encode("pulldata_lasttime", install.lastTime);
    }

    @Test
    public void noteWrittenOnOneInstallIsPulledByASecondAndDeletedOnBoth() throws Exception {
        String mobile = "13933340551";
        AppDriver first = BrowseSteps.user(mobile);
        String userId = AppPrefs.getUserId();
        BrowseSteps.notebook = "nb-" + account(mobile).id;
        NoteModel today = BrowseSteps.note(TODAY, "mood_happy", "", "written on the first phone", "", "");
        NoteModel older = BrowseSteps.note("2024-05-01", "mood_sad", "", "an older day", "", "");
        BrowseSteps.save(today, older);
        until(first, () -> serverRow(mobile, "notes", "note_uuid", today.getNote_uuid()) != null
                && serverRow(mobile, "note_childs", "note_uuid", older.getNote_uuid()) != null);
        Install firstPhone = putAway(userId);

        // the second install: nothing of the user on the device (the location stays allowed), logged in from the start
        AppPrefs.kv.clear();
        AppDriver second = loginToMain(mobile);
        until(second, () -> GridSteps.notes(BrowseSteps.notebook, TODAY) == 1
                && GridSteps.notes(BrowseSteps.notebook, "2024-05-01") == 1);
        DiaryGridActivity grid = GridSteps.openDefault(second);
        until(second, () -> GridSteps.note(grid.dayFragment) != null
                && today.getNote_uuid().equals(GridSteps.note(grid.dayFragment).getNote_uuid()));
        GridSteps.menu(second, "删除日记");
        second.tap("tvOK");
        until(second, () -> serverRow(mobile, "notes", "note_uuid", today.getNote_uuid()) == null);

        // the first install starts again and pulls the deletion
        bringBack(userId, firstPhone);
        AppDriver again = new AppDriver();
        again.launch();
        again.waitFor(2100);
        on(again, MainActivity.class);
        until(again, () -> GridSteps.notes(BrowseSteps.notebook, TODAY) == 0);
        until(again, () -> GridSteps.notes(BrowseSteps.notebook, "2024-05-01") == 1);
    }
}
