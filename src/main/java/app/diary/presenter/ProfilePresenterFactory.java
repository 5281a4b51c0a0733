/*
 * Dagger factory whose get() builds a new ProfilePresenter on each call, giving the constructor
 * the provider's ApiService before the members injector runs on the instance.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

    public ProfilePresenterFactory(MembersInjector<ProfilePresenter> profilePresenterMembersInjector, Provider<ApiService> apiProvider) {
        this.profilePresenterMembersInjector = profilePresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public ProfilePresenter get() {
        ProfilePresenter instance = new ProfilePresenter(apiProvider.get());
        // Runs on the finished instance, after the ApiService is already set.
        profilePresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
