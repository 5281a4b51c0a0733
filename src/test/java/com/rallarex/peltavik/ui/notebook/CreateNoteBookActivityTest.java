/*
 * Robolectric tests of creating, editing and deleting notebooks from Mine → PelvaRoActivity →
 * CreateNoteBookActivity. Each test starts from BookSteps.user, for a free account, or
 * BookSteps.member, where the account is made a member on the server first. Results are checked in
 * three places: the app's database through count, the server replacement's tables through
 * serverRow and BookSteps.server, and the screens' adapters. Anything stored after a save is
 * polled with until rather than asserted at once. On the server, a notebook's templates are keyed
 * by uuid, "#" and the period, so "#1" is the day template and "#2" the week one.
 */
package com.rallarex.peltavik.ui.notebook;

import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.notebook.BookSteps.createNotebook;
import static com.rallarex.peltavik.ui.notebook.BookSteps.member;
import static com.rallarex.peltavik.ui.notebook.BookSteps.mineRow;
import static com.rallarex.peltavik.ui.notebook.BookSteps.openCreate;
import static com.rallarex.peltavik.ui.notebook.BookSteps.serverRow;
import static com.rallarex.peltavik.ui.notebook.BookSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;

import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.MemberDialog;
import app.ui.dialog.MessageDialog;

import com.google.gson.JsonObject;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.find.BrowseSteps;
import com.rallarex.peltavik.ui.setting.PelvaRoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A notebook created (name, cover, period templates), its settings changed and the
 * notebook deleted, from Mine → 日记库管理; the member gate on new notebooks.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateNoteBookActivityTest {

    /** Mine → 日记库管理 → 我的日记本: the default notebook's settings, with its four period templates; returns its uuid. */
    static String defaultNotebookSettings(AppDriver driver) throws Exception {
        // The list must hold exactly the one starter notebook that user() waited for, so its uuid
        // is read at index 0 before the item named 我的日记本 is tapped.
        mineRow(driver, "linear_manage_diary");
        on(driver, PelvaRoActivity.class);
        PelvaRoActivity manage = (PelvaRoActivity) driver.top();
        until(driver, () -> manage.diaryAdapter.getData().size() == 1);
        String uuid = manage.diaryAdapter.getData().get(0).getNotebook_uuid();
        driver.tap("我的日记本");
        on(driver, CreateNoteBookActivity.class);
        // An existing notebook's settings list four period templates, while a new notebook's
        // create screen lists three, so this wait differs from openCreate's.
        until(driver, () -> ((CreateNoteBookActivity) driver.top()).tempAdapter.getData().size() == 4);
        return uuid;
    }

    /**
     * Runs one query with a single bound argument and returns the first column of the first row.
     * The assertion fails the test on an empty cursor rather than reading nothing, and the cursor
     * is closed by try-with-resources. getDatabase with the application context reaches the same
     * database the app writes to.
     */
    static int count(String sql, String arg) {
        NoteDataBase db = NoteDataBase.getDatabase(RuntimeEnvironment.getApplication());
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql, new Object[]{arg})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    @Test
    public void aMemberCreatesANotebookWithNameCoverAndWeekTemplate() throws Exception {
        String mobile = "13900010001";
        // A member account is needed here, because a free user tapping ivAddNote only gets the
        // MemberDialog, as the free-user test shows.
        AppDriver driver = member(mobile);
        CreateNoteBookActivity create = openCreate(driver);
        assertEquals("新建笔记本", create.tvTitle.getText().toString());
        driver.type("edt_book_name", "旅行日记");

        // the cover: the asset list, the first cover of the second group
        driver.tap("txt_back");
        on(driver, ChooseBookCoverActivity.class);
        // Index 2 of iv_notebook_cover is the first cover of the second group, which is stored as
        // the asset name diarycover_4.
        driver.tap("iv_notebook_cover", 2);
        on(driver, CreateNoteBookActivity.class);
        assertEquals("diarycover_4", create.noteBook.getCover_url());

        // the week template: the chooser lists the week default under its header
        driver.tap("tv_temp_change", 2);
        on(driver, ChooseTempActivity.class);
        ChooseTempActivity choose = (ChooseTempActivity) driver.top();
        until(driver, () -> choose.systemAdapter.getData().size() == 2);
        assertEquals("默认周模板", choose.systemAdapter.getData().get(1).getTemp_title());
        driver.tap("默认周模板");
        on(driver, CreateNoteBookActivity.class);
        // The chosen template replaces the week entry, at position 1 of the create screen's three
        // templates.
        assertEquals("默认周模板", create.tempAdapter.getData().get(1).getTemp_title());

        driver.tap("txt_save");
        on(driver, PelvaRoActivity.class);
        String uuid = create.noteBook.getNotebook_uuid();
        // The local notebook count rising from 1 to 2 shows the new notebook was stored. Its three
        // notebook_temp rows match the three templates on the create screen.
        until(driver, () -> rows("notebook") == 2);
        assertEquals(3, count("SELECT COUNT(*) FROM notebook_temp WHERE notebook_uuid = ?", uuid));

        // on the server replacement, with its three period templates
        until(driver, () -> serverRow(mobile, "notebooks", "notebook_uuid", uuid) != null);
        JsonObject notebook = serverRow(mobile, "notebooks", "notebook_uuid", uuid);
        assertEquals("旅行日记", notebook.get("notebook_name").getAsString());
        assertEquals("diarycover_4", notebook.get("cover_url").getAsString());
        // The "#2" key holds the week template, and its temp_uuid must be the one the chooser
        // listed.
        JsonObject week = BookSteps.server(mobile, "notebook_temps").get(uuid + "#2");
        assertNotNull(week);
        assertEquals(choose.systemAdapter.getData().get(1).getTemp_uuid(), week.get("temp_uuid").getAsString());

        // and on Home
        driver.back();
        on(driver, MainActivity.class);
        driver.tap("note_btn");
        MainActivity main = (MainActivity) driver.top();
        // Home's notebook list is searched by name until the new notebook appears there too.
        until(driver, () -> {
            for (NoteBookModel model : main.homeFragment.notebooks) {
                if ("旅行日记".equals(model.getNotebook_name())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aTemplateCreatedInTheChooserBecomesTheDayTemplate() throws Exception {
        String mobile = "13900010006";
        AppDriver driver = user(mobile);
        String uuid = defaultNotebookSettings(driver);
        CreateNoteBookActivity settings = (CreateNoteBookActivity) driver.top();

        // Index 1 of tv_temp_change is the day row. tv_right in the chooser opens the template
        // editor, and finishing it returns to the chooser.
        driver.tap("tv_temp_change", 1);
        on(driver, ChooseTempActivity.class);
        ChooseTempActivity choose = (ChooseTempActivity) driver.top();
        driver.tap("tv_right");
        on(driver, com.rallarex.peltavik.ui.template.CreateTemplateActivity.class);
        driver.type("edt_title", "晨间日记");
        driver.tap("img_finish");
        on(driver, ChooseTempActivity.class);
        driver.tap("m_rb_custom");
        // Under the custom tab the template just made is the only entry, so its uuid is read at
        // index 0.
        until(driver, () -> choose.customAdapter.getData().size() == 1);
        String custom = choose.customAdapter.getData().get(0).getTemp_uuid();
        driver.tap("ll_temp", 1);
        on(driver, CreateNoteBookActivity.class);
        // Tapping it returns to settings with it as the day template, at position 0.
        assertEquals("晨间日记", settings.tempAdapter.getData().get(0).getTemp_title());

        driver.tap("txt_save");
        on(driver, PelvaRoActivity.class);
        // Locally, exactly one day row uses the custom template. On the server, the "#1" entry
        // must come to carry the same temp_uuid.
        assertEquals(1, count("SELECT COUNT(*) FROM notebook_temp WHERE time_type = 1 AND temp_uuid = ?", custom));
        until(driver, () -> {
            JsonObject day = BookSteps.server(mobile, "notebook_temps").get(uuid + "#1");
            return day != null && custom.equals(day.get("temp_uuid").getAsString());
        });
    }

    /** Types removed, save cancelled at the warning, another removed, save confirmed: the later choice is stored. */
    @Test
    public void theTypesChosenAfterACancelledSaveAreStored() throws Exception {
        AppDriver driver = user("13900010007");
        String uuid = defaultNotebookSettings(driver);
        CreateNoteBookActivity settings = (CreateNoteBookActivity) driver.top();

        // Toggling 年 off makes save show the ConfirmDialog2 warning, and cancel keeps the settings
        // screen open. 月 is then toggled off and the save confirmed. Both removals count: 4
        // templates minus 2 leave 2 rows, with no time_type 3 (月) row among them.
        driver.tap("tv_time_type", 4); // 年
        driver.tap("txt_save");
        assertTrue(driver.dialog() instanceof ConfirmDialog2);
        driver.tap("tvCancel");
        driver.tap("tv_time_type", 3); // 月
        driver.tap("txt_save");
        driver.tap("tvOK");
        on(driver, PelvaRoActivity.class);
        until(driver, () -> count("SELECT COUNT(*) FROM notebook_temp WHERE notebook_uuid = ?", uuid) == 2);
        assertEquals(0, count("SELECT COUNT(*) FROM notebook_temp WHERE time_type = 3 AND notebook_uuid = ?", uuid));
    }

    @Test
    public void aFreeUserMeetsTheMemberPromptInsteadOfANewNotebook() throws Exception {
        // For a free user ivAddNote leaves PelvaRoActivity on top with a MemberDialog, and the
        // local notebook count stays at the starter's 1.
        AppDriver driver = user("13900010002");
        mineRow(driver, "linear_manage_diary");
        on(driver, PelvaRoActivity.class);
        driver.tap("ivAddNote");
        assertTrue(driver.top() instanceof PelvaRoActivity);
        assertTrue(driver.dialog() instanceof MemberDialog);
        assertEquals(1, rows("notebook"));
    }

    @Test
    public void renamingANotebookKeepsItsNewNameAfterARestart() throws Exception {
        String mobile = "13900010003";
        AppDriver driver = member(mobile);
        // createNotebook leaves the driver on PelvaRoActivity, whose list then holds the starter
        // notebook and the new one.
        String uuid = createNotebook(driver, "工作");
        PelvaRoActivity manage = (PelvaRoActivity) driver.top();
        until(driver, () -> manage.diaryAdapter.getData().size() == 2);

        // the item opens the settings of that notebook
        driver.tap("工作");
        on(driver, CreateNoteBookActivity.class);
        CreateNoteBookActivity settings = (CreateNoteBookActivity) driver.top();
        assertEquals("笔记本设置", settings.tvTitle.getText().toString());
        // The edit field is typed into only once the settings screen has filled it with the
        // notebook's current name.
        until(driver, () -> "工作".equals(settings.mEdtBookName.getText().toString()));
        driver.type("edt_book_name", "工作笔记");
        driver.tap("txt_save");
        on(driver, PelvaRoActivity.class);
        until(driver, () -> {
            JsonObject row = serverRow(mobile, "notebooks", "notebook_uuid", uuid);
            return row != null && "工作笔记".equals(row.get("notebook_name").getAsString());
        });

        // A second AppDriver launches the app again and reaches Main without a login. The loop ORs
        // over every listed notebook, so the test passes if any item has both the same uuid and
        // the new name.
        AppDriver again = new AppDriver();
        again.launch();
        on(again, MainActivity.class);
        mineRow(again, "linear_manage_diary");
        on(again, PelvaRoActivity.class);
        PelvaRoActivity reopened = (PelvaRoActivity) again.top();
        until(again, () -> reopened.diaryAdapter.getData().size() == 2);
        boolean found = false;
        for (NoteBookModel model : reopened.diaryAdapter.getData()) {
            found |= uuid.equals(model.getNotebook_uuid()) && "工作笔记".equals(model.getNotebook_name());
        }
        assertTrue(found);
    }

    @Test
    public void deletingANotebookRemovesItsNotes() throws Exception {
        String mobile = "13900010004";
        AppDriver driver = member(mobile);
        String uuid = createNotebook(driver, "草稿");
        // With BrowseSteps.notebook set to this uuid, the note saved next belongs to this
        // notebook, as the count of 1 confirms.
        BrowseSteps.notebook = uuid;
        BrowseSteps.save(BrowseSteps.note("2024-06-01", "mood_happy", "", "一条要删掉的日记", "", ""));
        assertEquals(1, count("SELECT COUNT(*) FROM note WHERE notebook_uuid = ?", uuid));

        PelvaRoActivity manage = (PelvaRoActivity) driver.top();
        until(driver, () -> manage.diaryAdapter.getData().size() == 2);
        driver.tap("草稿");
        on(driver, CreateNoteBookActivity.class);
        CreateNoteBookActivity settings = (CreateNoteBookActivity) driver.top();
        // The delete is tapped only once numModel has been set on the settings screen.
        until(driver, () -> settings.numModel != null);
        driver.tap("txt_del");
        assertTrue(driver.dialog() instanceof ConfirmDialog2);
        driver.tap("tvOK");
        on(driver, PelvaRoActivity.class);

        // Deletion is checked locally (notebook rows back to 1, and no notes or template rows left
        // for the uuid) and then on the server (no notebook row and no note row with that uuid).
        until(driver, () -> rows("notebook") == 1);
        assertEquals(0, count("SELECT COUNT(*) FROM note WHERE notebook_uuid = ?", uuid));
        assertEquals(0, count("SELECT COUNT(*) FROM notebook_temp WHERE notebook_uuid = ?", uuid));
        until(driver, () -> serverRow(mobile, "notebooks", "notebook_uuid", uuid) == null
                && serverRow(mobile, "notes", "notebook_uuid", uuid) == null);
    }

    @Test
    public void theLastNotebookIsKept() throws Exception {
        AppDriver driver = user("13900010005");
        mineRow(driver, "linear_manage_diary");
        on(driver, PelvaRoActivity.class);
        PelvaRoActivity manage = (PelvaRoActivity) driver.top();
        until(driver, () -> manage.diaryAdapter.getData().size() == 1);
        driver.tap("我的日记本");
        on(driver, CreateNoteBookActivity.class);
        CreateNoteBookActivity settings = (CreateNoteBookActivity) driver.top();
        until(driver, () -> settings.numModel != null);
        // Confirming the delete of the only notebook brings a MessageDialog instead. The settings
        // screen stays on top, and one notebook row remains.
        driver.tap("txt_del");
        driver.tap("tvOK");
        assertTrue(driver.dialog() instanceof MessageDialog);
        assertEquals("至少保留一个日记本", ((MessageDialog) driver.dialog()).messageView.getText().toString());
        assertTrue(driver.top() instanceof CreateNoteBookActivity);
        assertEquals(1, rows("notebook"));
    }

    /** The image view shows a green picture (at its centre). */
    static boolean green(ImageView view) {
        // Draws the view into a bitmap of its own size, at least 1×1 so createBitmap also works
        // before layout, and samples the centre pixel. The thresholds allow for blending at the
        // sampled point: Color.GREEN (0, 255, 0) passes. A view that has drawn nothing leaves the
        // pixel transparent, so until keeps polling.
        Bitmap shown = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int colour = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.green(colour) > 200 && Color.red(colour) < 60 && Color.blue(colour) < 60;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover's rounded corners are drawn
    public void aCustomCoverShowsInTheListAndOnReopening() throws Exception {
        AppDriver driver = member("13900010006");
        CreateNoteBookActivity create = openCreate(driver);
        driver.type("edt_book_name", "相册");
        driver.tap("txt_back");
        on(driver, ChooseBookCoverActivity.class);
        // The custom control offers 从相册中选取, and allowAsked grants the permission prompt that
        // follows.
        driver.tap("tv_custom_controls");
        driver.tap("从相册中选取");
        allowAsked(driver);
        File picture = new File(driver.app.getCacheDir(), "cover.png");
        // A 90×120 PNG filled with Color.GREEN is written to the cache dir, and driver.pick hands
        // its path back as the picked image.
        Bitmap green = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.pick(picture.getPath());
        on(driver, CreateNoteBookActivity.class);
        // A picked image no longer leaves an asset name such as diarycover_4 as cover_url.
        assertTrue(!create.noteBook.getCover_url().contains("diarycover_"));
        driver.tap("txt_save");
        on(driver, PelvaRoActivity.class);
        // The new notebook's cover is the iv_cover at index 2 in the list. It is polled until
        // green, since the image shows only after loading.
        until(driver, () -> green((ImageView) driver.need("iv_cover", 2)));

        driver.tap("相册");
        on(driver, CreateNoteBookActivity.class);
        // Reopening the notebook shows the same picture in the settings screen's cover view.
        until(driver, () -> green(((CreateNoteBookActivity) driver.top()).mImgCover));
    }
}
