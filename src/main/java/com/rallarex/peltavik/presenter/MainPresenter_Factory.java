/*
 * Dagger factory for MainPresenter. get() constructs the presenter with the provider's SystemApi,
 * then runs member injection on it. Every get() call returns a new instance, and create() just
 * wraps the two arguments.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<SystemApi> systemApiProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {  
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public MainPresenter get() {  
    MainPresenter presenter = new MainPresenter(systemApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new MainPresenter_Factory(membersInjector, systemApiProvider);
  }
}
