package app.net.header;

import app.diary.core.AppPrefs;

import android.os.Build;
import android.provider.Settings;

import com.rallarex.basisframe.MyApplication;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import k.c0;
import k.e0;
import k.i0.h.f_2;
import k.w;

public class HeaderInterceptor implements w {
    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        c0 oldRequest = realChain.e;
        Objects.requireNonNull(oldRequest);
        c0.a_2 builder = new c0.a_2(oldRequest);
        builder.c.a("Content-Type", "application/json; charset=UTF-8");
        builder.b("REGISTRATIONID", AppPrefs.preferences.getString("device_JPush_id", ""));
        String android_id = Settings.System.getString(MyApplication.appContext.getContentResolver(),Settings.Secure.ANDROID_ID);
        // A stored device_id takes priority, and ANDROID_ID is used only when none is stored.
        android_id = AppPrefs.preferences.getString("device_id", android_id);
        builder.b("DEVICEID", android_id);
        builder.b("BRAND", Build.BRAND);
        builder.b("DEVICEIDTYPE", "android");
        Locale locale = MyApplication.appContext.getResources().getConfiguration().locale;
        String language = locale.getCountry();  //获得国家编码
        // Only country CN maps to "cn"; every other country, such as TW or US, sends "en".
        language = language.equals("CN")? "cn" : "en";
        builder.b("DEVICELANGUAGE", language);
        builder.b("SESSIONID", AppPrefs.preferences.getString("user_session_id", ""));
        // Strips a debug suffix, e.g. "2.3.7-debug" becomes "2.3.7"; the literal here passes
        // through unchanged.
        builder.b("APPVERSION", "2.3.7".replace("-debug", ""));
        builder.b("PRODUCT", "think");
        c0 newRequest = builder.a();
        return realChain.b(newRequest, realChain.b, realChain.c);
    }

    public HeaderInterceptor() {
    }
}
