/*
 * Robolectric tests of the Statistics tab, which counts the notes' pictures, recordings, located
 * places and categories into models and text views. Radio buttons choose which media count and
 * which category count the two number views show. The third test saves a note while the tab is
 * already loaded, then switches away and back. It checks that the counts are computed again on
 * that second visit.
 */
package com.rallarex.peltavik.ui.home.fragment;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.find.BrowseSteps.image;
import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.find.BrowseSteps.note;
import static com.rallarex.peltavik.ui.find.BrowseSteps.save;
import static com.rallarex.peltavik.ui.find.BrowseSteps.shown;
import static com.rallarex.peltavik.ui.find.BrowseSteps.user;
import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Statistics tab counts the notes' pictures, recordings, places and categories. */
@RunWith(RobolectricTestRunner.class)
public class StatisticalFragmentTest {

    /**
     * Reads a view's text by id; the cast fails if the id names anything but a TextView.
     */
    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.need(id)).getText().toString();
    }

    @Test
    public void countsComeFromTheWrittenNotes() throws Exception {
        AppDriver driver = loginWithNotes("13922220033");
        driver.tap("tohealth_btn");
        StatisticalFragment stats = shown(driver, StatisticalFragment.class);
        assertNotNull(stats);
        // The map count reaching 3, one for each located seeded note, marks the end of the first
        // load.
        until(driver, () -> "3".equals(text(driver, "txt_map_num")));

        assertEquals("3", text(driver, "txt_media_num"));   // pictures
        // The media models hold pictures at index 0 and recordings at index 1, matching what the
        // rb_audio tap below shows.
        assertEquals(3, stats.mediaModels.get(0).getShowNum());
        assertEquals(1, stats.mediaModels.get(1).getShowNum());
        assertEquals(1, stats.classifyModels.get(0).getShowNum());   // grid titles
        assertEquals(2, stats.classifyModels.get(1).getShowNum());   // moods
        // Index 3 counts years; the three seeded notes fall in three different years.
        assertEquals(3, stats.classifyModels.get(3).getShowNum());   // years

        driver.tap("rb_audio");
        // Switching media to recordings sets the shown count to 1, the value of the second media
        // model.
        until(driver, () -> "1".equals(text(driver, "txt_media_num")));
        driver.tap("rb_mood");
        until(driver, () -> "2".equals(text(driver, "txt_classify_num")));
        driver.tap("rb_year");
        until(driver, () -> "3".equals(text(driver, "txt_classify_num")));
    }

    @Test
    public void withNoLocatedNoteTheMapCountIsZeroAndTheMapStaysShut() throws Exception {
        AppDriver driver = user("13922220034");
        driver.tap("tohealth_btn");
        assertEquals("0", text(driver, "txt_map_num"));
        driver.tap("cl_map");
        // With a map count of zero, the tap opens nothing and Main stays on top.
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void aNoteWithoutAPlaceWrittenLaterCountsOnTheNextVisit() throws Exception {
        String mobile = "13922220035";
        AppDriver driver = user(mobile);
        // The new account is ready once it has one notebook and more than one label.
        until(driver, () -> rows("notebook") == 1 && rows("label") > 1);
        driver.tap("tohealth_btn");
        StatisticalFragment stats = shown(driver, StatisticalFragment.class);
        // The year list being filled marks the end of the first load; the extra wait lets the rest
        // of that load settle.
        until(driver, () -> stats.classifyModels.get(3).getLabelList() != null);   // the first load is done
        driver.waitFor(300);

        // BrowseSteps saves notes into this static notebook id, so it must name this account's
        // notebook before save.
        BrowseSteps.notebook = "nb-" + account(mobile).id;
        // The note has no label and empty coordinates, so it adds a picture but no place.
        NoteModel home = note(TODAY, "mood_happy", "", "在家整理照片", "", "");
        image(home, "desk.jpg");
        save(home);
        driver.tap("toremind_btn");
        // Leaving the tab and coming back makes the fragment load its counts again.
        driver.tap("tohealth_btn");
        // The year count is the last value the reload fills, so waiting on it means the numbers
        // checked below are final.
        until(driver, () -> stats.classifyModels.get(3).getShowNum() == 1);   // the last count the reload fills
        driver.waitFor(300);
        assertEquals("0", text(driver, "txt_map_num"));
        assertEquals("1", text(driver, "txt_media_num"));   // one picture
        assertEquals("1", text(driver, "txt_classify_num"));   // one grid title
    }
}
