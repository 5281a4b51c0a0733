/*
 * Dagger factory whose get() builds a new AccountPresenter on every call, passing the provider's
 * ApiService to the constructor and then handing the instance to the members injector.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;

    public AccountPresenterFactory(MembersInjector<AccountPresenter> accountPresenterMembersInjector, Provider<ApiService> apiProvider) {
        this.accountPresenterMembersInjector = accountPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public AccountPresenter get() {
        AccountPresenter instance = new AccountPresenter(apiProvider.get());
        // Member injection runs only after construction, so injected fields are not yet set while
        // the constructor runs.
        accountPresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
