/*
 * Dagger factory whose get() builds a fresh PhoneListPresenter on each call: the provider's
 * ApiService goes to the constructor, then the members injector fills the instance.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneListPresenterFactory implements Factory<PhoneListPresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<PhoneListPresenter> phoneListPresenterMembersInjector;

    public PhoneListPresenterFactory(MembersInjector<PhoneListPresenter> phoneListPresenterMembersInjector, Provider<ApiService> apiProvider) {
        this.phoneListPresenterMembersInjector = phoneListPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public PhoneListPresenter get() {
        PhoneListPresenter instance = new PhoneListPresenter(apiProvider.get());
        // Runs after construction, so the presenter is complete before it is returned.
        phoneListPresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
