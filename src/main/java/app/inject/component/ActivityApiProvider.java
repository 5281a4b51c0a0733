/*
 * Bridges an activity component to the app-level ApiService. It copies the builder's AppComponent
 * when constructed, and each get reads that component's cached ApiService provider, so every
 * activity presenter shares one service instance.
 */
package app.inject.component;

import java.util.Objects;

import app.net.api.ApiService;
import dagger.internal.Factory;

public class ActivityApiProvider implements Factory {

    public final DaggerActivityComponent.ActivityComponentBuilder activityBuilder;
    public final AppComponent appComponent;

    public ActivityApiProvider(DaggerActivityComponent activityComponent, DaggerActivityComponent.ActivityComponentBuilder activityBuilder) {
        this.activityBuilder = activityBuilder;
        this.appComponent = activityBuilder.appComponent;
    }

    @Override
    public Object get() {
        // The AppComponent must be an AppComponentImpl, or this cast fails.
        ApiService apiService = ((AppComponentImpl) appComponent).apiServiceProvider.get();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        return apiService;
    }
}
