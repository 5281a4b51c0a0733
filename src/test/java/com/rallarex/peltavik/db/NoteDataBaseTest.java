/*
 * Exercises the per-user Room database. A login reply parsed by Gson is saved and seeded through
 * DBAddTool, notes are written through the repositories, and they are read back through the
 * queries the screens use. Every repository call runs on one worker thread, and values the seeding
 * writes from another thread are polled until they appear. LiveData is read by observing it while
 * the main looper is idled. Each test logs in as its own user id, so each uses its own database
 * file, and closeDatabase resets the shared singleton so the next test reopens it.
 */
package com.rallarex.peltavik.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.diary.core.AppPrefs;
import app.note.repo.NoteRepository;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.NotebookDeleter;

import com.google.gson.Gson;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.tool.DBAddTool;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.TemplateModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The per-user database, seeded at login, written and read through the repositories. */
@RunWith(RobolectricTestRunner.class)
public class NoteDataBaseTest {
    /**
     * The Robolectric application, whose database path decides where each user's file is created.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single thread, so repository calls made through off run one after another in submission
     * order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Login reply with the user id filled in through %s. It seeds one default day template t-day
     * with two ordered children, one default notebook nb-1 with note_layout 2 linked to t-day for
     * time_type 1, and one label l-1.
     */
    private static final String LOGIN_REPLY = "{\"has_wx\":1,\"has_mobile\":1,\"userinfo\":{\"id\":\"%s\",\"mobile\":\"13800000000\","
            + "\"templates\":[{\"temp_uuid\":\"t-day\",\"temp_title\":\"默认日模板\",\"temp_expression\":\"\",\"label_uuid\":\"\",\"is_default\":1,\"is_sys\":1,\"temp_description\":\"\",\"temp_image_url\":\"\"}],"
            + "\"template_childs\":[{\"temp_child_uuid\":\"tc-1\",\"temp_uuid\":\"t-day\",\"temp_child_title\":\"今天\",\"temp_child_content\":\"\",\"temp_child_content_h5\":\"\",\"order_by\":0},"
            + "{\"temp_child_uuid\":\"tc-2\",\"temp_uuid\":\"t-day\",\"temp_child_title\":\"心情\",\"temp_child_content\":\"\",\"temp_child_content_h5\":\"\",\"order_by\":1}],"
            + "\"notebooks\":[{\"notebook_uuid\":\"nb-1\",\"notebook_name\":\"我的日记\",\"cover_url\":\"cover1\",\"is_default\":1,\"note_layout\":2}],"
            + "\"notebook_temps\":[{\"notebook_uuid\":\"nb-1\",\"time_type\":1,\"temp_uuid\":\"t-day\"}],"
            + "\"labels\":[{\"label_uuid\":\"l-1\",\"label_title\":\"工作\"}]}}";

    @After
    public void closeDatabase() {
        // NoteDataBase.instance is a static shared across tests; closing it and nulling it makes
        // the next getDatabase open the next user's file afresh.
        if (NoteDataBase.instance != null) {
            NoteDataBase.instance.close();
        }
        NoteDataBase.instance = null;
        // shutdownNow stops the worker, so each test instance's thread ends with its test.
        worker.shutdownNow();
    }

    /** Room refuses queries on the main thread, so each repository call runs on a worker. */
    private <T> T off(Callable<T> call) throws Exception {
        // get blocks until the call finishes and wraps a thrown exception in an
        // ExecutionException, which fails the test.
        return worker.submit(call).get();
    }

    private void logIn(String userId) {
        // The reply is parsed as the app's LoginModel, so the seeding sees the same objects a real
        // login gives.
        LoginModel model = new Gson().fromJson(String.format(LOGIN_REPLY, userId), LoginModel.class);
        // The user info is saved before seeding, so the database opened during seeding is the file
        // of this user id.
        AppPrefs.saveUserInfo(model.getUserinfo());
        new DBAddTool(app).initDataByFirstLogin(model.getUserinfo());
    }

    /** Waits for a value that another thread writes: the login seeding runs on its own thread. */
    private <T> T await(Callable<T> call) throws Exception {
        // Polls up to 100 times, 50 ms apart, about 5 s in all; null or an empty list counts as
        // not yet seeded.
        for (int i = 0; i < 100; i++) {
            T value = off(call);
            if (value != null && !(value instanceof List && ((List<?>) value).isEmpty())) return value;
            Thread.sleep(50);
        }
        // After the last wait the value is returned as it is, even null or empty, and the asserts
        // that follow report it.
        return off(call);
    }

    private <T> T observe(LiveData<T> live) throws Exception {
        final List<T> seen = new ArrayList<>();
        Observer<T> observer = new Observer<T>() {
            @Override
            public void onChanged(T t) {
                seen.add(t);
            }
        };
        // observeForever needs no lifecycle owner; the observer is removed again before returning,
        // so it does not outlive the call.
        live.observeForever(observer);
        // Room delivers LiveData values through the main looper, which Robolectric runs only when
        // idled; the loop stops at the first value or after about 2 s.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        live.removeObserver(observer);
        // Returns the newest value seen; if none arrived, get(-1) throws and the test fails.
        return seen.get(seen.size() - 1);
    }

    /**
     * A day note with uuid "n-" plus the day and one child per text. For example, dayNote("nb-2",
     * "2024-05-01", "晴天", "去了海边") gives children n-2024-05-01-c0 and -c1, titled 格0 and 格1, with
     * order_by 0 and 1 and the text wrapped in <p>. Its label is l-1, the seeded label.
     */
    private NoteModel dayNote(String notebookUuid, String day, String... texts) {
        NoteModel note = new NoteModel();
        note.setNote_uuid("n-" + day);
        note.setNotebook_uuid(notebookUuid);
        note.setDay(day);
        note.setTime_type(1);
        note.setExpression("");
        note.setLabel_uuid("l-1");
        note.setSunrise("");
        note.setSunset("");
        note.setWeather("");
        note.setTemperature("");
        List<NoteChildModel> children = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            NoteChildModel child = new NoteChildModel();
            child.setNote_child_uuid(note.getNote_uuid() + "-c" + i);
            child.setNote_uuid(note.getNote_uuid());
            child.setNote_child_title("格" + i);
            child.setContent(texts[i]);
            child.setContent_h5("<p>" + texts[i] + "</p>");
            child.setContent_h5_noimg("<p>" + texts[i] + "</p>");
            child.setOrder_by(i);
            children.add(child);
        }
        note.setList(children);
        return note;
    }

    @Test
    public void loginReplySeedsTheNewUsersDatabase() throws Exception {
        logIn("501");
        NoteQueryRepository repo = new NoteQueryRepository(app);

        // Waiting on the notebooks also waits for the seeding thread to finish writing the other
        // tables.
        List<NoteBookModel> books = await(() -> repo.getNotebooks(1));
        // The file is named by the user id followed by Note.db.
        assertTrue(app.getDatabasePath("501Note.db").exists());
        assertEquals(1, books.size());
        assertEquals("我的日记", books.get(0).getNotebook_name());
        assertEquals(2, books.get(0).getNote_layout());
        // A freshly seeded notebook counts no notes.
        assertEquals(0, books.get(0).getNoteNum());

        TemplateModel template = await(() -> repo.getTemplate(1));
        assertEquals("t-day", template.getTemp_uuid());
        assertEquals(2, template.getChildTbList().size());
        List<LabelModel> labels = await(() -> repo.selectLabelByFind(1, false));
        assertEquals("工作", labels.get(0).getLabel_title());
        assertEquals(1, observe(repo.getNoteTempsLive("nb-1")).size());
    }

    @Test
    public void noteWrittenThroughTheRepositoriesReadsBackThroughTheScreensQueries() throws Exception {
        logIn("502");
        NoteQueryRepository reader = new NoteQueryRepository(app);
        // The seeding has to finish before this test writes, or the seeded rows could land after
        // its own.
        await(() -> reader.getNotebooks(1));

        NoteBookTb book = new NoteBookTb();
        book.setNotebook_uuid("nb-2");
        book.setNotebook_name("旅行");
        book.setNote_layout(1);
        NoteBookTempTb temp = new NoteBookTempTb();
        temp.setNotebook_uuid("nb-2");
        temp.setTime_type(1);
        temp.setTemp_uuid("t-day");
        // The lambda returns null only so that it fits Callable.
        off(() -> { new NoteRepository(app).saveNoteBook(book, Collections.singletonList(temp)); return null; });

        NoteModel note = dayNote("nb-2", "2024-05-01", "晴天", "去了海边");
        NoteImageTb image = new NoteImageTb();
        image.setNote_uuid(note.getNote_uuid());
        // The picture belongs to the second child, and the read-back checks that it comes back
        // under that child.
        image.setNote_child_uuid(note.getList().get(1).getNote_child_uuid());
        image.setImage_url("sea.jpg");
        note.getList().get(1).setImgList(Collections.singletonList(image));
        // addNote returns 1 when it stores the note.
        assertEquals(1, (int) off(() -> new NoteRepository(app).addNote(note, false)));

        NoteModel read = off(() -> reader.loadNote("2024-05-01", 1, "nb-2"));
        assertEquals("n-2024-05-01", read.getNote_uuid());
        // The read note carries the notebook's name and the label's title as well as its own
        // columns.
        assertEquals("旅行", read.getNotebook_name());
        assertEquals("工作", read.getLabel_title());
        assertEquals(2, read.getList().size());
        assertEquals("<p>去了海边</p>", read.getList().get(1).getContent_h5());
        // content_length is 4 for the four characters of 去了海边, the plain content rather than its
        // HTML.
        assertEquals(4, read.getList().get(1).getContent_length());
        assertEquals("sea.jpg", read.getList().get(1).getImgList().get(0).getImage_url());
        assertNotNull(off(() -> reader.findNote("2024-05-01", "nb-2")));

        List<NoteBookModel> books = observe(reader.getNoteBookLive(1, false));
        // The order of the two notebooks is not fixed, so the travel one is picked by its uuid.
        NoteBookModel travel = books.get(0).getNotebook_uuid().equals("nb-2") ? books.get(0) : books.get(1);
        assertEquals(1, travel.getNoteNum());
        assertEquals(1, travel.getNote_layout());

        // Editing the grid rewrites the note's children in their new order.
        read.getList().get(0).setContent("雨天");
        read.getList().get(0).setContent_h5("<p>雨天</p>");
        // Reversing the list and renumbering order_by puts the 去了海边 child at 0 and the edited 雨天
        // child at 1; getChildNotes returns them in that order.
        Collections.reverse(read.getList());
        for (int i = 0; i < read.getList().size(); i++) read.getList().get(i).setOrder_by(i);
        off(() -> { new NoteUpdateRepository(app).updateNote(read); return null; });
        List<NoteChildModel> children = off(() -> reader.getChildNotes("n-2024-05-01"));
        assertEquals("<p>去了海边</p>", children.get(0).getContent_h5());
        assertEquals("<p>雨天</p>", children.get(1).getContent_h5());
        // The picture stays with its child's uuid, which now comes first.
        assertEquals(1, off(() -> reader.getNoteImages(children.get(0).getNote_child_uuid())).size());
    }

    @Test
    public void noDatabaseWhileNoUserIsLoggedIn() {
        // With an empty user id there is no file to open, and getDatabase returns null.
        AppPrefs.kv.encode("user_id", "");
        assertNull(NoteDataBase.getDatabase(app));
    }

    @Test
    public void eachUserOpensTheirOwnFile() throws Exception {
        logIn("503");
        NoteQueryRepository repo = new NoteQueryRepository(app);
        await(() -> repo.getNotebooks(1));
        // Calls clearToDoDataBase on 503's database before the user id changes.
        NoteDataBase.getDatabase(app).clearToDoDataBase();

        AppPrefs.kv.encode("user_id", "504");
        // The same repository now reads from user 504's database, which opens as a new empty file.
        assertTrue(off(() -> repo.getNotebooks(1)).isEmpty());
        assertTrue(app.getDatabasePath("504Note.db").exists());
    }

    @Test
    public void unchangedTemplateNoteIsNotSavedWhenTheRuleAsksSo() throws Exception {
        logIn("505");
        NoteQueryRepository reader = new NoteQueryRepository(app);
        await(() -> reader.getNotebooks(1));
        // The children carry the template's titles (今天, 心情), empty content and no label, like a
        // note created from t-day and left unedited.
        NoteModel note = dayNote("nb-1", "2024-06-02", "", "");
        note.setTemp_uuid("t-day");
        note.setLabel_uuid("");
        note.getList().get(0).setNote_child_title("今天");
        note.getList().get(0).setContent_h5("");
        note.getList().get(1).setNote_child_title("心情");
        note.getList().get(1).setContent_h5("");

        // With the rule flag true, the unedited note is not stored: addNote returns 0 and loadNote
        // finds nothing.
        assertEquals(0, (int) off(() -> new NoteRepository(app).addNote(note, true)));
        assertNull(off(() -> reader.loadNote("2024-06-02", 1, "nb-1")));
        // One child gets content, so the note now differs from its template, and the same call
        // stores it.
        note.getList().get(1).setContent_h5("<p>开心</p>");
        assertEquals(1, (int) off(() -> new NoteRepository(app).addNote(note, true)));
        assertNotNull(off(() -> reader.loadNote("2024-06-02", 1, "nb-1")));
    }

    @Test
    public void deletingANoteRemovesItsGridsAndImages() throws Exception {
        logIn("506");
        NoteQueryRepository reader = new NoteQueryRepository(app);
        await(() -> reader.getNotebooks(1));
        NoteModel note = dayNote("nb-1", "2024-07-03", "a");
        NoteImageTb image = new NoteImageTb();
        image.setNote_uuid(note.getNote_uuid());
        image.setNote_child_uuid(note.getList().get(0).getNote_child_uuid());
        image.setImage_url("x.jpg");
        note.getList().get(0).setImgList(Collections.singletonList(image));
        off(() -> new NoteRepository(app).addNote(note, false));

        // NotebookDeleter removes the note together with its child rows and their pictures, as the
        // three reads below check.
        off(() -> { new NotebookDeleter(app).deleteNote(note.getNote_uuid()); return null; });
        assertNull(off(() -> reader.loadNote("2024-07-03", 1, "nb-1")));
        assertTrue(off(() -> reader.getChildNotes(note.getNote_uuid())).isEmpty());
        assertTrue(off(() -> reader.getNoteImages(note.getList().get(0).getNote_child_uuid())).isEmpty());
    }

    @Test
    public void versionOneFileOpensThroughTheMigrationsWithItsRowsKept() throws Exception {
        // The user id is set before the file is built, so the database the repository opens is
        // this hand-made file.
        AppPrefs.kv.encode("user_id", "507");
        app.getDatabasePath("507Note.db").getParentFile().mkdirs();
        // The tables are created as version 1 had them: no weather column on note and no
        // note_layout column on notebook.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("507Note.db"), null);
        v1.execSQL("CREATE TABLE `label` (`label_uuid` TEXT NOT NULL, `label_title` TEXT, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`label_uuid`))");
        v1.execSQL("CREATE TABLE `notebook` (`notebook_uuid` TEXT NOT NULL, `notebook_name` TEXT, `cover_url` TEXT, `is_default` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`notebook_uuid`))");
        v1.execSQL("CREATE TABLE `notebook_temp` (`notebook_uuid` TEXT NOT NULL, `time_type` INTEGER NOT NULL, `temp_uuid` TEXT, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`notebook_uuid`, `time_type`))");
        v1.execSQL("CREATE TABLE `note_child` (`note_child_uuid` TEXT NOT NULL, `note_uuid` TEXT, `note_child_title` TEXT NOT NULL, `content` TEXT DEFAULT '', `content_length` INTEGER NOT NULL, `content_h5` TEXT DEFAULT '', `content_h5_noimg` TEXT DEFAULT '', `order_by` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`note_child_uuid`))");
        v1.execSQL("CREATE TABLE `note_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_uuid` TEXT, `note_child_uuid` TEXT, `image_type` INTEGER NOT NULL, `image_url` TEXT, `image_size` TEXT, `order_by` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT)");
        v1.execSQL("CREATE TABLE `note` (`note_uuid` TEXT NOT NULL, `notebook_uuid` TEXT, `temp_uuid` TEXT, `day` TEXT, `day_order` TEXT, `time_type` INTEGER NOT NULL, `datediff_days` INTEGER NOT NULL, `expression` TEXT NOT NULL DEFAULT '', `label_uuid` TEXT NOT NULL DEFAULT '', `create_device` TEXT, `update_device` TEXT, `country` TEXT, `province` TEXT, `city` TEXT, `localtion_detail` TEXT, `latitude` TEXT, `longitude` TEXT, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`note_uuid`))");
        v1.execSQL("CREATE TABLE `template_child` (`temp_child_uuid` TEXT NOT NULL, `temp_uuid` TEXT, `temp_child_title` TEXT NOT NULL, `temp_child_content` TEXT DEFAULT '', `temp_child_content_h5` TEXT DEFAULT '', `temp_child_content_h5_noimg` TEXT DEFAULT '', `order_by` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`temp_child_uuid`))");
        v1.execSQL("CREATE TABLE `template` (`temp_uuid` TEXT NOT NULL, `temp_title` TEXT, `temp_expression` TEXT NOT NULL DEFAULT '', `label_uuid` TEXT NOT NULL DEFAULT '', `is_default` INTEGER NOT NULL, `is_sys` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`temp_uuid`))");
        ContentValues book = new ContentValues();
        book.put("notebook_uuid", "old-nb");
        book.put("notebook_name", "旧本子");
        book.put("is_default", 1);
        v1.insert("notebook", null, book);
        ContentValues note = new ContentValues();
        note.put("note_uuid", "old-n");
        note.put("notebook_uuid", "old-nb");
        note.put("day", "2019-01-01");
        note.put("time_type", 1);
        note.put("datediff_days", 0);
        v1.insert("note", null, note);
        ContentValues child = new ContentValues();
        child.put("note_child_uuid", "old-c");
        child.put("note_uuid", "old-n");
        child.put("note_child_title", "旧格");
        child.put("content_h5", "<p>旧</p>");
        child.put("content_length", 1);
        child.put("order_by", 0);
        v1.insert("note_child", null, child);
        // Version 1 is recorded in the file's header, so opening it through Room runs the
        // migrations from 1 up to the current version.
        v1.setVersion(1);
        v1.close();

        NoteQueryRepository reader = new NoteQueryRepository(app);
        NoteModel read = off(() -> reader.loadNote("2019-01-01", 1, "old-nb"));
        // After the open the file is at version 5.
        assertEquals(5, NoteDataBase.getDatabase(app).getOpenHelper().getReadableDatabase().getVersion());
        assertEquals("旧本子", read.getNotebook_name());
        // Weather, absent from the version-1 note table, reads as an empty string after the
        // migrations.
        assertEquals("", read.getWeather());
        assertEquals("<p>旧</p>", read.getList().get(0).getContent_h5());
        // The migrated notebook row gets note_layout 0.
        assertEquals(0, observe(reader.getNotebook("old-nb")).getNote_layout());
        // The old child has no pictures, and the note_image table is read without error.
        assertTrue(off(() -> reader.getNoteImages("old-c")).isEmpty());
    }
}
