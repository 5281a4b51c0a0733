package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new SchedulePresenter with the ApiService from its provider,
 * then runs the members injector on it.
 */
public final class SchedulePresenterFactory implements Factory {
    public final MembersInjector<SchedulePresenter> injector;
    public final Provider<ApiService> provider;

    public SchedulePresenterFactory(MembersInjector<SchedulePresenter> injector, Provider<ApiService> provider) {
        this.injector = injector;
        this.provider = provider;
    }

    @Override
    public Object get() {
        SchedulePresenter presenter = new SchedulePresenter(provider.get());
        // Runs after the constructor, so injected fields are set before the presenter is returned.
        injector.injectMembers(presenter);
        return presenter;
    }
}
