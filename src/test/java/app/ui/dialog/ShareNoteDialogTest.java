/*
 * Checks the share dialog that a notebook page's 分享日记 menu opens: it logs in with seeded notes,
 * opens the default grid and the dialog, and reads the card's rows, date line and content. It then
 * drives the save through Android's permission dialog, first denying twice and then allowing. The
 * PNG is captured through Robolectric's content resolver and decoded to compare its size with the
 * card. Last, it installs WeChat on the driver's phone and checks which WeChat scene each send
 * button targets.
 */
package app.ui.dialog;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.edit.GridSteps;
import com.rallarex.peltavik.ui.setting.batchexport.ExportSteps;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** 分享日记 on a notebook page shows the entry as a card, saves it as a picture and sends it to a chat or Moments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareNoteDialogTest {

    @Test
    public void sharedEntryIsSavedAsAnImageOfItsCard() throws Exception {
        AppDriver driver = loginWithNotes("13933340431");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        // The share menu is opened only once the day page holds a note whose uuid begins with
        // "n-", so the dialog has a loaded entry to show.
        until(driver, () -> GridSteps.note(grid.dayFragment) != null && GridSteps.note(grid.dayFragment).getNote_uuid().startsWith("n-"));
        GridSteps.menu(driver, "分享日记");

        ShareNoteDialog share = (ShareNoteDialog) driver.dialog();
        // The dialog's adapter holds exactly one child of the note, and its HTML is compared as
        // stored.
        assertEquals(1, share.adapter.getData().size());
        assertEquals("<p>晴天去公园散步</p>", ((NoteChildModel) share.adapter.getData().get(0)).getContent_h5());
        // Lets 1.1 s of main-thread time pass, so the dialog's delayed posts run before its views
        // are read.
        driver.waitFor(1100);
        // the card's date: today with its weekday shortened to 周X
        String weekday = "周" + "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        // For example, on a Monday DAY_OF_WEEK is 2, so index 1 of the string gives 一 and the line
        // reads like 2024/5/6周一.
        assertEquals(new SimpleDateFormat("yyyy/M/d").format(new Date()) + weekday, ((TextView) driver.need("tv_trend_create_time")).getText().toString());
        assertEquals(View.GONE, share.hintView.getVisibility());
        // The first row of the dialog's list shows the child's text without its <p> tags.
        TextView content = share.recyclerView.getChildAt(0).findViewById(R.id.tv_note_child_content);
        assertEquals("晴天去公园散步", content.getText().toString().trim());

        ShadowContentResolver album = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Each MediaStore image id from 1 to 20 writes into the same buffer, so the saved PNG
        // lands in `saved` whichever of those ids the insert is given.
        for (int id = 1; id <= 20; id++) {
            album.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), saved);
        }
        // a refused send or save closes the loading dialog it opened
        driver.tap("tv_send_moments");
        driver.deny();
        assertFalse(share.loadingDialog.isShowing());
        // Saving shows an explanation first; permissions_continue passes it on to Android's
        // dialog, which is then denied.
        driver.tap("tv_share_mode");
        driver.tap("permissions_continue");
        driver.deny();
        assertFalse(share.loadingDialog.isShowing());

        driver.tap("tv_share_mode");
        allowAsked(driver);
        until(driver, () -> "保存成功，请到相册里打开".equals(ShadowToast.getTextOfLatestToast()));

        // The last insert is the saved picture's row.
        ContentValues row = album.getInsertStatements().get(album.getInsertStatements().size() - 1).getContentValues();
        assertEquals("image/png", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The picture is as wide as the scroll view and as tall as its content child, so the whole
        // card is drawn, not only the part on screen.
        assertEquals(share.scrollView.getWidth(), image.getWidth());
        assertEquals(share.scrollView.getChildAt(0).getHeight(), image.getHeight());
        assertTrue(ExportSteps.ink(image) > 0);

        // sent, the card goes where its button says, as a picture and as a link
        driver.weChat.install();
        driver.tap("tv_send_moments");
        // After each send the grid is on top again, and the share request records the WeChat scene
        // that was targeted.
        until(driver, () -> driver.top() == grid && driver.weChat.shared != null && driver.weChat.shared.scene == SendMessageToWX.Req.WXSceneTimeline);
        driver.tap("tv_send_other");
        until(driver, () -> driver.top() == grid && driver.weChat.shared.scene == SendMessageToWX.Req.WXSceneSession);
        // After tv_right the sends carry a message with the title checked below.
        driver.tap("tv_right");
        driver.tap("tv_send_moments");
        assertEquals("我的日刻记录", driver.weChat.shared.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, driver.weChat.shared.scene);
        driver.tap("tv_send_other");
        assertEquals(SendMessageToWX.Req.WXSceneSession, driver.weChat.shared.scene);
    }
}
