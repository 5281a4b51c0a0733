/*
 * Dagger factory whose get() builds a new PhonePresenter on each call, passing the provider's
 * ApiService to the constructor and then running the members injector on the instance.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataServiceFactory implements Factory<PhonePresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<PhonePresenter> phonePresenterMembersInjector;

    public DataServiceFactory(MembersInjector<PhonePresenter> phonePresenterMembersInjector, Provider<ApiService> apiProvider) {
        this.phonePresenterMembersInjector = phonePresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public PhonePresenter get() {
        PhonePresenter instance = new PhonePresenter(apiProvider.get());
        // Member injection comes second, so it works on the already constructed presenter.
        phonePresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
