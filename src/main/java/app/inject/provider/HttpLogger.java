/*
 * Logger that OkHttpClientProvider gives to the HTTP logging interceptor; its constructor keeps
 * nothing.
 */
package app.inject.provider;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public HttpLogger(ContextHolder contextHolder) {
    }

    // Log output is discarded.
    @Override
    public void log(String message) {
    }
}
