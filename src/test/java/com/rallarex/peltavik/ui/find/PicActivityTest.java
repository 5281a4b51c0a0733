/*
 * Both tests reach the gallery from the Health tab, open the viewer on one picture and act through
 * its more menu. A deletion is checked in both the viewer's list and the note_image table, so it
 * must change both.
 */
package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.ImageMenuDialog;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteImageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The gallery of the notes' pictures; the viewer saves one and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class PicActivityTest {

    @Test
    public void galleryShowsThePicturesAndTheViewerSavesOneAndDeletesOne() throws Exception {
        AppDriver driver = loginWithNotes("13922220037");
        driver.tap("tohealth_btn");
        driver.tap("rb_pic");
        driver.tap("tv_media_more");
        on(driver, PicActivity.class);
        PicActivity gallery = (PicActivity) driver.top();
        // The saved notes hold three pictures, listed with park.jpg first and sea1.jpg second.
        until(driver, () -> gallery.adapter.getData().size() == 3);
        assertEquals("park.jpg", gallery.adapter.getData().get(0).getImage_url());
        assertEquals("sea1.jpg", gallery.adapter.getData().get(1).getImage_url());

        // Index 2 is the second picture, so the viewer starts at position 1 and shows "2/3".
        driver.tap("photo_img", 2);
        on(driver, PreviewImgActivity.class);
        PreviewImgActivity viewer = (PreviewImgActivity) driver.top();
        assertEquals(1, viewer.currentPosition);
        assertEquals(3, viewer.images.size());
        assertEquals("2/3", viewer.indexText.getText().toString());

        driver.tap("more_btn");
        assertTrue(driver.dialog() instanceof ImageMenuDialog);
        driver.tap("save_view");
        // Saving asks for a permission, which allow grants. The toast text is the only sign that
        // the save finished.
        driver.allow();
        until(driver, () -> "保存成功，请到相册里打开".equals(ShadowToast.getTextOfLatestToast()));

        driver.tap("more_btn");
        driver.tap("delete_view");
        assertTrue(driver.dialog() instanceof DeleteConfirmDialog);
        driver.tap("tvOK");
        // The shown picture, sea1.jpg, is deleted. Both counts must drop from 3 to 2 before
        // checking that sea1.jpg is gone.
        until(driver, () -> viewer.images.size() == 2 && rows("note_image") == 2);
        for (NoteImageModel left : viewer.images) {
            assertTrue(!"sea1.jpg".equals(left.getImage_url()));
        }
    }

    @Test
    public void cancellingKeepsThePictureAndDeletingTheLastOneClosesTheViewer() throws Exception {
        AppDriver driver = loginWithNotes("13922220042");
        driver.tap("tohealth_btn");
        driver.tap("tv_media_more");
        on(driver, PicActivity.class);
        PicActivity gallery = (PicActivity) driver.top();
        until(driver, () -> gallery.adapter.getData().size() == 3);
        driver.tap("photo_img", 1);
        on(driver, PreviewImgActivity.class);
        PreviewImgActivity viewer = (PreviewImgActivity) driver.top();

        driver.tap("more_btn");
        driver.tap("delete_view");
        driver.tap("tvCancel");
        // A cancel has no result to wait for, so a fixed 200 ms pause comes before checking that
        // both counts are still 3.
        driver.waitFor(200);
        assertEquals(3, viewer.images.size());
        assertEquals(3, rows("note_image"));

        // left is the row count expected after each deletion: 2, then 1, then 0. expected is its
        // final copy for the lambda.
        for (int left = 2; left >= 0; left--) {
            final int expected = left;
            driver.tap("more_btn");
            driver.tap("delete_view");
            driver.tap("tvOK");
            until(driver, () -> rows("note_image") == expected);
        }
        // Once the last picture is deleted the viewer closes and the gallery is on top again.
        on(driver, PicActivity.class);
    }
}
