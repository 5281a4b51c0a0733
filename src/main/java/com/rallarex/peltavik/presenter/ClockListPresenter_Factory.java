/*
 * Dagger factory for ClockListPresenter. get gets a SystemApi from systemApiProvider, passes it to
 * the public constructor, runs membersInjector on the result and returns it, so each get yields a
 * new presenter. Member injection follows construction because it needs the instance. create wraps
 * both dependencies in a new factory.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockListPresenter_Factory implements Factory<ClockListPresenter> {
  private final MembersInjector<ClockListPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public ClockListPresenter_Factory(
      MembersInjector<ClockListPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public ClockListPresenter get() {
    ClockListPresenter instance = new ClockListPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClockListPresenter> create(
      MembersInjector<ClockListPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new ClockListPresenter_Factory(membersInjector, systemApiProvider);
  }
}
