/*
 * Builds the Retrofit instance that ApiServiceProvider turns into the ApiService, using the cached
 * OkHttp client, the RxJava 2 call adapter, and scalar and Gson converters. AppComponentImpl
 * caches the result through DoubleCheck.
 */
package app.inject.provider;

import app.net.ServerHost;

import java.util.Objects;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import dagger.internal.Factory;

public final class RetrofitProvider implements Factory {
    public final ContextHolder contextHolder;
    public final Provider<OkHttpClient> okHttpClientProvider;

    @Override
    public Object get() {
        OkHttpClient client = okHttpClientProvider.get();
        // Retrofit tries converter factories in the order they were added: scalars handle String
        // and primitive bodies, and Gson, which accepts any type, takes the rest, so Gson must
        // stay last. The base URL's path must end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ServerHost.url("https://service.example/index.php/"))
                .client(client)
                .build();
        Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public RetrofitProvider(ContextHolder contextHolder, Provider<OkHttpClient> okHttpClientProvider) {
        this.contextHolder = contextHolder;
        this.okHttpClientProvider = okHttpClientProvider;
    }
}
