/*
 * Dagger factory that supplies a SystemApi by passing the Retrofit from its provider to
 * AppModule.provideSystemApi each time get is called. The static create method builds the factory
 * from the module and the provider.
 */
package com.rallarex.basisframe.di;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSystemApiFactory implements Factory<SystemApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideSystemApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SystemApi get() {
    // The Retrofit is fetched only when a SystemApi is requested. A null from the module throws a
    // NullPointerException here rather than reaching whatever depends on SystemApi.
    SystemApi provided = module.provideSystemApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SystemApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideSystemApiFactory(module, retrofitProvider);
  }
}
