/*
 * Waits until the server holds three "今天" entries, opens that title through
 * FindListActivityTest.openList, and goes on to the export screen from NoteListActivity. The
 * screen's count follows the notebook and year picks. The export is judged by the text of the PDF
 * shown.
 */
package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverCount;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.setting.batchexport.ExportSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A grid title's note list exports that title's entries of the picked notebook and year. */
@RunWith(RobolectricTestRunner.class)
public class TitleExportActivityTest {

    @Test
    public void titleExportGathersThatTitlesEntries() throws Exception {
        String mobile = "13933340421";
        AppDriver driver = loginWithNotes(mobile);
        // Browsing starts only after the server's note_childs table has three rows titled "今天".
        until(driver, () -> serverCount(mobile, "note_childs", "note_child_title", "今天") == 3);
        driver.tap("tohealth_btn");
        FindListActivityTest.openList(driver, "rb_title");
        driver.tap("今天");
        on(driver, NoteListActivity.class);
        until(driver, () -> driver.find("mTxtExport") != null);
        driver.tap("mTxtExport");

        on(driver, TitleExportActivity.class);
        TitleExportActivity screen = (TitleExportActivity) driver.top();
        TextView count = (TextView) driver.need("batch_txt_notenum");
        // The screen offers one notebook and three years, one for each saved note.
        until(driver, () -> screen.notebookAdapter.getData().size() == 1 && screen.yearAdapter.getData().size() == 3);
        // The confirm button stays disabled until something is picked.
        assertFalse(screen.findViewById(com.rallarex.peltavik.R.id.batch_txt_sure).isEnabled());
        driver.tap("2024");
        until(driver, () -> "1".equals(count.getText().toString()));
        // A second tap on "2024" clears it, so the notebook pick that follows counts all three
        // entries.
        driver.tap("2024");
        driver.tap("我的日记本");
        until(driver, () -> "3".equals(count.getText().toString()));

        driver.tap("batch_txt_sure");
        // The export asks for a permission, which allowAsked grants.
        allowAsked(driver);
        String text = ExportSteps.text(ExportSteps.pdfShown(driver));
        // The extracted text is the failure message, so a miss shows what the PDF held.
        assertTrue(text, text.contains("2023-03-05") && text.contains("2024-05-01") && text.contains(BrowseSteps.TODAY));
    }
}
