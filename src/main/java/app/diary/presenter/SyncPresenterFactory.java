/*
 * Dagger factory whose get() creates a new SyncPresenter on every call, passing the provider's
 * ApiService to the constructor and then injecting members.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncPresenterFactory implements Factory<SyncPresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<SyncPresenter> syncPresenterMembersInjector;

    public SyncPresenterFactory(MembersInjector<SyncPresenter> syncPresenterMembersInjector, Provider<ApiService> apiProvider) {
        this.syncPresenterMembersInjector = syncPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public SyncPresenter get() {
        SyncPresenter instance = new SyncPresenter(apiProvider.get());
        // Member injection runs on the already built instance.
        syncPresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
