/*
 * Adds identification headers to each outgoing request before passing it down the OkHttp chain.
 * The values are read from AppPrefs on every request, so a changed session or push id applies from
 * the next call on.
 */
package app.net.header;

import app.diary.core.AppPrefs;

import android.os.Build;
import android.provider.Settings;

import com.rallarex.basisframe.MyApplication;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Objects.requireNonNull(oldRequest);
        Request.Builder builder = oldRequest.newBuilder();
        // addHeader appends where header replaces; every later one uses header, so each of those
        // names appears once.
        builder.addHeader("Content-Type", "application/json; charset=UTF-8");
        builder.header("REGISTRATIONID", AppPrefs.kv.getString("device_JPush_id", ""));
        String android_id = Settings.System.getString(MyApplication.appContext.getContentResolver(),Settings.Secure.ANDROID_ID);
        // A stored device_id wins, and the system Android ID is only the default when none is
        // stored.
        android_id = AppPrefs.kv.getString("device_id", android_id);
        builder.header("DEVICEID", android_id);
        builder.header("BRAND", Build.BRAND);
        builder.header("DEVICEIDTYPE", "android");
        Locale locale = MyApplication.appContext.getResources().getConfiguration().locale;
        String language = locale.getCountry();  //获得国家编码
        // Only country code CN gives cn; any other, e.g. US or TW, or an empty country, gives en.
        language = language.equals("CN")? "cn" : "en";
        builder.header("DEVICELANGUAGE", language);
        builder.header("SESSIONID", AppPrefs.kv.getString("user_session_id", ""));
        builder.header("APPVERSION", "2.3.7".replace("-debug", ""));
        builder.header("PRODUCT", "think");
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

    public HeaderInterceptor() {
    }
}
