/*
 * Uploads a small file through the app's OssUploader and waits on a latch for its callback. It
 * then checks the returned link, and checks that the server's files directory holds the same bytes
 * under the bucket folder and object key.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.diary.core.OssUploader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The real OSS SDK, pointed at the replacement, gets credentials and stores the file there. */
@RunWith(RobolectricTestRunner.class)
public class ServerOssUploadTest {

    @Test
    public void uploadedFileIsStoredByTheReplacement() throws Exception {
        // Calling server() first starts the server and sets its URL as the app's server before
        // OssUploader is used.
        File dir = ServerTests.server().filesDir();
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        byte[] bytes = "recorded voice".getBytes(StandardCharsets.UTF_8);
        Files.write(local.toPath(), bytes);
        // Both the success and the failure callbacks count down, so the wait ends either way;
        // after a failure, url stays null and the link assert fails.
        final CountDownLatch done = new CountDownLatch(1);
        final String[] url = new String[1];
        OssUploader.getInstance().uploadImage("think/upload/voice.aac", local.getPath(), 2, new OssUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(int type, String fileName, String link, Long size) {
                url[0] = link;
                done.countDown();
            }

            @Override
            public void onProgress2(int progress) {
            }

            @Override
            public void onFail() {
                done.countDown();
            }
        });
        // await returns false if no callback arrives within 20 seconds, which fails the test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("https://media-bucket.example/think/upload/voice.aac", url[0]);
        // The object key think/upload/voice.aac is stored under a media-bucket folder, the same
        // name as the link's host.
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir, "media-bucket/think/upload/voice.aac").toPath()));
    }
}
