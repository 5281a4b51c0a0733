/*
 * Checks the update dialog's download against the stub server. The first test stores a random
 * 300,000-byte APK on the server and taps update. It idles the main looper until an install intent
 * starts or 10 seconds pass. The saved file, the progress text and the bytes behind the install
 * URI must all match, and no second install intent may follow. The second test points the dialog
 * at a file the server does not hold. The dialog must then show 失败 and leave the update button
 * visible.
 */
package com.rallarex.peltavik.widget.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.net.ServerTests;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.SDCardUtil;
import com.rallarex.stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The update dialog downloads the new APK from the server with progress, then starts its install. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest {

    @Test
    public void tappingUpdateDownloadsTheApkAndStartsItsInstall() throws Exception {
        StubServer server = ServerTests.server();
        // A fixed seed of 53 gives the same bytes on each run, so the download can be compared
        // byte for byte.
        byte[] apk = new byte[300_000];
        new Random(53).nextBytes(apk);
        File stored = new File(server.filesDir(), "app/peltavik_2.3.8.apk");
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), apk);
        // A bare Activity is enough to host the dialog and record the activities it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the user has let the app install packages, so AndPermission installs without asking
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // The base URL of the stub server comes from the peltavik.server system property.
        AppUpdateDialog dialog = new AppUpdateDialog(activity, "2.3.8", System.getProperty("peltavik.server") + "/app/peltavik_2.3.8.apk");
        dialog.show();

        dialog.findViewById(R.id.dialog_appupdate_txt_update).performClick();
        Intent install = null;
        // Polls for up to 10 seconds of real time, idling the main looper every 20 ms. Each round
        // drains the started activities until one carries ACTION_INSTALL_PACKAGE; other intents
        // are skipped.
        for (long end = System.currentTimeMillis() + 10_000; install == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; install == null && (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                install = Intent.ACTION_INSTALL_PACKAGE.equals(i.getAction()) ? i : null;
            }
        }

        assertNotNull("no install intent", install);
        // The progress text reaches 100% once the download completes.
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.dialog_appupdate_txt_updateprogress)).getText().toString());
        // The download is saved as 日刻_2.3.8.apk in the log cache dir and must equal the stored
        // bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(SDCardUtil.getLogCacheDir(activity), "日刻_2.3.8.apk").toPath()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI must resolve through the content resolver to the same bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        // the installer starts once: no second install intent follows the first
        shadowOf(Looper.getMainLooper()).idle();
        // Any activity started after the first install intent must not be a second install.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals("a second install intent", Intent.ACTION_INSTALL_PACKAGE, i.getAction());
        }
    }

    /** A download that fails (the server has no such file) shows 失败 and offers the update button again. */
    @Test
    public void aFailedDownloadOffersTheUpdateAgain() throws Exception {
        // The server runs but holds no 2.3.9 file, so the download fails.
        ServerTests.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateDialog dialog = new AppUpdateDialog(activity, "2.3.9", System.getProperty("peltavik.server") + "/app/peltavik_2.3.9.apk");
        dialog.show();

        TextView update = dialog.findViewById(R.id.dialog_appupdate_txt_update);
        update.performClick();
        TextView progress = dialog.findViewById(R.id.dialog_appupdate_txt_updateprogress);
        // Waits up to 10 seconds, idling the main looper, for the progress text to show 失败.
        for (long end = System.currentTimeMillis() + 10_000; !"失败".equals(progress.getText().toString()) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("失败", progress.getText().toString());
        // After the failure the update button is visible again for another try.
        assertEquals(View.VISIBLE, update.getVisibility());
    }
}
