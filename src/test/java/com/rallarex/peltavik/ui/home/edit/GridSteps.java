package com.rallarex.peltavik.ui.home.edit;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;

import android.database.Cursor;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.ui.notebook.BookSteps;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;

/** Test steps the notebook page tests share: the grid screen from the start, its pages and menus. */
public final class GridSteps {

    /** A new user from the start to Main with the starter notebook pulled, location allowed. */
    public static AppDriver user(String mobile) throws IOException {
        return BookSteps.user(mobile);
    }

    /** As user, for an account that test code made a member (more notebooks). */
    public static AppDriver member(String mobile) throws IOException {
        return BookSteps.member(mobile);
    }

    /** Main's centre button: the default notebook, on the day page with its note or template loaded. */
    public static DiaryGridActivity openDefault(AppDriver driver) {
        driver.tap("mine_btn");
        on(driver, DiaryGridActivity.class);
        DiaryGridActivity grid = (DiaryGridActivity) driver.top();
        until(driver, () -> grid.dayFragment != null && grid.dayFragment.isVisible() && cells(grid.dayFragment) != null);
        return grid;
    }

    /** The cells of the fragment's current page, once the page is bound. */
    public static GridDiaryAdapter cells(BaseSwitchFragment fragment) {
        if (fragment.pager == null || fragment.pagerAdapter == null || fragment.getCurrentPageView() == null) {
            return null;
        }
        return fragment.getCurrentAdapter();
    }

    /** The titles of the current page's cells, in their order. */
    public static List<String> titles(BaseSwitchFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (NoteChildModel child : cells(fragment).items) {
            titles.add(child.getNote_child_title());
        }
        return titles;
    }

    /** Waits until the current page of the fragment shows the cells with these titles. */
    public static void showsTitles(AppDriver driver, BaseSwitchFragment fragment, List<String> expected) {
        until(driver, () -> cells(fragment) != null && expected.equals(titles(fragment)));
    }

    /** Moves the page pager by offset pages with a drag, as a swipe does. */
    public static void swipe(AppDriver driver, BaseSwitchFragment fragment, int offset) {
        int target = fragment.pager.getCurrentItem() + offset;
        for (int i = 0; i < Math.abs(offset); i++) {
            float width = Math.max(fragment.pager.getWidth(), 100);
            fragment.pager.beginFakeDrag();
            fragment.pager.fakeDragBy(offset > 0 ? -width * 0.6f : width * 0.6f);
            fragment.pager.endFakeDrag();
            driver.waitFor(600);
        }
        until(driver, () -> fragment.pager.getCurrentItem() == target && fragment.getCurrentPageView() != null);
    }

    /** Taps the row with text of the list shown in the open dialog (the more menu, a picker). */
    public static void row(AppDriver driver, String listId, String text) {
        driver.need(listId);
        driver.tap(text);
    }

    /** The more button of the grid screen, then a row of its menu. */
    public static void menu(AppDriver driver, String text) {
        driver.tap("iv_cancel");
        row(driver, "manageRecycler", text);
    }

    /** The date text of the day days from today in pattern. */
    public static String day(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** The local notes of a notebook on a day key. */
    public static int notes(String notebook, String day) {
        NoteDataBase db = NoteDataBase.getDatabase(RuntimeEnvironment.getApplication());
        try (Cursor c = db.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM note WHERE notebook_uuid = ? AND day = ?", new Object[]{notebook, day})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The note shown on the fragment's current page. */
    public static NoteModel note(BaseSwitchFragment fragment) {
        return fragment.getCurrentNote();
    }

    private GridSteps() {
    }
}
