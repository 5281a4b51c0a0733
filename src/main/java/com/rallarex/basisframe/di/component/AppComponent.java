/*
 * Singleton app-wide component built from AppModule. Its four getters are the only bindings that
 * components listing it in their dependencies can use. The activity component reads getSystemApi
 * from it.
 */
package com.rallarex.basisframe.di.component;

import android.content.Context;

import com.rallarex.basisframe.di.AppModule;
import com.rallarex.basisframe.http.api.SystemApi;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    OkHttpClient getOkhttpClient();

    Context getContext();

    Retrofit getOkRetrofit();

    SystemApi getSystemApi();

}
