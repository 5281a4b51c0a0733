package app.net;

import static org.junit.Assert.assertEquals;

import app.diary.core.AppPrefs;
import app.inject.provider.ApiServiceProvider;
import app.inject.provider.OkHttpClientProvider;
import app.inject.provider.RetrofitProvider;
import app.net.api.ApiService;

import android.provider.Settings;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.stubserver.StubServer;

import java.io.IOException;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the stand-in server, started once and set as the app's server (peltavik.server),
 * and the app's ApiService built by its own providers against it.
 */
public final class ServerTests {
    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = new StubServer(null);
            server.start(0);
        }
        System.setProperty("peltavik.server", server.baseUrl());
        return server;
    }

    /** A new ApiService from the app's OkHttp, Retrofit and ApiService providers. */
    public static ApiService api() throws IOException {
        server();
        // a device has an ANDROID_ID, which the app sends as DEVICEID; Robolectric's has none
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        return (ApiService) new ApiServiceProvider(null, new RetrofitProvider(null, new OkHttpClientProvider(null))).get();
    }

    /** Signs mobile in by SMS code, as the login screen does, and keeps the session as the app does. */
    public static LoginModel login(ApiService api, String mobile) throws IOException {
        PhoneParams send = new PhoneParams();
        send.setMobile_area("86");
        send.setMobile(mobile);
        send.setType("5");
        assertEquals(200, api.sendCode(send).blockingFirst().getCode());
        PhoneParams login = new PhoneParams();
        login.setMobile_area("86");
        login.setMobile(mobile);
        login.setCode(server().store.codes.get(mobile));
        ResponseBean<LoginModel> reply = api.loginByCodeNew(login).blockingFirst();
        assertEquals(200, reply.getCode());
        AppPrefs.saveUserInfo(reply.getValues().getUserinfo());
        return reply.getValues();
    }

    static <T> T values(ResponseBean<T> bean) {
        assertEquals(bean.getMessage(), 200, bean.getCode());
        return bean.getValues();
    }

    static <T> List<T> list(ResponseBean<List<T>> bean) {
        return values(bean);
    }
}
