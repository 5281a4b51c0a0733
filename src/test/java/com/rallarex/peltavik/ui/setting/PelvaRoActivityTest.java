/*
 * Checks that the notebook management screen keeps the user's chosen default notebook and order,
 * locally, on the stub server and after a fresh launch. The test opens the screen from a Mine row
 * and adds a second notebook through the create screen. It marks the new notebook as default and
 * drags the first row past the second. It then compares the adapter order, AppPrefs and the server
 * account. A new AppDriver reopens the screen and must show the same order and default label.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.member;
import static com.rallarex.peltavik.ui.notebook.BookSteps.mineRow;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;
import com.rallarex.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notebook list of Mine → 日记库管理, its default notebook and its order. */
@RunWith(RobolectricTestRunner.class)
public class PelvaRoActivityTest {

    /**
     * Opens the screen from the Mine row and takes the top activity. It then waits until the
     * adapter lists exactly notebooks entries. If the count never matches, until keeps waiting, so
     * callers must pass the count the account really holds.
     */
    private static PelvaRoActivity manage(AppDriver driver, int notebooks) {
        mineRow(driver, "linear_manage_diary");
        on(driver, PelvaRoActivity.class);
        PelvaRoActivity manage = (PelvaRoActivity) driver.top();
        until(driver, () -> manage.diaryAdapter.getData().size() == notebooks);
        return manage;
    }

    @Test
    public void theDefaultNotebookAndTheOrderStayAfterARestart() throws Exception {
        // The same number is used again further down to fetch the stub server's account record.
        String mobile = "13900010101";
        AppDriver driver = member(mobile);
        // A new member starts with one notebook; its uuid is kept as first for the order checks.
        PelvaRoActivity manage = manage(driver, 1);
        String first = manage.diaryAdapter.getData().get(0).getNotebook_uuid();
        driver.tap("ivAddNote");
        on(driver, CreateNoteBookActivity.class);
        CreateNoteBookActivity create = (CreateNoteBookActivity) driver.top();
        // Waits until the create screen's template list holds 3 items before typing, so the form
        // has loaded.
        until(driver, () -> create.tempAdapter.getData().size() == 3);
        driver.type("edt_book_name", "第二本");
        driver.tap("txt_save");
        on(driver, PelvaRoActivity.class);
        // The new notebook's uuid is read from the create screen once it has saved and closed.
        String second = create.noteBook.getNotebook_uuid();
        until(driver, () -> manage.diaryAdapter.getData().size() == 2);
        // The list order of the two notebooks is not fixed, so at is the 0-based row of the new
        // one. The driver's row arguments count from 1, hence at + 1: if the new notebook is
        // listed first, at is 0 and row 1 is tapped.
        int at = second.equals(manage.diaryAdapter.getData().get(0).getNotebook_uuid()) ? 0 : 1;

        // set the new notebook as default
        driver.tap("notebook_default_iv", at + 1);
        assertEquals(second, AppPrefs.getDefaultNoteBookUuid());
        // The default icon's row shows 已设为默认 once it holds the default.
        assertEquals("已设为默认", ((TextView) driver.need("notebook_default_iv", at + 1)).getText().toString());

        // a long press on the first row, then a drag a little past the second
        int to = 1 - at;
        // to is the row the new notebook should occupy after the two rows swap.
        View top = driver.need("textview_notebook_name", 1);
        int[] a = new int[2];
        int[] b = new int[2];
        top.getLocationInWindow(a);
        driver.need("textview_notebook_name", 2).getLocationInWindow(b);
        // The drag distance is the pixel gap between the two name views divided by density to get
        // dp, plus 8 to go a little past. For example, 150 px at density 1.5 gives 100 + 8 = 108.
        driver.drag("textview_notebook_name", 1, 0, (b[1] - a[1]) / top.getResources().getDisplayMetrics().density + 8, 700);
        String order = manage.diaryAdapter.getData().get(0).getNotebook_uuid() + "," + manage.diaryAdapter.getData().get(1).getNotebook_uuid();
        // The swap reverses the order. With at = 1 (to = 0) the new notebook moves to the top, so
        // second comes before first.
        assertEquals(to == 0 ? second + "," + first : first + "," + second, order);
        // The order is the two uuids joined by a comma, the same form AppPrefs stores.
        assertEquals(order, AppPrefs.getNoteBookOrder());
        Store.Account account = account(mobile);
        // Both the order string and the default uuid must reach the server account before the
        // restart.
        until(driver, () -> order.equals(account.order_setting) && second.equals(account.default_uuid));

        // a restart shows the same list
        AppDriver again = new AppDriver();
        again.launch();
        on(again, MainActivity.class);
        // The reopened screen must again list both notebooks.
        PelvaRoActivity reopened = manage(again, 2);
        assertEquals(order, reopened.diaryAdapter.getData().get(0).getNotebook_uuid() + "," + reopened.diaryAdapter.getData().get(1).getNotebook_uuid());
        assertEquals(second, AppPrefs.getDefaultNoteBookUuid());
        // The default label must follow the new notebook to its post-drag row.
        assertEquals("已设为默认", ((TextView) again.need("notebook_default_iv", to + 1)).getText().toString());
    }
}
