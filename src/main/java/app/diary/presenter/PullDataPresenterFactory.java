/*
 * Dagger factory whose get() builds a fresh PullDataPresenter on every call, passing the
 * provider's ApiService into the constructor and then running the members injector on the
 * instance.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PullDataPresenterFactory implements Factory<PullDataPresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<PullDataPresenter> pullDataPresenterMembersInjector;

    public PullDataPresenterFactory(
            MembersInjector<PullDataPresenter> pullDataPresenterMembersInjector,
            Provider<ApiService> apiProvider) {
        this.pullDataPresenterMembersInjector = pullDataPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public PullDataPresenter get() {
        PullDataPresenter instance = new PullDataPresenter(apiProvider.get());
        // Injection follows construction, so it sees the instance with its ApiService already set.
        pullDataPresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
