package app.net;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Messages passed to log are dropped, so nothing is printed even though RetrofitClient sets level
 * BODY.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    public HttpLogger(RetrofitClient client) {
    }

    @Override
    public void log(String message) {
        // 日志输出被丢弃
    }
}
