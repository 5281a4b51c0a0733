/*
 * Dagger factory for NoteRankPresenter. get() calls the constructor with the SystemApi from its
 * provider, then passes the presenter to the members injector so injected members are filled after
 * construction. A new presenter is returned on every call.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteRankPresenter_Factory implements Factory<NoteRankPresenter> {
  private final MembersInjector<NoteRankPresenter> membersInjector;
  private final Provider<SystemApi> systemApiProvider;

  public NoteRankPresenter_Factory(MembersInjector<NoteRankPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {  
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public NoteRankPresenter get() {  
    NoteRankPresenter presenter = new NoteRankPresenter(systemApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NoteRankPresenter> create(MembersInjector<NoteRankPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new NoteRankPresenter_Factory(membersInjector, systemApiProvider);
  }
}
