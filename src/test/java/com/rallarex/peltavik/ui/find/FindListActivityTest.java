package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Statistics tab's categories (title, mood, label, year) each list their notes. */
@RunWith(RobolectricTestRunner.class)
public class FindListActivityTest {

    /** Opens the category page, waits for its rows and opens the row with the given title. */
    private static List<String> openCategory(AppDriver driver, String radio, String rowTitle) {
        driver.tap(radio);
        driver.tap("tv_classify_more");
        on(driver, FindListActivity.class);
        FindListActivity list = (FindListActivity) driver.top();
        until(driver, () -> !list.adapter.getData().isEmpty());
        int row = -1;
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            LabelModel label = list.adapter.getData().get(i);
            if (label.getLabel_title().equals(rowTitle)) {
                row = i;
            }
        }
        driver.tap("label", row + 1);
        on(driver, NoteListActivity.class);
        NoteListActivity notes = (NoteListActivity) driver.top();
        until(driver, () -> !notes.timeLineAdapter.getData().isEmpty());
        List<String> shown = new ArrayList<>();
        for (NoteModel note : notes.timeLineAdapter.getData()) {
            shown.add(note.getMultiType() == 1 ? "year " + note.getNotebook_name() : note.getDay());
        }
        driver.back();
        driver.back();
        return shown;
    }

    @Test
    public void aTitleAMoodALabelAndAYearEachListTheirNotes() throws Exception {
        AppDriver driver = loginWithNotes("13922220036");
        driver.tap("tohealth_btn");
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
