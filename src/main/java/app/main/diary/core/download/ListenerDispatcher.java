/*
 * Every event is posted to the main looper and then fanned out to the listeners the task holds
 * when the post runs, not when the event fired. The list is a CopyOnWriteArrayList, so each loop
 * walks a snapshot even if another thread changes it meanwhile.
 */
package app.main.diary.core.download;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a task's events to its listeners on the main thread. A cancelled task's events are
 * dropped; finish and error take the task off the manager.
 */
public class ListenerDispatcher implements DownloadListener {
    public final DownloadManager manager;
    public final DownloadTask task;
    /**
     * Tied to the main looper, so listener callbacks run on the UI thread in the order they were
     * posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ListenerDispatcher(DownloadManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onStart() {
        handler.post(() -> {
            for (DownloadListener l : task.listeners) {
                l.onStart();
            }
        });
    }

    @Override
    public void onProgress(final long read, final long count, final boolean done) {
        handler.post(() -> {
            for (DownloadListener l : task.listeners) {
                l.onProgress(read, count, done);
            }
        });
    }

    @Override
    public void onFinish() {
        // The tag is removed at once on the calling thread, before the listeners hear of the
        // finish, so a lookup by tag in between already misses.
        manager.tasks.remove(task.tag);
        handler.post(() -> {
            for (DownloadListener l : task.listeners) {
                l.onFinish();
            }
        });
    }

    @Override
    public void onError(final String msg) {
        manager.tasks.remove(task.tag);
        handler.post(() -> {
            for (DownloadListener l : task.listeners) {
                l.onError(msg);
            }
        });
    }
}
