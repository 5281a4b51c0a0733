/*
 * OkHttp interceptor that swaps each response body for a wrapper. The wrapper passes content type
 * and length through to the original and counts bytes as its source is read. The listener field is
 * read once per response, when the wrapper is built, so setting it later only affects later
 * responses.
 */
package app.main.diary.core.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps each response body so that reading it reports the bytes read so far to listener.
 */
public class ProgressInterceptor implements Interceptor {
    public DownloadListener listener;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
    }

    static class ProgressBody extends ResponseBody {
        final ResponseBody body;
        final DownloadListener listener;
        BufferedSource source;

        ProgressBody(ResponseBody body, DownloadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                // Built lazily and cached, so every caller reads the same counting stream and the
                // running total never restarts.
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // End of stream reads as -1, which must not be added. For example, reads
                        // of 8192 and 100 bytes and then -1 report 8192, then 8292, then 8292 with
                        // done true. contentLength is -1 when the length is unknown.
                        read += n != -1 ? n : 0;
                        if (listener != null) {
                            listener.onProgress(read, contentLength(), n == -1);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
