/*
 * Dagger factory whose get() makes a new PosterPresenter on every call, passing the provider's
 * ApiService to the constructor and then injecting the instance's members.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PosterPresenterFactory implements Factory<PosterPresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<PosterPresenter> posterPresenterMembersInjector;

    public PosterPresenterFactory(MembersInjector<PosterPresenter> posterPresenterMembersInjector, Provider<ApiService> apiProvider) {
        this.posterPresenterMembersInjector = posterPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public PosterPresenter get() {
        PosterPresenter instance = new PosterPresenter(apiProvider.get());
        // Member injection needs the built instance, so it comes after the constructor.
        posterPresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
