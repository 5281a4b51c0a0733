/*
 * Checks the template library reached from Mine's 模板 row. library waits for the 5 system
 * templates. indexOf finds a custom template by title. custom switches to the custom tab and waits
 * until a title is present or absent. One test copies a system template, which must appear in the
 * custom tab as non-system and reach the server. The other creates a custom template with 9 grid
 * rows, renames it with its uuid kept, and deletes it. The server row must then go as well.
 */
package com.rallarex.peltavik.ui.template;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.mineRow;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverCount;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static com.rallarex.peltavik.ui.notebook.BookSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.dialog.TemplateActionDialog;

import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.host.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The template library of Mine → 模板, a system template copied, a custom one
 * created, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    /**
     * Waits until all 5 system templates are listed before any test reads them.
     */
    private static TemplateActivity library(AppDriver driver) {
        mineRow(driver, "linear_template");
        on(driver, TemplateActivity.class);
        TemplateActivity library = (TemplateActivity) driver.top();
        until(driver, () -> library.systemAdapter.getData().size() == 5);
        return library;
    }

    /**
     * Linear search returning the first index whose title matches, or -1 when none does. title
     * must not be null, since equals is called on it.
     */
    private static int indexOf(List<TemplateTb> list, String title) {
        for (int i = 0; i < list.size(); i++) {
            if (title.equals(list.get(i).getTemp_title())) {
                return i;
            }
        }
        return -1;
    }

    /** The custom tab once it lists a template titled title (or none, when present is false). */
    private static void custom(AppDriver driver, TemplateActivity library, String title, boolean present) {
        // Tapping the custom tab and then waiting until presence equals present lets the same step
        // wait for an add and for a removal.
        driver.tap("rb_custom");
        until(driver, () -> (indexOf(library.chooseTempAdapter.getData(), title) >= 0) == present);
    }

    @Test
    public void aSystemTemplateCopiedShowsInTheCustomTab() throws Exception {
        String mobile = "13900010201";
        AppDriver driver = user(mobile);
        TemplateActivity library = library(driver);
        // The system list starts with 默认.
        assertEquals("默认", library.systemAdapter.getData().get(0).getTemp_title());
        // A new user has no custom templates.
        assertEquals(0, library.chooseTempAdapter.getData().size());
        // Pauses 600 before the tap, the same pause SettingSteps.row leaves before tapping a Mine
        // row.
        driver.waitFor(600);
        driver.tap("默认日模板");
        on(driver, SystemTemplateActivity.class);
        String title = ((SystemTemplateActivity) driver.top()).template.getTemp_title();
        assertEquals("默认日模板", title);
        assertEquals(title, ((android.widget.TextView) driver.need("text_name")).getText().toString());

        driver.tap("text_usetemp");
        assertTrue(driver.dialog() instanceof TemplateActionDialog);
        driver.tap("dlg_template_action_copy");
        on(driver, CreateTemplateActivity.class);
        // The copy's title is prefilled as the system title plus -复制.
        assertEquals(title + "-复制", ((CreateTemplateActivity) driver.top()).mEdtTitle.getText().toString());
        driver.tap("img_finish");
        on(driver, SystemTemplateActivity.class);
        driver.back();
        on(driver, TemplateActivity.class);

        custom(driver, library, title + "-复制", true);
        TemplateTb copy = library.chooseTempAdapter.getData().get(indexOf(library.chooseTempAdapter.getData(), title + "-复制"));
        // is_sys 0 marks the copy as a custom template.
        assertEquals(0, copy.getIs_sys());
        until(driver, () -> serverRow(mobile, "templates", "temp_title", title + "-复制") != null);
    }

    @Test
    public void aCustomTemplateCreatedEditedAndDeleted() throws Exception {
        String mobile = "13900010202";
        AppDriver driver = user(mobile);
        TemplateActivity library = library(driver);

        // created: a name and the suggested grid titles
        driver.tap("fl_add");
        on(driver, CreateTemplateActivity.class);
        CreateTemplateActivity create = (CreateTemplateActivity) driver.top();
        // A new template starts with 9 suggested grid rows. img_add adds a tenth and tapping
        // line_one row 1 takes one away again.
        assertEquals(9, create.childAdapter.getData().size());
        driver.type("edt_title", "读书笔记");
        driver.tap("img_add");
        assertEquals(10, create.childAdapter.getData().size());
        driver.tap("line_one", 1);
        assertEquals(9, create.childAdapter.getData().size());
        driver.tap("img_finish");
        on(driver, TemplateActivity.class);
        custom(driver, library, "读书笔记", true);
        until(driver, () -> serverRow(mobile, "templates", "temp_title", "读书笔记") != null);
        // The uuid is kept to prove the rename keeps the same template and to check the delete on
        // the server by uuid.
        String uuid = library.chooseTempAdapter.getData().get(indexOf(library.chooseTempAdapter.getData(), "读书笔记")).getTemp_uuid();
        // All 9 grid rows must reach the server as children of this uuid.
        until(driver, () -> serverCount(mobile, "template_childs", "temp_uuid", uuid) == 9);

        // edited: renamed through the action sheet
        int at = indexOf(library.chooseTempAdapter.getData(), "读书笔记");
        // Row arguments count from 1, hence at + 1.
        driver.tap("ll_temp", at + 1);
        assertTrue(driver.dialog() instanceof TemplateActionDialog);
        driver.tap("dlg_template_action_edit");
        on(driver, CreateTemplateActivity.class);
        CreateTemplateActivity edit = (CreateTemplateActivity) driver.top();
        // Waits until the edit screen has loaded the title and the 9 rows before overwriting the
        // title.
        until(driver, () -> "读书笔记".equals(edit.mEdtTitle.getText().toString()) && edit.childAdapter.getData().size() == 9);
        driver.type("edt_title", "读书摘记");
        driver.tap("img_finish");
        on(driver, TemplateActivity.class);
        custom(driver, library, "读书摘记", true);
        // The renamed template keeps its uuid, so the edit updates it and does not create a new
        // one.
        assertEquals(uuid, library.chooseTempAdapter.getData().get(indexOf(library.chooseTempAdapter.getData(), "读书摘记")).getTemp_uuid());
        until(driver, () -> serverRow(mobile, "templates", "temp_title", "读书摘记") != null);

        // deleted
        int now = indexOf(library.chooseTempAdapter.getData(), "读书摘记");
        driver.tap("ll_temp", now + 1);
        driver.tap("dlg_template_action_delete");
        // The delete removes the row from the list right away, without any wait.
        assertEquals(-1, indexOf(library.chooseTempAdapter.getData(), "读书摘记"));
        custom(driver, library, "读书摘记", false);
        // The server row is checked by uuid, since the title has already changed once.
        until(driver, () -> serverRow(mobile, "templates", "temp_uuid", uuid) == null);
    }
}
