/*
 * Dagger factory for CalendarInfoPresenter. get obtains a SystemApi from systemApiProvider, calls
 * the constructor with it, applies membersInjector to the new instance and returns it, so each
 * call yields a separate presenter. The static create method wraps the injector and provider in a
 * new factory.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarInfoPresenter_Factory implements Factory<CalendarInfoPresenter> {
  private final MembersInjector<CalendarInfoPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public CalendarInfoPresenter_Factory(
      MembersInjector<CalendarInfoPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public CalendarInfoPresenter get() {
    CalendarInfoPresenter instance = new CalendarInfoPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CalendarInfoPresenter> create(
      MembersInjector<CalendarInfoPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new CalendarInfoPresenter_Factory(membersInjector, systemApiProvider);
  }
}
