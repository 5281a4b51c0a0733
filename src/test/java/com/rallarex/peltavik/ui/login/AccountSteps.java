package com.rallarex.peltavik.ui.login;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;

import app.net.ServerTests;
import app.ui.dialog.PermissionHintDialog;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.host.WeChatApp;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.setting.UserInfoActivity;
import com.rallarex.stubserver.Store;
import com.rallarex.stubserver.StubServer;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test steps the account tests share: the way from the start to login, Main and the profile. */
public final class AccountSteps {
    public interface Check {
        boolean ok() throws Exception;
    }

    /** The replacement server, set as the app's server, on a device with an ANDROID_ID. */
    public static StubServer server() throws IOException {
        ServerTests.api();
        return ServerTests.server();
    }

    /** Lets the app work (requests, timers) until check holds. */
    public static void until(AppDriver driver, Check check) {
        for (int i = 0; i < 200; i++) {
            try {
                if (check.ok()) {
                    return;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            driver.waitFor(50);
        }
        fail("did not happen; now on " + driver.describeTop() + ", last toast " + ShadowToast.getTextOfLatestToast());
    }

    public static void on(AppDriver driver, Class<? extends Activity> screen) {
        until(driver, () -> screen.isInstance(driver.top()));
    }

    /** A first start: consent, the welcome timer, the login screen. */
    public static AppDriver startToLogin() throws IOException {
        server();
        // a new process: no database of an earlier test is open
        if (NoteDataBase.instance != null) {
            NoteDataBase.instance.close();
            NoteDataBase.instance = null;
        }
        AppDriver driver = new AppDriver();
        driver.launch();
        if (driver.dialog() != null) {
            driver.tap("tv_ok");
        }
        driver.waitFor(2100);
        on(driver, LoginActivity.class);
        return driver;
    }

    /** On the login screen: the number gets a code, which the replacement keeps (and logs). */
    public static String requestCode(AppDriver driver, String mobile) throws IOException {
        driver.type("enterPhone", mobile);
        driver.tap("agree_clause_tv");
        driver.tap("sendVerifyTv");
        on(driver, EnterVerifyActivity.class);
        return server().store.codes.get(mobile);
    }

    /**
     * From the start to Main by SMS code: a new phone account has no WeChat binding, so the app has
     * WeChat bound first (WeChat installed for that, then gone again, as the other tests expect);
     * the database is seeded by then.
     */
    public static AppDriver loginToMain(String mobile) throws IOException {
        AppDriver driver = startToLogin();
        driver.type("et_code_Input", requestCode(driver, mobile));
        until(driver, () -> driver.top() instanceof BindWxActivity || driver.top() instanceof MainActivity);
        if (driver.top() instanceof BindWxActivity) {
            driver.weChat.install();
            driver.tap("bind_wx_immediately");
            driver.answerWeChat("wechat-" + mobile);
            on(driver, MainActivity.class);
            shadowOf(driver.app.getPackageManager()).removePackage(WeChatApp.PACKAGE);
        }
        until(driver, () -> rows("notebook") > 0);
        return driver;
    }

    /** The app's hint says why it asks for a permission; the user goes on and allows it in Android's dialog. */
    public static void allowAsked(AppDriver driver) {
        driver.tap("permissions_continue");
        driver.allow();
    }

    /** Main (the location hint declined, if Home shows it), Mine tab, the account row. */
    public static void openProfile(AppDriver driver) {
        if (driver.dialog() instanceof PermissionHintDialog) {
            driver.tap("permissions_cancel");
        }
        driver.tap("todeal_btn");
        driver.tap("linear_account");
        on(driver, UserInfoActivity.class);
    }

    /** The replacement's account with this mobile, or null. */
    public static Store.Account account(String mobile) throws IOException {
        for (Store.Account a : server().store.accounts.values()) {
            if (mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    public static int rows(String table) {
        NoteDataBase db = NoteDataBase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    private AccountSteps() {
    }
}
