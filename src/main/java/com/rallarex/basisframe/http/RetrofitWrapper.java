/*
 * getInstance is synchronized, so the first caller builds the single Retrofit and every later
 * caller reuses it. create makes API proxies from it. Every request passes through the
 * HeaderInterceptor client.
 */
package com.rallarex.basisframe.http;

import app.net.ServerHost;
import app.net.header.HeaderInterceptor;

import com.rallarex.peltavik.constants.Constant;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit on Constant.BASE_URL for the whole process, with the app's request headers.
 */
public class RetrofitWrapper {
    private static RetrofitWrapper instance;
    private final Retrofit retrofit;

    public static synchronized RetrofitWrapper getInstance() {
        if (instance == null) {
            instance = new RetrofitWrapper();
        }
        return instance;
    }

    private RetrofitWrapper() {
        // One client for every service made by create, so all share the same interceptor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
        // Scalars before Gson, so String bodies such as uploadUserBehaviorByDB's go as they are.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.url(Constant.BASE_URL))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call builds a new proxy for the interface. All proxies share the base URL, call adapter
     * and converters set above.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
