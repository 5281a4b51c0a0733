package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter with a SystemApi taken from the provider. It then applies member
 * injection before handing the presenter out.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<SystemApi> systemApiProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {  
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public LoginPresenter get() {  
    LoginPresenter presenter = new LoginPresenter(systemApiProvider.get());
    // Injection happens after construction, so members are not yet available inside the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new LoginPresenter_Factory(membersInjector, systemApiProvider);
  }
}
