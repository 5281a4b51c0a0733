/*
 * Dagger factory: each get() builds a new LoginPresenterProvider with the ApiService from its
 * provider, then runs the members injector on it.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
    public final MembersInjector<LoginPresenterProvider> injector;
    public final Provider<ApiService> provider;

    public LoginPresenterFactory(MembersInjector<LoginPresenterProvider> injector, Provider<ApiService> provider) {
        this.injector = injector;
        this.provider = provider;
    }

    @Override
    public Object get() {
        LoginPresenterProvider presenter = new LoginPresenterProvider(provider.get());
        // Runs after the constructor, so injected fields are set before the presenter is returned.
        injector.injectMembers(presenter);
        return presenter;
    }
}
