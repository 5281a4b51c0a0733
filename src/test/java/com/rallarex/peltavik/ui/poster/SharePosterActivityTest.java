/*
 * One Robolectric test, with native graphics so that bitmaps hold real pixels, for the poster
 * flow. It signs in with notes through BrowseSteps.loginWithNotes and waits until the server holds
 * all three notes. It then opens the poster from the Statistics tab and reads its numbers, before
 * moving to SendPosterActivity. There it checks the short and long poster toggle, sharing to both
 * WeChat scenes, and saving to the album. text reads a TextView's text by its id.
 */
package com.rallarex.peltavik.ui.poster;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The Statistics tab's poster shows the server's numbers; sent, it goes to a chat or Moments and its long variant is saved as a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharePosterActivityTest {

    @Test
    public void posterShowsTheServersNumbersAndSavesAsAnImage() throws Exception {
        String mobile = "13933340441";
        AppDriver driver = loginWithNotes(mobile);
        // The poster shows the server's numbers, so the test waits for all three notes to be
        // uploaded; otherwise the counts could read lower.
        until(driver, () -> serverCount(mobile, "notes", "notebook_uuid", BrowseSteps.notebook) == 3);
        driver.tap("tohealth_btn");
        driver.tap("ll_poster");
        on(driver, SharePosterActivity.class);
        SharePosterActivity poster = (SharePosterActivity) driver.top();
        // Both thinkData and shortData must be set before the text views hold the numbers.
        until(driver, () -> poster.thinkData != null && poster.shortData != null);
        assertEquals("3", text(driver, "mTxtPerformance"));      // notes
        assertEquals("3", text(driver, "mTxtPicture"));          // pictures
        assertEquals("2023-03-05", text(driver, "mTxtBeginTime"));
        assertEquals("Hi，" + app.diary.core.AppPrefs.getUserNickname(), text(driver, "mTxtUserName"));

        driver.tap("mImgOfSend");
        on(driver, SendPosterActivity.class);
        SendPosterActivity send = (SendPosterActivity) driver.top();
        // The long poster is taller than it is wide.
        assertTrue(send.longBitmap.getHeight() > send.longBitmap.getWidth());
        // the short poster is drawn on its own white ground, and only it shows until the long one is asked for
        assertEquals(Color.WHITE, send.shortBitmap.getPixel(0, 0));
        assertNull(driver.find("img_long"));
        driver.tap("txt_long");
        assertNull(driver.find("img_short"));
        assertNotNull(driver.find("img_long"));
        driver.weChat.install();
        driver.tap("share_friend");
        // share_friend must record a share in the chat scene, WXSceneSession, and leave
        // SendPosterActivity on top. share_timeline then replaces it with the Moments scene,
        // WXSceneTimeline.
        until(driver, () -> driver.top() == send && driver.weChat.shared != null && driver.weChat.shared.scene == SendMessageToWX.Req.WXSceneSession);
        driver.tap("share_timeline");
        until(driver, () -> driver.top() == send && driver.weChat.shared.scene == SendMessageToWX.Req.WXSceneTimeline);

        ShadowContentResolver album = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The same buffer is registered for image ids 1 to 20, so whichever of these ids the
        // save's insert receives, its bytes land in saved.
        for (int id = 1; id <= 20; id++) {
            album.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), saved);
        }
        driver.tap("img_save");
        // Saving asks for a permission, which allow grants before the success toast can appear.
        driver.allow();
        until(driver, () -> "保存成功，请到相册里打开".equals(ShadowToast.getTextOfLatestToast()));
        // The last insert is the poster save. Its decoded JPEG has the long bitmap's width and
        // height, which shows that the long variant, shown at this point, is the one saved.
        ContentValues row = album.getInsertStatements().get(album.getInsertStatements().size() - 1).getContentValues();
        assertEquals("image/jpeg", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertEquals(send.longBitmap.getWidth(), image.getWidth());
        assertEquals(send.longBitmap.getHeight(), image.getHeight());
    }

    static String text(AppDriver driver, String id) {
        return ((android.widget.TextView) driver.need(id)).getText().toString();
    }
}
