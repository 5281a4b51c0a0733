/*
 * Dagger factory for MemberPresenter. get() passes the provider's SystemApi to the constructor,
 * then hands the new presenter to the members injector before returning it. A fresh presenter is
 * made on every get() call.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPresenter_Factory implements Factory<MemberPresenter> {
  private final MembersInjector<MemberPresenter> membersInjector;
  private final Provider<SystemApi> systemApiProvider;

  public MemberPresenter_Factory(MembersInjector<MemberPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {  
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public MemberPresenter get() {  
    MemberPresenter presenter = new MemberPresenter(systemApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MemberPresenter> create(MembersInjector<MemberPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new MemberPresenter_Factory(membersInjector, systemApiProvider);
  }
}
