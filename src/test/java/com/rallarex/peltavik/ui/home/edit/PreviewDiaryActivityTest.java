/*
 * Writes a titled page for today and for yesterday in the default notebook through the grid's more
 * menu. It then opens the preview and checks that the preview holds both pages and starts on the
 * page that was shown. A swipe offset of -1 moves the day pager back one day, and 1 moves it
 * forward.
 */
package com.rallarex.peltavik.ui.home.edit;

import static com.rallarex.peltavik.ui.home.edit.GridSteps.day;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.menu;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.note;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.notes;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.openDefault;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.swipe;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.user;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;

import android.text.TextUtils;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteModel;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preview button of the grid screen shows the notebook's written day pages. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDiaryActivityTest {

    @Test
    public void previewShowsTheNotebooksPagesFromTheShownOne() throws IOException {
        AppDriver driver = user("13900000821");
        DiaryGridActivity grid = openDefault(driver);
        menu(driver, "增加标题");
        // The wait needs both the stored row and a uuid on the shown note, so the page is saved
        // and bound before the swipe.
        until(driver, () -> notes(grid.notebookId, day(0, "yyyy-MM-dd")) == 1 && !TextUtils.isEmpty(note(grid.dayFragment).getNote_uuid()));
        swipe(driver, grid.dayFragment, -1);
        menu(driver, "增加标题");
        // day(-1, ...) gives yesterday's key, one day before the key checked above.
        until(driver, () -> notes(grid.notebookId, day(-1, "yyyy-MM-dd")) == 1 && !TextUtils.isEmpty(note(grid.dayFragment).getNote_uuid()));
        // back on today's written page the preview button shows
        swipe(driver, grid.dayFragment, 1);
        until(driver, () -> grid.ivPreview.isShown());

        driver.tap("iv_preview");
        on(driver, PreviewDiaryActivity.class);
        PreviewDiaryActivity preview = (PreviewDiaryActivity) driver.top();
        // Two items: the preview holds just the two written pages.
        until(driver, () -> preview.adapter != null && preview.adapter.getItemCount() == 2);
        NoteModel shown = preview.getCurrentNote();
        // The preview starts at today's page, which was shown when tapped, not at yesterday's.
        assertEquals(day(0, "yyyy-MM-dd"), shown.getDay());
        assertEquals(grid.notebookId, shown.getNotebook_uuid());
    }
}
