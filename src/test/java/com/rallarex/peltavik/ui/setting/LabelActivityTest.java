/*
 * Exercises the label list under Mine through the real screens. A member adds, renames, sorts and
 * deletes labels, and each change is awaited both in the adapter and in the stub server's labels
 * rows. The template editor's label picker must then offer the resulting set. Every account starts
 * with three labels, which labels waits for before returning. An empty name is refused, and a free
 * user with three labels gets MemberDialog instead of the editor.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.member;
import static com.rallarex.peltavik.ui.notebook.BookSteps.mineRow;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static com.rallarex.peltavik.ui.notebook.BookSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.LabelDialog;
import app.ui.dialog.MemberDialog;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.notebook.EditTitleActivity;
import com.rallarex.peltavik.ui.template.CreateTemplateActivity;
import com.rallarex.peltavik.ui.template.TemplateActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Labels of Mine → 标签 added, renamed, sorted and deleted, and seen in the label picker. */
@RunWith(RobolectricTestRunner.class)
public class LabelActivityTest {

    /**
     * Opens the label screen from Mine and returns the activity once its adapter holds the three
     * starting labels, so tests can read labelAdapter directly.
     */
    private static LabelActivity labels(AppDriver driver) {
        mineRow(driver, "linear_label");
        on(driver, LabelActivity.class);
        LabelActivity labels = (LabelActivity) driver.top();
        until(driver, () -> labels.labelAdapter.getData().size() == 3);
        return labels;
    }

    /**
     * Maps adapter items to their titles in adapter order; any item that is not a LabelModel
     * throws ClassCastException.
     */
    private static List<String> titles(List<?> models) {
        List<String> titles = new ArrayList<>();
        for (Object model : models) {
            titles.add(((LabelModel) model).getLabel_title());
        }
        return titles;
    }

    /** The titles the label picker of the template editor offers. */
    private static List<String> picker(AppDriver driver) {
        // Goes Mine → templates → new template → label field. The dialog's adapter is set later,
        // so it is awaited before its items are read.
        mineRow(driver, "linear_template");
        on(driver, TemplateActivity.class);
        driver.tap("fl_add");
        on(driver, CreateTemplateActivity.class);
        driver.tap("txt_label");
        assertTrue(driver.dialog() instanceof LabelDialog);
        LabelDialog dialog = (LabelDialog) driver.dialog();
        until(driver, () -> dialog.adapter != null);
        List<String> titles = titles(dialog.adapter.items);
        // Three backs close the dialog, the template editor and the template list, so the caller
        // ends on MainActivity where it started.
        driver.back();
        driver.back();
        driver.back();
        on(driver, MainActivity.class);
        return titles;
    }

    @Test
    public void labelsAddedRenamedSortedAndDeletedShowInThePicker() throws Exception {
        String mobile = "13900010301";
        AppDriver driver = member(mobile);
        LabelActivity labels = labels(driver);

        // added
        driver.tap("mLlAddLabel");
        on(driver, EditTitleActivity.class);
        driver.type("edt_title", "旅行");
        driver.tap("txt_save");
        on(driver, LabelActivity.class);
        // The add is checked twice: in the list and in the server's labels table.
        until(driver, () -> titles(labels.labelAdapter.getData()).contains("旅行"));
        until(driver, () -> serverRow(mobile, "labels", "label_title", "旅行") != null);

        // renamed
        int at = titles(labels.labelAdapter.getData()).indexOf("旅行");
        // The uuid is captured before renaming so the server row can still be found after its
        // title changes.
        String uuid = ((LabelModel) labels.labelAdapter.getData().get(at)).getLabel_uuid();
        driver.tap("旅行");
        on(driver, EditTitleActivity.class);
        assertEquals("旅行", ((EditTitleActivity) driver.top()).mEdtTitle.getText().toString());
        driver.type("edt_title", "旅行记");
        driver.tap("txt_save");
        on(driver, LabelActivity.class);
        until(driver, () -> titles(labels.labelAdapter.getData()).contains("旅行记"));
        until(driver, () -> "旅行记".equals(serverRow(mobile, "labels", "label_uuid", uuid).get("label_title").getAsString()));

        // sorted by title, then ascending
        driver.tap("mImgMore");
        driver.tap("sort_type_row");
        driver.tap("mImgMore");
        driver.tap("sort_asc_row");
        // Copies the shown titles, sorts them in natural String order and compares. The list must
        // therefore be ascending and still hold four labels: the three starting ones plus 旅行记.
        until(driver, () -> {
            List<String> shown = titles(labels.labelAdapter.getData());
            List<String> sorted = new ArrayList<>(shown);
            sorted.sort(null);
            return shown.size() == 4 && shown.equals(sorted);
        });

        // deleted
        int gone = titles(labels.labelAdapter.getData()).indexOf("学习");
        // ly_label is tapped at index gone + 1, one above 学习's adapter position; 学习 is one of the
        // starting labels, since the test never adds it.
        driver.tap("ly_label", gone + 1);
        assertTrue(driver.dialog() instanceof ConfirmDialog2);
        driver.tap("tvOK");
        // Confirming through ConfirmDialog2's tvOK leaves three labels locally and no 学习 row on
        // the server.
        until(driver, () -> labels.labelAdapter.getData().size() == 3 && !titles(labels.labelAdapter.getData()).contains("学习"));
        until(driver, () -> serverRow(mobile, "labels", "label_title", "学习") == null);

        driver.back();
        on(driver, MainActivity.class);
        List<String> offered = picker(driver);
        // The picker must mirror the edited list: the renamed label present, the deleted one
        // absent, three in all. The assertion message prints the offered titles on failure.
        assertTrue(offered.toString(), offered.contains("旅行记") && !offered.contains("学习") && offered.size() == 3);
    }

    @Test
    public void anEmptyLabelNameIsRefused() throws Exception {
        AppDriver driver = member("13900010302");
        labels(driver);
        driver.tap("mLlAddLabel");
        on(driver, EditTitleActivity.class);
        // Saving with the title left empty keeps the editor open, and after 200 ms the local label
        // table still has three rows.
        driver.tap("txt_save");
        assertTrue(driver.top() instanceof EditTitleActivity);
        driver.waitFor(200);
        assertEquals(3, rows("label"));
    }

    @Test
    public void aFreeUserWithThreeLabelsMeetsTheMemberPrompt() throws Exception {
        AppDriver driver = user("13900010303");
        labels(driver);
        // For a free user at three labels, the add tap stays on the label screen and shows the
        // member prompt.
        driver.tap("mLlAddLabel");
        assertTrue(driver.top() instanceof LabelActivity);
        assertTrue(driver.dialog() instanceof MemberDialog);
    }
}
