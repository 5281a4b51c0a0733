/*
 * Builds the single Retrofit used for API calls. It sets a base URL from ServerHost and two
 * converters. Its OkHttp client runs the logging interceptor and then the header interceptor.
 * ApiServiceHolder creates it and stores it in instance.
 */
package app.net;

import app.net.header.HeaderInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    /**
     * Volatile so the double-checked creation in ApiServiceHolder gives other threads a fully
     * built client.
     */
    public static volatile RetrofitClient instance;

    public Retrofit retrofit;

    public RetrofitClient() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerHost.url("https://api.example/index.php/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger(this));
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        logInterceptor.setLevel(level);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        //添加自定义头
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(logInterceptor);
        clientBuilder.addInterceptor(headerInterceptor);
        clientBuilder.followRedirects(true);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connecting may take up to 60 seconds, while each read or write waits at most 20.
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(20L, unit);
        clientBuilder.writeTimeout(20L, unit);
        retrofit = builder.client(clientBuilder.build()).build();
    }

}
