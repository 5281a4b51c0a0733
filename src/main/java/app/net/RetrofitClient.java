package app.net;

import app.net.header.HeaderInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k.z;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    /**
     * Set lazily by ApiServiceHolder under a lock on this class; volatile so its unlocked null
     * check is valid.
     */
    public static volatile RetrofitClient instance;

    public Retrofit retrofit;

    public RetrofitClient() {
        // Scalars must be added before Gson: Retrofit tries converters in order and Gson accepts
        // any type, so swapped, String bodies such as postUrl's would be parsed as JSON.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.example/index.php/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        k.j0.a_2 logInterceptor = new k.j0.a_2(new HttpLogger(this));
        k.j0.a_2.a_3 level = k.j0.a_2.a_3.BODY;
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        logInterceptor.c = level;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        //添加自定义头
        z.b_2 clientBuilder = new z.b_2();
        clientBuilder.a(logInterceptor);
        clientBuilder.a(headerInterceptor);
        clientBuilder.v = true;
        // The 60, 20 and 20 values below are all read in seconds through unit.
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.b(60L, unit);
        clientBuilder.c(20L, unit);
        clientBuilder.d(20L, unit);
        retrofit = builder.client(new z(clientBuilder)).build();
    }

}
