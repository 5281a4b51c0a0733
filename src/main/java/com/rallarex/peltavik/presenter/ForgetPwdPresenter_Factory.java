/*
 * Dagger factory for ForgetPwdPresenter. get requests a SystemApi from systemApiProvider,
 * constructs the presenter with it, applies membersInjector to the new instance and returns it, so
 * each call builds a new presenter. Construction precedes member injection because injection needs
 * an existing object. create is the static builder for this factory.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance = new ForgetPwdPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new ForgetPwdPresenter_Factory(membersInjector, systemApiProvider);
  }
}
