/*
 * Dagger factory for PTPPresenter. get() constructs a new presenter with the provider's SystemApi,
 * then runs member injection on it before returning. create() simply wraps the injector and
 * provider in a new factory.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTPPresenter_Factory implements Factory<PTPPresenter> {
  private final MembersInjector<PTPPresenter> membersInjector;
  private final Provider<SystemApi> systemApiProvider;

  public PTPPresenter_Factory(MembersInjector<PTPPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {  
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public PTPPresenter get() {  
    PTPPresenter presenter = new PTPPresenter(systemApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PTPPresenter> create(MembersInjector<PTPPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new PTPPresenter_Factory(membersInjector, systemApiProvider);
  }
}
