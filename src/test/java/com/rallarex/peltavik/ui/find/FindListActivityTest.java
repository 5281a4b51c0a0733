/*
 * Robolectric tests that drive the app through an AppDriver, going from the Health tab into the
 * category list page (FindListActivity) and from one of its rows into NoteListActivity. openList
 * taps a category radio and the more link, then waits for rows. openCategory builds on openList:
 * it finds a row by its title, opens it, and flattens the note list into "year N" headers and
 * days. It then backs out twice, so the next call starts from the tab again. The expected lists
 * follow the notes that BrowseSteps saves and its TODAY.
 */
package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;
import com.rallarex.peltavik.ui.home.edit.WriteSteps;
import com.rallarex.peltavik.ui.login.AccountSteps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Statistics tab's categories (title, mood, label, year) each list their notes. */
@RunWith(RobolectricTestRunner.class)
public class FindListActivityTest {

    /** The Statistics tab's category (its radio) opened in the list page, once the page shows its rows. */
    static FindListActivity openList(AppDriver driver, String radio) {
        // The radio is tapped before the more link, so the list page opens on that category.
        driver.tap(radio);
        driver.tap("tv_classify_more");
        on(driver, FindListActivity.class);
        FindListActivity list = (FindListActivity) driver.top();
        // Rows load after the page opens. Waiting for a non-empty adapter lets callers index rows
        // at once. A category with no rows never satisfies this wait.
        until(driver, () -> !list.adapter.getData().isEmpty());
        return list;
    }

    /** Opens the category page, waits for its rows and opens the row with the given title. */
    private static List<String> openCategory(AppDriver driver, String radio, String rowTitle) {
        FindListActivity list = openList(driver, radio);
        // The index stays -1 when no title matches. The loop does not break, so when titles repeat
        // the last match wins.
        int row = -1;
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            LabelModel label = list.adapter.getData().get(i);
            if (label.getLabel_title().equals(rowTitle)) {
                row = i;
            }
        }
        // Indexed taps count from 1, so adapter row i is tapped as i + 1. An unmatched title
        // passes 0.
        driver.tap("label", row + 1);
        on(driver, NoteListActivity.class);
        NoteListActivity notes = (NoteListActivity) driver.top();
        until(driver, () -> !notes.timeLineAdapter.getData().isEmpty());
        List<String> shown = new ArrayList<>();
        for (NoteModel note : notes.timeLineAdapter.getData()) {
            // A multiType of 1 marks a year header whose notebook_name holds the year, so a list
            // reads like [year 2024, 2024-05-01]. Every other row adds its day.
            shown.add(note.getMultiType() == 1 ? "year " + note.getNotebook_name() : note.getDay());
        }
        // The first back returns to the category list and the second to the Statistics tab, where
        // the next call's radio can be tapped.
        driver.back();
        driver.back();
        return shown;
    }

    /** The window drawn as the phone draws it. */
    private static void draw(AppDriver driver) {
        View window = driver.root();
        // The drawing goes into a bitmap the size of the window. Any exception thrown while a row
        // draws fails the test, and that is the whole check.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The only note deleted from the reader: the list comes back empty and still draws. */
    @Test
    public void theListDrawsEmptyAfterItsOnlyNoteIsDeleted() throws Exception {
        AppDriver driver = BrowseSteps.user("13922220046");
        // The account's single notebook row must exist before a note is saved into it.
        until(driver, () -> AccountSteps.rows("notebook") == 1);
        // BrowseSteps.notebook is set to this account's "nb-" id before save, so the note is built
        // for this account's notebook.
        BrowseSteps.notebook = "nb-" + AccountSteps.account("13922220046").id;
        BrowseSteps.save(BrowseSteps.note("2024-05-01", "mood_sad", "", "雨天在家读书", "", ""));
        driver.tap("tohealth_btn");
        FindListActivity list = openList(driver, "rb_year");
        // Drawn once with the year row present, to compare with the empty drawing at the end.
        draw(driver);
        driver.tap("label", 1);
        on(driver, NoteListActivity.class);
        NoteListActivity notes = (NoteListActivity) driver.top();
        until(driver, () -> !notes.timeLineAdapter.getData().isEmpty());
        driver.tap("tv_content", 1);
        on(driver, DiaryDetailActivity.class);
        DiaryDetailActivity reader = (DiaryDetailActivity) driver.top();
        // The more menu is used only once the reader has loaded the note.
        until(driver, () -> reader.gridFragment.getCurrentNote() != null);
        driver.tap("iv_more");
        driver.tap("删除日记");
        driver.tap("tvOK");
        // The deletion is confirmed by the local note table reaching zero rows, not by the screen.
        until(driver, () -> "0".equals(WriteSteps.query("SELECT COUNT(*) FROM note")));
        // Goes back until the very same list instance is on top, compared by identity, so the
        // check below is on the page opened earlier.
        while (driver.top() != list) {
            driver.back();
        }
        // Returning to the list must refresh it to empty. The drawing after it then covers the
        // empty state.
        until(driver, () -> list.adapter.getData().isEmpty());
        draw(driver);
    }

    /**
     * The title "今天" holds all three notes, with the newest year first. The mood and label rows
     * each hold two of them, and the year 2024 row holds only its own note, with no current-year
     * section.
     */
    @Test
    public void aTitleAMoodALabelAndAYearEachListTheirNotes() throws Exception {
        AppDriver driver = loginWithNotes("13922220036");
        driver.tap("tohealth_btn");
        // TODAY begins with its four-digit year, which is the text of the current year's header.
        String year = TODAY.substring(0, 4);

        assertEquals("[year " + year + ", " + TODAY + ", year 2024, 2024-05-01, year 2023, 2023-03-05]",
                openCategory(driver, "rb_title", "今天").toString());
        assertEquals("[year " + year + ", " + TODAY + ", year 2023, 2023-03-05]",
                openCategory(driver, "rb_mood", "mood_happy").toString());
        assertEquals("[year " + year + ", " + TODAY + ", year 2024, 2024-05-01]",
                openCategory(driver, "rb_label", "工作").toString());
        assertEquals("[year 2024, 2024-05-01]", openCategory(driver, "rb_year", "2024").toString());
    }
}
