/*
 * Dagger factory for MinePresenter. get() builds the presenter from the provider's SystemApi, then
 * injects its members. Each call yields a new presenter, and the static create() only wraps both
 * arguments in a new factory.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  private final Provider<SystemApi> systemApiProvider;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector, Provider<SystemApi> systemApiProvider) {  
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public MinePresenter get() {  
    MinePresenter presenter = new MinePresenter(systemApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new MinePresenter_Factory(membersInjector, systemApiProvider);
  }
}
