/*
 * Turns the shared Retrofit instance into an ApiService implementation. AppComponentImpl wraps
 * this provider in DoubleCheck, so get runs once and later callers receive the cached service.
 */
package app.inject.provider;

import java.util.Objects;

import app.net.api.ApiService;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;

public final class ApiServiceProvider implements Factory {
    public final ContextHolder contextHolder;
    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Retrofit.create requires an interface and returns a dynamic proxy that turns each method
        // call into an HTTP request.
        ApiService apiService = retrofit.create(ApiService.class);
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
    }

    public ApiServiceProvider(ContextHolder contextHolder, Provider<Retrofit> retrofitProvider) {
        this.contextHolder = contextHolder;
        this.retrofitProvider = retrofitProvider;
    }
}
