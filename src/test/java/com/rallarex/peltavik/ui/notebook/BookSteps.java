package com.rallarex.peltavik.ui.notebook;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ServerTests;
import app.net.api.ApiService;

import com.google.gson.JsonObject;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.params.PhoneParams;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Test steps the notebook, template and label tests share: a user logged in from the start (a
 * member when test code makes the server's account one), the Mine rows, list items, the server's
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
        return user(mobile);
    }

    /** Main, Mine tab, then a row, after the rows' double-tap guard has passed. */
    public static void mineRow(AppDriver driver, String id) {
        driver.tap("todeal_btn");
        driver.waitFor(600);
        driver.tap(id);
    }

    /** The item at position of the shown RecyclerView id, laid out. */
    public static View item(AppDriver driver, String id, int position) {
        return item((RecyclerView) driver.need(id), position);
    }

    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** Taps a view inside a list item, as the user would. */
    public static void tapIn(AppDriver driver, View item, int id) {
        View view = item.findViewById(id);
        assertNotNull(view);
        view.performClick();
        driver.settle();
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
