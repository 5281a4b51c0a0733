/*
 * Dagger factory: each get() builds a new ListPresenterProvider with the ApiService from its
 * provider, then runs the members injector on it.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListPresenterFactory implements Factory {
    public final MembersInjector<ListPresenterProvider> injector;
    public final Provider<ApiService> provider;

    public ListPresenterFactory(MembersInjector<ListPresenterProvider> injector, Provider<ApiService> provider) {
        this.injector = injector;
        this.provider = provider;
    }

    @Override
    public Object get() {
        ListPresenterProvider presenter = new ListPresenterProvider(provider.get());
        // Runs after the constructor, so injected fields are set before the presenter is returned.
        injector.injectMembers(presenter);
        return presenter;
    }
}
