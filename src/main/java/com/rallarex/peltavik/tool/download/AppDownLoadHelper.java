/*
 * Downloads one file from a url to a save path with Retrofit and RxJava and reports to an
 * AppProgressListener. Builder.create splits the url, sets the timeouts, wraps the listener in a
 * DownloadListener and builds the dispatcher. execute then registers the task by tag, streams the
 * body on an io thread and signals the start. Byte progress flows from the OkHttp interceptor
 * through the dispatcher to the wrapped listener, which maps each call onto its
 * AppProgressListener counterpart.
 */
package com.rallarex.peltavik.tool.download;

import java.util.concurrent.TimeUnit;

import app.main.diary.core.download.DownloadApi;
import app.main.diary.core.download.DownloadListener;
import app.main.diary.core.download.DownloadSubscriber;
import app.main.diary.core.download.DownloadTask;
import app.main.diary.core.download.ListenerDispatcher;
import app.main.diary.core.download.ProgressInterceptor;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One app download (url to path), run like the PDF download: streamed on an io thread, progress
 * handed to the listener on the main thread, off the manager when done, failed or cancelled.
 */
public class AppDownLoadHelper extends DownloadTask {

    public AppDownLoadHelper() {
        super(null);
    }

    public void execute() {
        // Registered before the request starts so AppDownLoadManager can find or cancel it by tag
        // straight away.
        manager.tasks.put(tag, this);
        ProgressInterceptor interceptor = new ProgressInterceptor();
        // Progress counted by the interceptor goes to the same dispatcher as the other events.
        interceptor.listener = dispatcher;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        api = retrofit.create(DownloadApi.class);
        api.download(fileName).subscribeOn(Schedulers.io())
                .subscribe(new DownloadSubscriber(this, System.currentTimeMillis()));
        dispatcher.onStart();
    }

    public static class Builder {
        private String path;
        private String tag;
        private String url;
        private AppProgressListener listener;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDownLoadListener(AppProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public AppDownLoadHelper create() {
            AppDownLoadHelper helper = new AppDownLoadHelper();
            helper.connectTimeout = 10;
            // Both values are in seconds: 10 to connect and 20 between reads.
            helper.readTimeout = 20;
            helper.savePath = path;
            helper.tag = tag;
            // lastIndexOf keeps the slash in the base, which Retrofit requires. For a url ending
            // in "/files/app.apk", the base ends with "/files/" and fileName is "app.apk", the
            // path passed to download.
            int start = url.lastIndexOf("/") + 1;
            helper.baseUrl = url.substring(0, start);
            helper.fileName = url.substring(start);
            helper.listeners.add(new DownloadListener() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onProgress(long read, long count, boolean done) {
                    listener.update(read, count, done);
                }

                @Override
                public void onFinish() {
                    listener.onCompleted();
                }

                @Override
                public void onError(String msg) {
                    listener.onError(msg);
                }
            });
            // Built last, after the listener is added, from the helper's manager and the helper
            // itself.
            helper.dispatcher = new ListenerDispatcher(helper.manager, helper);
            return helper;
        }
    }
}
