/*
 * Tests open DiaryGridActivity through GridSteps.openDefault and work its day, week, month and
 * year fragments. GridSteps helpers tap the more menu and dialog rows, swipe pages, read cell
 * titles and count local notes per notebook and day. BookSteps.serverRow checks the server's copy
 * of a row. Helpers here save a template with TemplateSaveTask, pick one in TemplateChooseDialog,
 * read the ManageDialog rows and compare a header picture by its centre pixel. Most checks wait
 * with until, because saving and syncing finish after the tap.
 */
package com.rallarex.peltavik.ui.home.edit;

import static com.rallarex.peltavik.ui.home.edit.GridSteps.cells;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.day;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.menu;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.note;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.notes;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.openDefault;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.row;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.showsTitles;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.swipe;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.titles;
import static com.rallarex.peltavik.ui.home.edit.GridSteps.user;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.note.repo.NoteRepository;
import app.note.repo.TemplateSaveTask;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.TemplateChooseDialog;

import com.contrarywind.view.WheelView;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.ui.notebook.BookSteps;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The notebook's day, week, month and year pages from Main's centre button;
 * a title cell added and the cells rearranged; a template changed for some days; a note copied,
 * moved and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryGridActivityTest {
    /**
     * The default template's day cells, in the order the page shows them.
     */
    static final List<String> DAY_TITLES = Arrays.asList("今日心情", "今日收获", "明日计划");

    /** The week number a page shows for today, under the user's first day of the week. */
    static String thisWeek() {
        Calendar calendar = Calendar.getInstance();
        // Moves the date to the week-start weekday of the current week. With Monday (2) as the
        // start and a Wednesday (4), it adds -2 days. On a Sunday (1) it adds +1.
        calendar.add(Calendar.DAY_OF_MONTH, AppPrefs.getWeekStart() - calendar.get(Calendar.DAY_OF_WEEK));
        // The first day is set before WEEK_OF_YEAR is read, so the number is counted under the
        // user's week start.
        calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
        return calendar.get(Calendar.WEEK_OF_YEAR) + "周";
    }

    static void showsPeriod(AppDriver driver, BaseSwitchFragment page, String title, List<String> cells) {
        // A page can be hidden or still show the previous period, so both are awaited before the
        // cells are compared.
        until(driver, () -> page.isVisible() && title.equals(page.tvTitle.getText().toString()));
        GridSteps.showsTitles(driver, page, cells);
    }

    @Test
    public void centreButtonOpensTodayAndPagesMoveThroughPeriods() throws IOException {
        AppDriver driver = user("13900000810");
        DiaryGridActivity grid = openDefault(driver);
        DayFragment dayPage = grid.dayFragment;
        // Day titles use yyyy/M/d, with no zero padding.
        showsPeriod(driver, dayPage, day(0, "yyyy/M/d"), DAY_TITLES);

        swipe(driver, dayPage, 1);
        showsPeriod(driver, dayPage, day(1, "yyyy/M/d"), DAY_TITLES);
        // From tomorrow, a swipe of -2 lands on yesterday.
        swipe(driver, dayPage, -2);
        showsPeriod(driver, dayPage, day(-1, "yyyy/M/d"), DAY_TITLES);

        driver.tap("tv_week");
        showsPeriod(driver, grid.weekFragment, thisWeek(), Arrays.asList("本周完成", "本周感悟", "下周目标"));
        driver.tap("tv_month");
        showsPeriod(driver, grid.monthFragment, day(0, "M月"), Arrays.asList("本月大事", "本月读书", "下月计划"));
        driver.tap("tv_year");
        showsPeriod(driver, grid.yearFragment, day(0, "yyyy"), Arrays.asList("年度关键词", "年度收获", "新年愿望"));
        swipe(driver, grid.yearFragment, 1);
        // One swipe on the year page shows next year, with the same cells.
        showsPeriod(driver, grid.yearFragment, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1),
                Arrays.asList("年度关键词", "年度收获", "新年愿望"));
    }

    @Test
    public void titleCellAddedAndCellsRearrangedStayAfterReopening() throws IOException {
        String mobile = "13900000816";
        AppDriver driver = user(mobile);
        DiaryGridActivity grid = openDefault(driver);
        DayFragment dayPage = grid.dayFragment;
        showsTitles(driver, dayPage, DAY_TITLES);

        menu(driver, "增加标题");
        // Adding a title writes the day: four cells, one note for today in this notebook, and a
        // uuid assigned to it.
        until(driver, () -> titles(dayPage).size() == 4 && notes(grid.notebookId, day(0, "yyyy-MM-dd")) == 1
                && note(dayPage).getNote_uuid() != null);
        String uuid = note(dayPage).getNote_uuid();
        String added = cells(dayPage).items.get(3).getNote_child_uuid();
        // The added cell must reach the server before the cells are rearranged, so the saved order
        // can be checked there.
        until(driver, () -> serverRow(mobile, "note_childs", "note_child_uuid", added) != null);

        // tv_save shows only in edit mode.
        assertNull(driver.find("tv_save"));
        menu(driver, "编辑排版");
        GridDiaryAdapter cells = cells(dayPage);
        assertTrue(cells.editMode);
        // a long press on the fourth cell, then a drag a little past the first one's place
        View fourth = driver.need("title_view_3", 4);
        int[] from = new int[2];
        int[] to = new int[2];
        fourth.getLocationInWindow(from);
        driver.need("title_view_3", 1).getLocationInWindow(to);
        float dp = fourth.getResources().getDisplayMetrics().density;
        // drag takes dp, so the pixel gap from getLocationInWindow is divided by density. signum
        // then adds 8 dp in each direction of travel, and 0 where the two cells line up.
        float dx = (to[0] - from[0]) / dp;
        float dy = (to[1] - from[1]) / dp;
        driver.drag("title_view_3", 4, dx + Math.signum(dx) * 8, dy + Math.signum(dy) * 8, 700);
        List<String> arranged = ids(dayPage);
        // The dragged cell, the added one, now comes first.
        assertEquals(added, arranged.get(0));
        driver.tap("tv_save");
        assertTrue(!cells(dayPage).editMode);
        assertNull(driver.find("tv_save"));
        // After saving, the server stores order_by 0 for the moved cell.
        until(driver, () -> serverRow(mobile, "note_childs", "note_child_uuid", added).get("order_by").getAsInt() == 0);

        driver.back();
        on(driver, MainActivity.class);
        DiaryGridActivity again = openDefault(driver);
        // A fresh grid must show the same order and the same note.
        until(driver, () -> arranged.equals(ids(again.dayFragment)));
        assertEquals(uuid, note(again.dayFragment).getNote_uuid());
    }

    /**
     * The cells' uuids in the order shown.
     */
    static List<String> ids(BaseSwitchFragment page) {
        List<String> ids = new ArrayList<>();
        for (NoteChildModel child : cells(page).items) {
            ids.add(child.getNote_child_uuid());
        }
        return ids;
    }

    /** A template the user made, saved by the template screen's own save task. */
    static void customTemplate(String title, String... cells) {
        TemplateTb template = new TemplateTb();
        // The uuid comes from the title's hashCode, so the same title always gives the same uuid,
        // and two titles with equal hashes would share one.
        template.setTemp_uuid("tp-own-" + title.hashCode());
        template.setTemp_title(title);
        template.setTemp_description(title);
        template.setTemp_image_url("");
        template.setLabel_uuid("");
        template.setTemp_expression("");
        List<TemplateChildTb> children = new ArrayList<>();
        for (int i = 0; i < cells.length; i++) {
            TemplateChildTb child = new TemplateChildTb();
            child.setTemp_uuid(template.getTemp_uuid());
            child.setTemp_child_uuid(template.getTemp_uuid() + "-" + i);
            child.setTemp_child_title(cells[i]);
            child.setTemp_child_content("");
            // Each child's order_by is its position in cells, which keeps the given order.
            child.setOrder_by(i);
            children.add(child);
        }
        // Room refuses the main thread, so the task runs on its own thread as the template screen does.
        Thread save = new Thread(new TemplateSaveTask(new NoteRepository(RuntimeEnvironment.getApplication()), template, children));
        save.start();
        try {
            // join makes the template exist before the test opens the chooser. An interrupt
            // becomes an AssertionError.
            save.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the template titled title in the open template chooser. */
    static void pickTemplate(AppDriver driver, String title) {
        TemplateChooseDialog choose = (TemplateChooseDialog) driver.dialog();
        // The chooser's adapter may still be null or loading, and index returns -1 until the title
        // is listed.
        until(driver, () -> index(choose, title) >= 0);
        driver.tap(title);
    }

    static int index(TemplateChooseDialog choose, String title) {
        List<TemplateTb> data = choose.adapter == null ? new ArrayList<>() : choose.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Only rows with multiType 0 count, which skips header rows whose title could match.
            if (title.equals(data.get(i).getTemp_title()) && data.get(i).getMultiType() == 0) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void templateChangedForThreeDaysShowsOnThoseDaysOnly() throws IOException {
        String mobile = "13900000817";
        AppDriver driver = user(mobile);
        customTemplate("读书", "书名", "摘抄");
        DiaryGridActivity grid = openDefault(driver);
        DayFragment dayPage = grid.dayFragment;
        showsTitles(driver, dayPage, DAY_TITLES);

        menu(driver, "更换模板");
        row(driver, "dialog_list", "仅为未来3天");
        // A missing dialog yields null, so the check fails as a mismatch instead of a
        // NullPointerException.
        assertEquals("未来3天的日记将被删除", driver.dialog() == null ? null : ((app.ui.dialog.DeleteConfirmDialog) driver.dialog()).title);
        driver.tap("tvOK");
        pickTemplate(driver, "读书");
        List<String> reading = Arrays.asList("书名", "摘抄");
        // Today and the next two days take the new cells, and the fourth day keeps the default.
        // The final swipe of -4 lands on yesterday, which also keeps it.
        showsTitles(driver, dayPage, reading);
        swipe(driver, dayPage, 1);
        showsTitles(driver, dayPage, reading);
        swipe(driver, dayPage, 1);
        showsTitles(driver, dayPage, reading);
        swipe(driver, dayPage, 1);
        showsTitles(driver, dayPage, DAY_TITLES);
        swipe(driver, dayPage, -4);
        showsTitles(driver, dayPage, DAY_TITLES);
        // The server records the change for the third day, two days after today.
        until(driver, () -> serverRow(mobile, "alter_temp_ref", "day", day(2, "yyyy-MM-dd")) != null);
    }

    @Test
    public void noteCopiedToAPickedDateAndMovedToAPickedNotebook() throws IOException {
        String mobile = "13900000818";
        AppDriver driver = GridSteps.member(mobile);
        String travel = BookSteps.createNotebook(driver, "旅行");
        // createNotebook leaves its screen open, so back returns to Main before the grid is
        // opened.
        driver.back();
        on(driver, MainActivity.class);
        DiaryGridActivity grid = openDefault(driver);
        DayFragment dayPage = grid.dayFragment;
        menu(driver, "增加标题");
        until(driver, () -> notes(grid.notebookId, day(0, "yyyy-MM-dd")) == 1);
        List<String> written = new ArrayList<>(titles(dayPage));

        menu(driver, "复制到…");
        DatePickerDialog copy = grid.copyDialog;
        driver.tap("tvSelectDate");
        // the day wheel turns two rows on, or back near a month's end (it stays in the month): a finger that stops before it lifts
        Calendar today = Calendar.getInstance();
        // On day 30 of a 31-day month, 32 > 31 gives -2, so the wheel stays within the month.
        int days = today.get(Calendar.DAY_OF_MONTH) + 2 <= today.getActualMaximum(Calendar.DAY_OF_MONTH) ? 2 : -2;
        WheelView wheel = (WheelView) driver.need("day");
        // A negative dy drags the wheel up and turns it forward. For days = 2, the finger moves
        // two item heights up, converted to dp.
        driver.drag("day", 1, 0, -days * wheel.getItemHeight() / wheel.getResources().getDisplayMetrics().density, 100);
        driver.tap("confirm_button");
        assertEquals(day(days, "yyyy年MM月dd日"), copy.dateView.getText().toString());
        // The dialog's confirm copies the note to the picked day.
        driver.tap("tvInputRemark");
        until(driver, () -> notes(grid.notebookId, day(days, "yyyy-MM-dd")) == 1);
        swipe(driver, dayPage, days);
        showsTitles(driver, dayPage, written);
        until(driver, () -> serverRow(mobile, "notes", "day", day(days, "yyyy-MM-dd")) != null);

        // Back on today's page, whose note is then moved.
        swipe(driver, dayPage, -days);
        String uuid = note(dayPage).getNote_uuid();
        menu(driver, "移动到…");
        driver.tap("tvNotebook");
        row(driver, "recyclerview", "旅行");
        driver.tap("tvInputRemark");
        // The move puts today's note in the travel notebook and leaves none in the grid's
        // notebook.
        until(driver, () -> notes(travel, day(0, "yyyy-MM-dd")) == 1 && notes(grid.notebookId, day(0, "yyyy-MM-dd")) == 0);
        // Today's page falls back to the default cells.
        showsTitles(driver, dayPage, DAY_TITLES);
        // The server row of the same uuid now names the travel notebook.
        until(driver, () -> travel.equals(serverRow(mobile, "notes", "note_uuid", uuid).get("notebook_uuid").getAsString()));
    }

    @Test
    public void deletedNoteLeavesThePageAndTheServer() throws IOException {
        String mobile = "13900000819";
        AppDriver driver = user(mobile);
        DiaryGridActivity grid = openDefault(driver);
        DayFragment dayPage = grid.dayFragment;
        menu(driver, "增加标题");
        until(driver, () -> notes(grid.notebookId, day(0, "yyyy-MM-dd")) == 1 && note(dayPage).getNote_uuid() != null);
        String uuid = note(dayPage).getNote_uuid();
        until(driver, () -> serverRow(mobile, "notes", "note_uuid", uuid) != null);

        menu(driver, "删除日记");
        driver.tap("tvOK");
        until(driver, () -> notes(grid.notebookId, day(0, "yyyy-MM-dd")) == 0);
        showsTitles(driver, dayPage, DAY_TITLES);
        until(driver, () -> serverRow(mobile, "notes", "note_uuid", uuid) == null);
    }

    /** The row texts of the open more menu. */
    static List<String> menuRows(AppDriver driver) {
        RecyclerView list = (RecyclerView) driver.need("manageRecycler");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The view's item count bounds the loop, and the texts come from the dialog adapter's
            // items.
            rows.add(((app.ui.dialog.ManageDialog) driver.dialog()).adapter.items.get(i).getItemContent());
        }
        return rows;
    }

    @Test
    public void copyMoveAndDeleteAreOfferedOnlyForAWrittenPage() throws IOException {
        AppDriver driver = user("13900000830");
        DiaryGridActivity grid = openDefault(driver);
        driver.tap("iv_cancel");
        // A page with no note offers only these three rows.
        assertEquals(Arrays.asList("增加标题", "编辑排版", "更换模板"), menuRows(driver));
        row(driver, "manageRecycler", "增加标题");
        until(driver, () -> note(grid.dayFragment).getNote_uuid() != null);
        driver.tap("iv_cancel");
        // Once written, the page offers copy, move and delete as well. Their order is not checked.
        assertTrue(menuRows(driver).containsAll(Arrays.asList("复制到…", "移动到…", "删除日记")));
    }

    @Test
    public void cancelledDeleteKeepsTheNote() throws IOException {
        AppDriver driver = user("13900000831");
        DiaryGridActivity grid = openDefault(driver);
        menu(driver, "增加标题");
        until(driver, () -> note(grid.dayFragment).getNote_uuid() != null);
        menu(driver, "删除日记");
        driver.tap("tvCancel");
        // A cancel has no result to wait for, so a fixed 500 ms pause comes before the count
        // check.
        driver.waitFor(500);
        assertEquals(1, notes(grid.notebookId, day(0, "yyyy-MM-dd")));
    }

    @Test
    public void movingOntoAWrittenDayAsksAndThenReplacesThatDaysNote() throws IOException {
        AppDriver driver = user("13900000832");
        DiaryGridActivity grid = openDefault(driver);
        DayFragment dayPage = grid.dayFragment;
        menu(driver, "增加标题");
        until(driver, () -> note(dayPage).getNote_uuid() != null);
        String moved = note(dayPage).getNote_uuid();
        swipe(driver, dayPage, 1);
        menu(driver, "增加标题");
        until(driver, () -> note(dayPage).getNote_uuid() != null && notes(grid.notebookId, day(1, "yyyy-MM-dd")) == 1);
        String replaced = note(dayPage).getNote_uuid();
        swipe(driver, dayPage, -1);

        menu(driver, "移动到…");
        driver.tap("tvSelectDate");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The picker is set straight to tomorrow instead of dragging its wheels.
        grid.moveDialog.notebookPicker.setTime(tomorrow.getTimeInMillis());
        driver.tap("confirm_button");
        driver.tap("tvInputRemark");
        until(driver, () -> driver.dialog() instanceof app.ui.dialog.DeleteConfirmDialog);
        assertTrue(((app.ui.dialog.DeleteConfirmDialog) driver.dialog()).message.endsWith("将会被覆盖，此操作无法撤销"));
        // The warning comes before any change: today's note is still there until tvOK.
        assertEquals(1, notes(grid.notebookId, day(0, "yyyy-MM-dd")));
        driver.tap("tvOK");
        until(driver, () -> notes(grid.notebookId, day(0, "yyyy-MM-dd")) == 0);
        assertEquals(1, notes(grid.notebookId, day(1, "yyyy-MM-dd")));
        swipe(driver, dayPage, 1);
        // Tomorrow now holds the moved note. The next line makes sure this is not the note it
        // replaced.
        until(driver, () -> moved.equals(note(dayPage).getNote_uuid()));
        assertTrue(!replaced.equals(moved));
    }

    static int centre(Bitmap picture) {
        // The pixel at the integer middle, e.g. (50, 30) for a 100×60 bitmap.
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** The page header shows the label title and the mood picture of the page's note. */
    static boolean heads(BaseSwitchFragment page, String label, String mood) throws IOException {
        View header = page.getCurrentPageView();
        ImageView shown = header.findViewById(R.id.iv_add);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("mood/" + mood + ".png")) {
            // The label must match, and the drawable's centre pixel must equal that of the asset
            // mood/<mood>.png. Only one pixel is compared, and the stream is closed on return.
            return label.equals(((TextView) header.findViewById(R.id.tv_date)).getText().toString())
                    && shown.getDrawable() instanceof BitmapDrawable
                    && centre(((BitmapDrawable) shown.getDrawable()).getBitmap()) == centre(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the mood pictures are drawn to the header's size
    public void eachDayPageShowsItsOwnNotesLabelAndMood() throws Exception {
        AppDriver driver = BrowseSteps.loginWithNotes("13900000833"); // today: happy, label B
        // Tomorrow gets a sad note with label A, while today's saved note is happy with label B.
        BrowseSteps.save(BrowseSteps.note(day(1, "yyyy-MM-dd"), "mood_sad", BrowseSteps.labelA, "明天", "31.2", "121.4"));
        // Label titles are read from the local label table by uuid.
        String labelA = WriteSteps.query("SELECT label_title FROM label WHERE label_uuid = ?", BrowseSteps.labelA);
        String labelB = WriteSteps.query("SELECT label_title FROM label WHERE label_uuid = ?", BrowseSteps.labelB);
        DayFragment dayPage = openDefault(driver).dayFragment;
        until(driver, () -> heads(dayPage, labelB, "mood_happy"));
        driver.tap("iv_adapter_next"); // binds tomorrow's page and the one after it
        until(driver, () -> heads(dayPage, labelA, "mood_sad"));
    }

    /** Another month shown, a date of this month picked on the title's date picker brings this month back. */
    @Test
    public void aPickInThisMonthWhileAnotherMonthIsShownReturnsToThisMonth() throws IOException {
        AppDriver driver = user("13900000835");
        DiaryGridActivity grid = openDefault(driver);
        driver.tap("tv_month");
        BaseSwitchFragment monthPage = grid.monthFragment;
        List<String> monthTitles = Arrays.asList("本月大事", "本月读书", "下月计划");
        showsPeriod(driver, monthPage, day(0, "M月"), monthTitles);
        // The pager index of this month, saved before swiping to the month before.
        int thisMonth = monthPage.pager.getCurrentItem();
        swipe(driver, monthPage, -1);

        driver.tap("tv_adapter_title");
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        // Today at 12:00, a date in this month.
        monthPage.monthPickerDialog.setTime(noon.getTimeInMillis());
        driver.tap("confirm_button");
        // The pick returns the pager to this month's saved item.
        assertEquals(thisMonth, monthPage.pager.getCurrentItem());
        showsPeriod(driver, monthPage, day(0, "M月"), monthTitles);
    }

    /** A day page of a template with no cells: a tap on its date (where the label is picked) keeps the page. */
    @Test
    public void theDateOfADayPageWithoutCellsTakesATap() throws IOException {
        AppDriver driver = user("13900000834");
        // A template with no cells.
        customTemplate("空白");
        DiaryGridActivity grid = openDefault(driver);
        DayFragment dayPage = grid.dayFragment;
        menu(driver, "更换模板");
        row(driver, "dialog_list", "仅为未来3天");
        driver.tap("tvOK");
        pickTemplate(driver, "空白");
        // After the template change today's page has no cells.
        showsTitles(driver, dayPage, new ArrayList<>());

        driver.tap("tv_date");
        // The tap opens no dialog, and the grid stays on top.
        assertNull(driver.dialog());
        assertTrue(driver.top() == grid);
    }
}
