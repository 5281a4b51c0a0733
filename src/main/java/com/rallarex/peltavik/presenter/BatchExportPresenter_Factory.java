/*
 * Dagger factory for BatchExportPresenter. get asks systemApiProvider for a SystemApi, builds the
 * presenter with it, runs membersInjector on the new object and returns it, so each call to get
 * yields a new presenter. create is the static entry point that wraps both dependencies in a
 * factory.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatchExportPresenter_Factory implements Factory<BatchExportPresenter> {
  private final MembersInjector<BatchExportPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public BatchExportPresenter_Factory(
      MembersInjector<BatchExportPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public BatchExportPresenter get() {
    BatchExportPresenter instance = new BatchExportPresenter(systemApiProvider.get());
    // Member injection runs after construction because it needs an existing instance; systemApi is
    // already set by then.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BatchExportPresenter> create(
      MembersInjector<BatchExportPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new BatchExportPresenter_Factory(membersInjector, systemApiProvider);
  }
}
