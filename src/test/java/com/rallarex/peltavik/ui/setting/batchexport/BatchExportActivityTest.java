/*
 * Checks the batch export screen's note count and export against notes set up by loginWithNotes.
 * open waits until the server holds 3 notes in the shared notebook, then opens the screen and
 * waits for its one notebook. counts waits for the count text and then asserts it, so a stuck
 * count fails with the value shown. The first test narrows the count by notebook and mood and
 * exports a PDF. That PDF's text must hold the matching notes' dates only. The second test narrows
 * by year and then by a mood with no match, which leaves 0 and the button off.
 */
package com.rallarex.peltavik.ui.setting.batchexport;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.mineRow;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.find.BrowseSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine → 批量导出 counts the notes of the picked notebook, mood and year (the years that
 * hold notes) and exports just those; with no matching note the count is 0 and the export button
 * stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchExportActivityTest {

    /**
     * Waiting for the server's 3 notes first keeps the screen's counts from reading an incomplete
     * set.
     */
    static BatchExportActivity open(AppDriver driver, String mobile) {
        until(driver, () -> serverCount(mobile, "notes", "notebook_uuid", BrowseSteps.notebook) == 3);
        mineRow(driver, "linear_batch_export");
        on(driver, BatchExportActivity.class);
        BatchExportActivity screen = (BatchExportActivity) driver.top();
        until(driver, () -> screen.diaryAdapter.getData().size() == 1);
        return screen;
    }

    /**
     * Retries up to 100 times, waiting 50 each time, then asserts. A count that never arrives
     * fails here and shows the text it last held.
     */
    static void counts(AppDriver driver, BatchExportActivity screen, String count) {
        for (int i = 0; i < 100 && !count.equals(screen.mTxtNoteNum.getText().toString()); i++) {
            driver.waitFor(50);
        }
        assertEquals(count, screen.mTxtNoteNum.getText().toString());
    }

    @Test
    public void notebookAndMoodCountTheirNotesAndExportJustThose() throws Exception {
        String mobile = "13933340411";
        AppDriver driver = loginWithNotes(mobile);
        BatchExportActivity screen = open(driver, mobile);
        // With no notebook picked yet, the count is 0.
        counts(driver, screen, "0");
        driver.tap("我的日记本");
        counts(driver, screen, "3");
        driver.tap("iv_mood", 1); // mood_happy
        // Two of the three notes carry mood_happy.
        counts(driver, screen, "2");
        assertTrue(screen.mTxtSure.isEnabled());

        driver.tap("mTxtSure");
        allowAsked(driver);
        String text = ExportSteps.text(ExportSteps.pdfShown(driver));
        // The export must hold the two happy notes' dates and leave out the 2024-05-01 note, whose
        // mood differs.
        assertTrue(text, text.contains("2023-03-05") && text.contains(BrowseSteps.TODAY));
        assertFalse(text, text.contains("2024-05-01"));
    }

    @Test
    public void theYearsWithNotesNarrowTheCountAndNoMatchingNoteCountsZero() throws Exception {
        String mobile = "13933340412";
        AppDriver driver = loginWithNotes(mobile);
        BatchExportActivity screen = open(driver, mobile);
        driver.tap("我的日记本");
        counts(driver, screen, "3");
        // The year list has one entry per year holding notes, three here.
        until(driver, () -> screen.yearAdapter.getData().size() == 3);
        List<String> years = new ArrayList<>();
        for (LabelModel year : screen.yearAdapter.getData()) {
            years.add(year.getLabel_title());
        }
        // Years are listed newest first: today's year, then 2024, then 2023.
        assertEquals(Arrays.asList(BrowseSteps.TODAY.substring(0, 4), "2024", "2023"), years);
        driver.tap("2024");
        counts(driver, screen, "1");
        driver.tap("iv_mood", 8); // mood_cry
        // Picking mood_cry within 2024 leaves no note, so the count is 0 and the export button is
        // disabled.
        counts(driver, screen, "0");
        assertFalse(screen.mTxtSure.isEnabled());
    }
}
