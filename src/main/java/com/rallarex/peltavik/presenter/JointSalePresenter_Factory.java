/*
 * Dagger factory for JointSalePresenter. get() asks the provider for a SystemApi, calls the
 * constructor with it, then lets the members injector fill injected members. Each get() call
 * builds a new presenter.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JointSalePresenter_Factory implements Factory<JointSalePresenter> {
  private final MembersInjector<JointSalePresenter> membersInjector;
  private final Provider<SystemApi> systemApiProvider;

  public JointSalePresenter_Factory(MembersInjector<JointSalePresenter> membersInjector, Provider<SystemApi> systemApiProvider) {  
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public JointSalePresenter get() {  
    JointSalePresenter presenter = new JointSalePresenter(systemApiProvider.get());
    // Member injection runs after construction, so injected members are not yet set inside the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<JointSalePresenter> create(MembersInjector<JointSalePresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new JointSalePresenter_Factory(membersInjector, systemApiProvider);
  }
}
