/*
 * Dagger factory whose get() creates a fresh BatchExportPresenter on each call: the ApiService
 * from the provider goes into the constructor, then the members injector fills the instance.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BatchExportPresenterFactory implements Factory<BatchExportPresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<BatchExportPresenter> batchExportPresenterMembersInjector;

    public BatchExportPresenterFactory(
            MembersInjector<BatchExportPresenter> batchExportPresenterMembersInjector,
            Provider<ApiService> apiProvider) {
        this.batchExportPresenterMembersInjector = batchExportPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public BatchExportPresenter get() {
        BatchExportPresenter instance = new BatchExportPresenter(apiProvider.get());
        // Runs after construction, so the presenter exists before any field injection and still
        // holds the constructor's ApiService.
        batchExportPresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
