/*
 * Holds the app's shared executors behind a lazily created, double-checked singleton.
 * serialExecutor runs tasks one at a time in submission order. cpuExecutor is a pool sized from
 * the processor count, and executor refers to the same pool.
 */
package app.diary.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public final ExecutorService cpuExecutor;
    public static volatile ThreadPoolManager instance;
    public final ExecutorService serialExecutor;
    public final ExecutorService executor;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolManager() {
        // One worker with a queue of 1024. A task that arrives while the queue is full goes to
        // SerialSilentRejectHandler.
        this.serialExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(1024), DiskThreadFactory.INSTANCE, SerialSilentRejectHandler.INSTANCE);
        // Core threads equal the processor count. Extra threads, up to twice that count, start
        // only after the 500-slot queue is full, and idle extras end after 1 second. On 4 cores: 4
        // threads, then 500 queued tasks, then up to 8 threads, then the reject handler.
        this.cpuExecutor = new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT * 2, 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(500), NetworkThreadFactory.INSTANCE, CpuSilentRejectHandler.INSTANCE);
        this.executor = this.cpuExecutor;

        new Handler(Looper.getMainLooper());
        new ScheduledThreadPoolExecutor(16, ScheduledThreadFactory.INSTANCE, SilentRejectHandler.INSTANCE);
    }

}
