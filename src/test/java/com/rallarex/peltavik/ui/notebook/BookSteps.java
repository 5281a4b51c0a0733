package com.rallarex.peltavik.ui.notebook;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;

import app.net.ServerTests;
import app.net.api.ApiService;

import com.google.gson.JsonObject;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.ui.setting.PelvaRoActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Test steps the notebook, template and label tests share: a user logged in from the start (a
 * member when test code makes the server's account one), the Mine rows, a new notebook, the server's
 * tables.
 */
public final class BookSteps {

    /** A new user from the start to Main, with the starter notebook, templates and labels pulled. */
    public static AppDriver user(String mobile) throws IOException {
        AppDriver driver = loginToMain(mobile);
        allowAsked(driver); // Home asks for the location
        until(driver, () -> rows("notebook") == 1 && rows("template") >= 4 && rows("label") >= 3);
        return driver;
    }

    /** As user, for an account that test code made a member on the server before the login. */
    public static AppDriver member(String mobile) throws IOException {
        vip(mobile);
        return user(mobile);
    }

    /** Makes the account a member on the server before the app logs in. */
    public static void vip(String mobile) throws IOException {
        ApiService api = ServerTests.api();
        PhoneParams send = new PhoneParams();
        send.setMobile_area("86");
        send.setMobile(mobile);
        send.setType("5");
        api.sendCode(send).blockingFirst();
        PhoneParams login = new PhoneParams();
        login.setMobile_area("86");
        login.setMobile(mobile);
        login.setCode(ServerTests.server().store.codes.get(mobile));
        api.loginByCodeNew(login).blockingFirst();
        account(mobile).is_vip = 1;
    }

    /** Main, Mine tab, then a row, after the rows' double-tap guard has passed. */
    public static void mineRow(AppDriver driver, String id) {
        driver.tap("todeal_btn");
        driver.waitFor(600);
        driver.tap(id);
    }

    /** Mine → 日记库管理 → add: the create screen with its default day, week and month templates. */
    public static CreateNoteBookActivity openCreate(AppDriver driver) {
        mineRow(driver, "linear_manage_diary");
        on(driver, PelvaRoActivity.class);
        driver.tap("ivAddNote");
        on(driver, CreateNoteBookActivity.class);
        CreateNoteBookActivity create = (CreateNoteBookActivity) driver.top();
        until(driver, () -> create.tempAdapter.getData().size() == 3);
        return create;
    }

    /** A notebook created with a name and the first cover of the second group (经典), saved; returns its uuid. */
    public static String createNotebook(AppDriver driver, String name) {
        CreateNoteBookActivity create = openCreate(driver);
        driver.type("edt_book_name", name);
        driver.tap("txt_back");
        on(driver, ChooseBookCoverActivity.class);
        driver.tap("iv_notebook_cover", 2); // each group shows its first cover
        on(driver, CreateNoteBookActivity.class);
        String uuid = create.noteBook.getNotebook_uuid();
        driver.tap("txt_save");
        on(driver, PelvaRoActivity.class);
        return uuid;
    }

    /** The server replacement's rows of one table for this user. */
    public static Map<String, JsonObject> server(String mobile, String table) {
        try {
            return account(mobile).tables.get(table);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's row of table whose field equals value, or null. */
    public static JsonObject serverRow(String mobile, String table, String field, String value) {
        Map<String, JsonObject> rows = server(mobile, table);
        if (rows != null) {
            for (JsonObject row : rows.values()) {
                if (row.has(field) && !row.get(field).isJsonNull() && value.equals(row.get(field).getAsString())) {
                    return row;
                }
            }
        }
        return null;
    }

    /** How many of the server's rows of table have field equal to value. */
    public static int serverCount(String mobile, String table, String field, String value) {
        int n = 0;
        Map<String, JsonObject> rows = server(mobile, table);
        if (rows != null) {
            for (JsonObject row : rows.values()) {
                n += row.has(field) && value.equals(row.get(field).getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    private BookSteps() {
    }
}
