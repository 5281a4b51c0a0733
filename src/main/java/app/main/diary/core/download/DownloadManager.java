package app.main.diary.core.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running downloads, by tag. A task stays here from its start until it finishes, fails or is
 * cancelled.
 */
public class DownloadManager {
    public static volatile DownloadManager instance;
    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }
}
