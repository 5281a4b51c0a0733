package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new MinePresenter with the ApiService from its provider,
 * then runs the members injector on it.
 */
public final class MinePresenterFactory implements Factory {
    public final MembersInjector<MinePresenter> injector;
    public final Provider<ApiService> provider;

    public MinePresenterFactory(MembersInjector<MinePresenter> injector, Provider<ApiService> provider) {
        this.injector = injector;
        this.provider = provider;
    }

    @Override
    public Object get() {
        MinePresenter presenter = new MinePresenter(provider.get());
        // Runs after the constructor, so injected fields are set before the presenter is returned.
        injector.injectMembers(presenter);
        return presenter;
    }
}
