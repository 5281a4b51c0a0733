/*
 * Robolectric tests of the Memory tab over the notes that BrowseSteps.loginWithNotes seeds: one
 * each on TODAY, 2024-05-01 and 2023-03-05. Every narrowing is made by a tap, such as the month
 * label, a calendar day, the filter pop-up or a chip. The fragment reloads its timeline
 * afterwards, so every check first waits with until for the expected row count. After that, the
 * rows are read in shown order through days.
 */
package com.rallarex.peltavik.ui.home.fragment;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.find.BrowseSteps.labelA;
import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.find.BrowseSteps.memory;
import static com.rallarex.peltavik.ui.find.BrowseSteps.note;
import static com.rallarex.peltavik.ui.find.BrowseSteps.save;
import static com.rallarex.peltavik.ui.find.BrowseSteps.shown;
import static com.rallarex.peltavik.ui.find.BrowseSteps.tapDay;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.haibin.calendarview.Calendar;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.widget.popup.FilterPopupWindow;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Memory tab's timeline, its calendar marks, a tapped day and the filter pop-up. */
@RunWith(RobolectricTestRunner.class)
public class MemoryV2FragmentTest {

    /**
     * Collects each row's day in adapter order, so index 0 is the top row of the timeline.
     */
    private static List<String> days(MemoryV2Fragment memory) {
        List<String> days = new ArrayList<>();
        for (NoteModel note : memory.timelineAdapter.getData()) {
            days.add(note.getDay());
        }
        return days;
    }

    @Test
    public void timelineByYearWithMarkedDaysNarrowsByDayAndFilterAndWidensWhenAChipIsCleared() throws Exception {
        AppDriver driver = loginWithNotes("13922220031");
        MemoryV2Fragment memory = memory(driver);

        // newest first, each year opening its own group
        assertEquals(TODAY, days(memory).get(0));
        // The seeded days follow newest first; each lies in a different year, which is why every
        // row below starts a group.
        assertEquals("2024-05-01", days(memory).get(1));
        assertEquals("2023-03-05", days(memory).get(2));
        for (NoteModel note : memory.timelineAdapter.getData()) {
            assertTrue(note.isGroupStart());
            // The year label is the day's first four characters, for example "2023-03-05" gives
            // "2023".
            assertEquals(note.getDay().substring(0, 4), note.getYear());
        }
        // every written day is marked; this month's page shows today's mark
        Calendar todayMark = memory.calendarView.getmDelegate().mSchemeDatesMap.get(TODAY.replace("-", ""));
        // The calendar's scheme map is keyed by the day without dashes, for example 2024-05-01
        // becomes "20240501".
        assertNotNull(todayMark);
        // Days outside the current month are absent from the calendar page but still present in
        // the fragment's own schemeMap.
        assertTrue(memory.schemeMap.containsKey("20240501") && memory.schemeMap.containsKey("20230305"));

        // the month label: this month's notes
        driver.tap("tv_month");
        // Of the seeded days only TODAY falls in the current month, so the month label leaves one
        // row.
        until(driver, () -> memory.timelineAdapter.getData().size() == 1);
        assertEquals(TODAY, days(memory).get(0));

        tapDay(driver, memory, TODAY);
        until(driver, () -> memory.timelineAdapter.getData().size() == 1);
        assertEquals(TODAY, days(memory).get(0));
        // The summary for a tapped day starts with its year followed by 年.
        assertTrue(memory.summaryText.getText().toString().startsWith(TODAY.substring(0, 4) + "年"));

        driver.tap("iv_clear");
        // Clearing the day restores all three seeded notes.
        until(driver, () -> memory.timelineAdapter.getData().size() == 3);

        // the filter pop-up: the first mood (happy) and the label 生活
        driver.tap("iv_filter");
        assertTrue(driver.root().findViewById(com.rallarex.peltavik.R.id.recycler_mood) != null);
        driver.tap("iv_mood");
        driver.tap("生活");
        driver.tap("btn_done");
        // Only 2023-03-05 is both happy and labelled 生活, so one row remains; the mood key sits in
        // photoFilter.
        until(driver, () -> memory.timelineAdapter.getData().size() == 1);
        assertEquals("2023-03-05", days(memory).get(0));
        assertEquals("mood_happy", memory.photoFilter);

        // clearing the label chip leaves the mood: both happy days come back
        driver.tap("iv_clear_filter_mood");
        // The two happy days return newest first, which also shows that 2024-05-01 has another
        // mood.
        until(driver, () -> memory.timelineAdapter.getData().size() == 2);
        assertEquals(TODAY, days(memory).get(0));
        assertEquals("2023-03-05", days(memory).get(1));
    }

    @Test
    public void aFlickOnTheCalendarTurnsToLastMonthWhoseNotesTheMonthLabelLists() throws Exception {
        AppDriver driver = loginWithNotes("13922220032");
        // One month before TODAY by calendar arithmetic; for example "2024-06-15" would become
        // "2024-05-15".
        String lastMonth = LocalDate.parse(TODAY).minusMonths(1).toString();
        save(note(lastMonth, "mood_sad", labelA, "上个月的雨", "31.2304", "121.4737"));
        driver.tap("toremind_btn");
        MemoryV2Fragment memory = shown(driver, MemoryV2Fragment.class);
        // The Memory tab opens with the three seeded notes plus the one just saved.
        until(driver, () -> memory.timelineAdapter.getData().size() == 4);

        driver.tap("iv_expand");
        // A horizontal drag across the expanded calendar turns it back one month.
        driver.drag("calendar_view", 1, 300, 0, 0);
        // parseInt drops the leading zero, so month "05" is shown as "5月".
        assertEquals(Integer.parseInt(lastMonth.substring(5, 7)) + "月", memory.monthText.getText().toString());
        driver.tap("tv_month");
        until(driver, () -> memory.timelineAdapter.getData().size() == 1);
        assertEquals(lastMonth, days(memory).get(0));
    }

    @Test
    public void resetInThePopupClearsEveryFilter() throws Exception {
        AppDriver driver = loginWithNotes("13922220030");
        MemoryV2Fragment memory = memory(driver);
        driver.tap("iv_filter");
        driver.tap("工作");
        driver.tap("btn_done");
        // Two of the three seeded notes carry the label 工作.
        until(driver, () -> memory.timelineAdapter.getData().size() == 2);

        driver.tap("iv_filter");
        FilterPopupWindow popup = memory.filterPopup;
        // Reopened, the pop-up's label list has the earlier choice selected, and that selection is
        // the value the fragment keeps in moodFilter.
        assertEquals(memory.moodFilter, popup.labelAdapter.selectedUuid);
        driver.tap("btn_reset");
        // Reset brings back all three notes and empties moodFilter.
        until(driver, () -> memory.timelineAdapter.getData().size() == 3);
        assertEquals("", memory.moodFilter);
    }
}
