/*
 * Checks the PDF export of a single note from its notebook page. The test saves a 130-line note
 * and waits until the server has it. It opens the default notebook grid and exports the note
 * through the menu. The downloaded file must contain the first and last lines and run to 3 pages.
 * Each page bitmap in the adapter must carry ink, and the page counter follows a drag. Sharing
 * must hand out an application/pdf stream with the same page count.
 */
package com.rallarex.peltavik.ui.setting.batchexport;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.edit.GridSteps;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A note exported from its notebook page opens as a PDF whose pages show its text, to page through and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfDownActivityTest {

    @Test
    public void noteExportedFromItsPageOpensAsPdfWhosePagesShowItsText() throws Exception {
        String mobile = "13933340401";
        AppDriver driver = GridSteps.user(mobile);
        StringBuilder text = new StringBuilder();
        // Builds 130 lines joined by newlines, with no newline after the last.
        for (int i = 1; i <= 130; i++) {
            text.append("day line ").append(i).append(i < 130 ? "\n" : "");
        }
        // The note's notebook id is set on the shared static before the note is built, so note()
        // files it there.
        BrowseSteps.notebook = "nb-" + account(mobile).id;
        NoteModel note = BrowseSteps.note(TODAY, "mood_happy", "", text.toString(), "", "");
        BrowseSteps.save(note);
        // Waits for the note's child row on the server before opening the grid, so the grid can
        // show it.
        until(driver, () -> serverRow(mobile, "note_childs", "note_uuid", note.getNote_uuid()) != null);

        DiaryGridActivity grid = GridSteps.openDefault(driver);
        // Waits until the day view shows this very note, since the export acts on the note shown.
        until(driver, () -> GridSteps.note(grid.dayFragment) != null
                && note.getNote_uuid().equals(GridSteps.note(grid.dayFragment).getNote_uuid()));
        GridSteps.menu(driver, "导出PDF");
        allowAsked(driver);

        PdfDownActivity pdf = ExportSteps.pdfShown(driver);
        String exported = ExportSteps.text(pdf);
        assertTrue(exported, exported.contains("day line 1\n") && exported.contains("day line 130"));
        int pages = ExportSteps.pages(pdf);
        // 130 lines take 3 pages, and the adapter holds one bitmap per page.
        assertEquals(3, pages);
        assertEquals(pages, pdf.pdfAdapter.getData().size());
        for (Object page : pdf.pdfAdapter.getData()) {
            assertTrue(ExportSteps.ink((Bitmap) page) > 0);
        }
        assertEquals("1/3", pdf.mTxtNum.getText().toString());
        // A drag of -600 from row 1 moves the page list toward its end.
        driver.drag("mRecycler", 1, 0, -600, 0);
        // the drag reaches the end of the list, where the counter shows the last page
        assertEquals("3/3", pdf.mTxtNum.getText().toString());

        driver.tap("mImgShare");
        driver.tap("sheet_cancel_view");
        // driver.outside holds the chooser intent; the sent intent rides in its EXTRA_INTENT.
        Intent chooser = driver.outside;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is read back through the content resolver to prove it points at the same
        // file.
        try (PDDocument sharedPdf = PDDocument.load(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(shared))) {
            assertEquals(pages, sharedPdf.getNumberOfPages());
        }
    }
}
