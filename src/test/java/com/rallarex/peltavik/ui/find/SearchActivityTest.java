/*
 * Both tests open SearchActivity from the Health tab and type into its input. One waits for a
 * single hit and checks the extras the hit hands to DiaryDetailActivity. The other checks the hint
 * text before typing and after a word that matches no note.
 */
package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.TODAY;
import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Full-text search from the Statistics tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aWordOneNoteHoldsFindsItAndOpensIt() throws Exception {
        AppDriver driver = loginWithNotes("13922220035");
        driver.tap("tohealth_btn");
        driver.tap("txt_search");
        on(driver, SearchActivity.class);
        SearchActivity search = (SearchActivity) driver.top();

        driver.type("et_search_input", "公园");
        // Of the saved notes, only today's holds "公园", as the day of the one result shows.
        until(driver, () -> search.adapter.getData().size() == 1);
        assertEquals(TODAY, search.adapter.getData().get(0).getDay());

        driver.tap("tv_content");
        on(driver, DiaryDetailActivity.class);
        Intent opened = driver.top().getIntent();
        // The reader receives showType 4, the search word and the note's uuid, which for the saved
        // note is "n-" followed by its day.
        assertEquals(4, opened.getIntExtra("showType", 0));
        assertEquals("公园", opened.getStringExtra("searchContent"));
        assertEquals("n-" + TODAY, opened.getStringExtra("showNoteUuid"));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyState() throws Exception {
        AppDriver driver = loginWithNotes("13922220034");
        driver.tap("tohealth_btn");
        driver.tap("txt_search");
        on(driver, SearchActivity.class);
        SearchActivity search = (SearchActivity) driver.top();
        assertEquals("输入关键字搜索", ((TextView) driver.need("no_search_tip")).getText().toString());

        driver.type("et_search_input", "火星");
        // No result arrives to wait on, so a fixed 300 ms pause comes before checking the empty
        // state.
        driver.waitFor(300);
        assertTrue(search.adapter.getData().isEmpty());
        // The empty-state tip quotes the word that was searched.
        assertEquals("没有与“火星”相关的匹配项", ((TextView) driver.need("no_search_tip")).getText().toString());
    }
}
