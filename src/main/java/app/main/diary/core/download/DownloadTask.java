package app.main.diary.core.download;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Retrofit;

/**
 * One download: where it comes from (baseUrl + fileName), where it goes (savePath), its
 * listeners and the dispatcher that hands them the progress.
 */
public class DownloadTask {
    public final DownloadManager manager;
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean cancelled;
    public String tag;
    public String baseUrl;
    public String fileName;
    public String savePath;
    public long connectTimeout;
    public long readTimeout;
    public ListenerDispatcher dispatcher;
    public Retrofit retrofit;
    public DownloadApi api;

    /** A null manager means the shared one. */
    public DownloadTask(DownloadManager manager) {
        this.manager = manager != null ? manager : DownloadManager.getInstance();
    }
}
