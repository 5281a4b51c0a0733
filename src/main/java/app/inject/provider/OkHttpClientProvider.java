/*
 * Builds the OkHttp client behind Retrofit, with a body-level logging interceptor, a header
 * interceptor, redirects followed and fixed timeouts. AppComponentImpl caches it through
 * DoubleCheck, so get runs once.
 */
package app.inject.provider;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.net.header.HeaderInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;

public final class OkHttpClientProvider implements Factory {
    public final ContextHolder contextHolder;

    @Override
    public Object get() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(contextHolder));
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        loggingInterceptor.setLevel(level);

        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first, so it is the outer interceptor: it sees each request before
        // HeaderInterceptor runs and each response after it.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(headerInterceptor);
        builder.followRedirects(true);
        TimeUnit unit = TimeUnit.MINUTES;
        // A connection may take up to three minutes to open; reads and writes each time out after
        // one minute.
        builder.connectTimeout(3L, unit);
        builder.readTimeout(1L, unit);
        builder.writeTimeout(1L, unit);
        return builder.build();
    }

    public OkHttpClientProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
