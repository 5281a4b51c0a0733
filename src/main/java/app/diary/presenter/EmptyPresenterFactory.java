/*
 * Dagger factory: each get() builds a new EmptyPresenterProvider with the ApiService from its
 * provider, then runs the members injector on it.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmptyPresenterFactory implements Factory {
    public final MembersInjector<EmptyPresenterProvider> injector;
    public final Provider<ApiService> provider;

    public EmptyPresenterFactory(MembersInjector<EmptyPresenterProvider> injector, Provider<ApiService> provider) {
        this.injector = injector;
        this.provider = provider;
    }

    @Override
    public Object get() {
        EmptyPresenterProvider presenter = new EmptyPresenterProvider(provider.get());
        // Runs after the constructor, so injected fields are set before the presenter is returned.
        injector.injectMembers(presenter);
        return presenter;
    }
}
