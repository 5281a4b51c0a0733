/*
 * Runs as the observer of one download's body: onNext copies the whole stream to disk in 8192-byte
 * chunks on the thread that delivers it. A write or read failure is routed into this class's own
 * onError, which marks the subscriber failed, so the onComplete that follows does not also report
 * finish.
 */
package app.main.diary.core.download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Writes the downloaded body to the task's savePath, stopping when the task is cancelled, then
 * reports finish or error through the task's dispatcher.
 */
public class DownloadSubscriber implements Observer<ResponseBody> {
    public final DownloadTask task;
    public final long startTime;
    public boolean failed;

    public DownloadSubscriber(DownloadTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(task.savePath))) {
            byte[] buf = new byte[8192];
            // Cancellation is checked before each read, so a cancel stops the copy after at most
            // one more chunk; bytes already written stay in the file.
            for (int n; !task.cancelled && (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Set before dispatching so that onComplete, which can still arrive after onNext caught an
        // exception, skips onFinish.
        failed = true;
        if (task.dispatcher != null) {
            task.dispatcher.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
        Log.i("download", task.fileName + " in " + (System.currentTimeMillis() - startTime) + " ms");
        if (!failed && !task.cancelled && task.dispatcher != null) {
            task.dispatcher.onFinish();
        }
    }
}
