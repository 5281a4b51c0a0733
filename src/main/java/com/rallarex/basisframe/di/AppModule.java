package com.rallarex.basisframe.di;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Module of the source-generation graph: builds SystemApi from the shared Retrofit.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    public SystemApi provideSystemApi(Retrofit retrofit) {
        return retrofit.create(SystemApi.class);
    }
}
