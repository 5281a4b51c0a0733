/*
 * Checks the profile screen opened from Main's Mine tab. One test changes the nickname through its
 * input dialog and the avatar through the gallery. It waits until AppPrefs and the stub server
 * account agree, then checks that reopening the profile shows both. A second test logs out and
 * checks that the server session is gone and the user is back at login. A third test clears every
 * server session before a save, so the app falls back to the login screen. Each test uses its own
 * phone number, so the accounts stay apart.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.openProfile;
import static com.rallarex.peltavik.ui.login.AccountSteps.server;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import app.diary.core.AppPrefs;
import app.ui.dialog.ChooseDialog;
import app.ui.dialog.NicknameInputDialog;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile (nickname, avatar) and log-out, from Main's Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void nicknameAndAvatarChangesShowAfterReopeningTheProfile() throws Exception {
        // A fresh account per test keeps the nickname and avatar checks apart from the other
        // tests.
        AppDriver driver = loginToMain("13933330001");
        openProfile(driver);

        driver.tap("nick_name");
        assertTrue(driver.dialog() instanceof NicknameInputDialog);
        driver.type("nickname_input", "小满");
        driver.tap("confirm_view");
        // Waits for both sides, since the server account and the local prefs are each updated by
        // the save.
        until(driver, () -> "小满".equals(account("13933330001").nickname) && "小满".equals(AppPrefs.getUserNickname()));

        driver.tap("change_avatar");
        assertTrue(driver.dialog() instanceof ChooseDialog);
        driver.tap("gallery_view");
        allowAsked(driver);
        // An 8x8 blank PNG in the cache is enough for the upload; only the URL that results is
        // checked.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.pick(picture.getPath());
        // The isEmpty check stops two empty values from passing as equal before the upload ends.
        until(driver, () -> !AppPrefs.getHeadImgUrl().isEmpty()
                && AppPrefs.getHeadImgUrl().equals(account("13933330001").headimgurl));
        assertTrue(driver.top() instanceof UserInfoActivity);

        // Leaving and reopening the profile shows what was kept, not what the dialog just set.
        driver.back();
        openProfile(driver);
        assertEquals("小满", ((TextView) driver.need("txt_nickname")).getText().toString());
        assertEquals(account("13933330001").headimgurl, AppPrefs.getHeadImgUrl());
    }

    @Test
    public void logOutReturnsToTheLoginScreen() throws Exception {
        AppDriver driver = loginToMain("13933330002");
        openProfile(driver);
        // The session id is read from the key-value store under user_session_id so the server side
        // can be checked.
        String session = AppPrefs.kv.getString("user_session_id", "");
        assertTrue(server().store.sessions.containsKey(session));
        driver.tap("logout");
        on(driver, LoginActivity.class);
        // A stack of one means the login screen replaced every other screen.
        assertEquals(1, driver.stack.size());
        assertEquals(0, AppPrefs.getLoginState());
        assertEquals("", AppPrefs.getUserId());
        // the request carried the session it ends
        assertFalse(server().store.sessions.containsKey(session));
    }

    @Test
    public void aReplyWithMinusOneLogsOut() throws Exception {
        AppDriver driver = loginToMain("13933330003");
        openProfile(driver);
        // With no sessions left on the server, the nickname save that follows is refused. The app
        // must then leave for login with a one-screen stack.
        server().store.sessions.clear();
        driver.tap("nick_name");
        driver.type("nickname_input", "x");
        driver.tap("confirm_view");
        on(driver, LoginActivity.class);
        assertEquals(1, driver.stack.size());
        // Asserting not 1, rather than 0, accepts any logged-out state value.
        assertFalse(AppPrefs.getLoginState() == 1);
    }
}
