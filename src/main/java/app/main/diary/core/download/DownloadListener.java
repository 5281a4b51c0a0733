package app.main.diary.core.download;

/**
 * Progress of one download: bytes read of the total, then finish or error.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(long read, long count, boolean done);

    void onFinish();

    void onError(String msg);
}
