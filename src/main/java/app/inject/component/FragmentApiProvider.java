/*
 * Supplies the ApiService to fragment presenters. It keeps the builder's AppComponent from
 * construction time, and each get asks it through getApiService, which returns the app component's
 * single cached service.
 */
package app.inject.component;

import java.util.Objects;

import app.net.api.ApiService;
import dagger.internal.Factory;

public class FragmentApiProvider implements Factory {

    public final DaggerFragmentComponent.FragmentComponentBuilder fragmentBuilder;
    public final AppComponent appComponent;

    public FragmentApiProvider(DaggerFragmentComponent fragmentComponent, DaggerFragmentComponent.FragmentComponentBuilder fragmentBuilder) {
        this.fragmentBuilder = fragmentBuilder;
        this.appComponent = fragmentBuilder.appComponent;
    }

    @Override
    public Object get() {
        // The AppComponent must be an AppComponentImpl for this cast to succeed.
        ApiService apiService = ((AppComponentImpl) appComponent).getApiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return apiService;
    }
}
