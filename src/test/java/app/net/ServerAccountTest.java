/*
 * Drives the account endpoints through an ApiService built by ServerTests.api, and each test uses
 * its own phone number so that accounts left on the shared StubServer by other tests do not get in
 * the way. Signing in goes through ServerTests.login, which asks for an SMS code, reads that code
 * from the server's store and keeps the session through AppPrefs. The tests check the fields of
 * the login reply, a wrong code reaching SimpleObserver.onFailure, a password set with a code and
 * then used to log in, and profile edits read back through getUserInfo.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.diary.core.AppPrefs;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;

import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account endpoints of the server replacement through the app's ApiService. */
@RunWith(RobolectricTestRunner.class)
public class ServerAccountTest {

    @Test
    public void codeSentThenAcceptedSignsInWithStarterData() throws Exception {
        ApiService api = ServerTests.api();
        // A number the server has not seen gets a new account, which the asserts below expect to
        // start with one notebook, four templates and no WeChat link.
        LoginModel model = ServerTests.login(api, "13900000001");
        assertFalse(model.getUserinfo().getSession_id().isEmpty());
        assertEquals(0, model.getHas_wx());
        assertEquals(1, model.getUserinfo().getNotebooks().size());
        assertEquals(4, model.getUserinfo().getTemplates().size());
        // ServerTests.login saved the user info through AppPrefs; this checks that the session id
        // was stored under the "user_session_id" key.
        assertEquals(model.getUserinfo().getSession_id(), AppPrefs.kv.getString("user_session_id", ""));

        // getUserInfo takes no user argument, so the matching id shows the call was answered for
        // the account that just signed in.
        LoginModel info = ServerTests.values(api.getUserInfo().blockingFirst());
        assertEquals(model.getUserinfo().getId(), info.getUserinfo().getId());
        // A new account has user type 0, and ServerBillingTest checks that it stays 0 even after
        // an unpaid order.
        assertEquals(0, info.getUserinfo().getUser_type());
    }

    @Test
    public void wrongCodeReachesTheObserverAsFailure() throws Exception {
        ApiService api = ServerTests.api();
        PhoneParams send = new PhoneParams();
        send.setMobile("13900000002");
        // Type "5" is the same value ServerTests.login sends when it asks for a sign-in code.
        send.setType("5");
        api.sendCode(send).blockingFirst();
        PhoneParams login = new PhoneParams();
        login.setMobile("13900000002");
        login.setCode("x");
        // The result is held in a one-element array because the anonymous observer can only
        // capture effectively final locals; it stays 0 if onFailure never runs.
        final int[] failure = {0};
        // blockingSubscribe runs the observer's callbacks before it returns, so the assert that
        // follows sees whatever onFailure stored.
        api.loginByCodeNew(login).blockingSubscribe(new SimpleObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel result) {
                // Throwing here fails the test if the server accepts the wrong code.
                throw new AssertionError("signed in with a wrong code");
            }

            @Override
            public void onFailure(int code, String msg) {
                failure[0] = code;
                assertEquals("验证码错误", msg);
            }
        });
        // 400 is the code expected to reach onFailure for a wrong SMS code.
        assertEquals(400, failure[0]);
    }

    @Test
    public void resetPasswordThenPasswordLogin() throws Exception {
        ApiService api = ServerTests.api();
        ServerTests.login(api, "13900000003");
        PhoneParams send = new PhoneParams();
        send.setMobile("13900000003");
        send.setType("3");
        api.sendCode(send).blockingFirst();
        PhoneParams reset = new PhoneParams();
        reset.setMobile("13900000003");
        // The code is read straight from the server's store rather than from an SMS, as
        // ServerTests.login also does; type "3" is sent here, where login sends "5".
        reset.setCode(ServerTests.server().store.codes.get("13900000003"));
        reset.setNew_password("secret1");
        ServerTests.values(api.changePassword(reset).blockingFirst());

        PhoneParams login = new PhoneParams();
        login.setMobile("13900000003");
        login.setPassword("secret1");
        login.setTarget("1");
        login.setAccustom("3");
        assertNotNull(ServerTests.values(api.loginNew(login).blockingFirst()).getUserinfo());
        login.setPassword("wrong");
        // The wrong password is checked on the raw ResponseBean because ServerTests.values would
        // fail the test on any code other than 200.
        assertEquals(400, api.loginNew(login).blockingFirst().getCode());
    }

    @Test
    public void profileChangesShowInUserInfo() throws Exception {
        ApiService api = ServerTests.api();
        ServerTests.login(api, "13900000004");
        PhoneParams name = new PhoneParams();
        name.setNickname("小记");
        ServerTests.values(api.changeNickname(name).blockingFirst());
        PhoneParams cover = new PhoneParams();
        // The cover is given as a URL on the media host that ServerOssUploadTest uploads to, and
        // it comes back as headimgurl.
        cover.setCover("https://media-bucket.example/think/upload/head.jpg");
        ServerTests.values(api.changeCover(cover).blockingFirst());
        LoginModel info = ServerTests.values(api.getUserInfo().blockingFirst());
        assertEquals("小记", info.getUserinfo().getNickname());
        assertEquals("https://media-bucket.example/think/upload/head.jpg", info.getUserinfo().getHeadimgurl());
    }
}
