/*
 * Dagger factory for BindWXPresenter. get pulls a SystemApi from its provider, passes it to the
 * constructor, then lets the members injector fill any injected members before returning the
 * instance, so every call builds a new presenter. create wraps the injector and provider in a new
 * factory.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindWXPresenter_Factory implements Factory<BindWXPresenter> {
  private final MembersInjector<BindWXPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public BindWXPresenter_Factory(
      MembersInjector<BindWXPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public BindWXPresenter get() {
    BindWXPresenter instance = new BindWXPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BindWXPresenter> create(
      MembersInjector<BindWXPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new BindWXPresenter_Factory(membersInjector, systemApiProvider);
  }
}
