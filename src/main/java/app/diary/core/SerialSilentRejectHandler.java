/*
 * Rejection handler whose body only reads ThreadPoolManager.CPU_COUNT, so a rejected task is
 * dropped without an exception. INSTANCE is the shared handler.
 */
package app.diary.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class SerialSilentRejectHandler
    implements RejectedExecutionHandler
{
    @Override
    public final void rejectedExecution ( Runnable r, ThreadPoolExecutor executor )
    {
        int threadCount = ThreadPoolManager.CPU_COUNT;
    }

    public static final SerialSilentRejectHandler INSTANCE = new SerialSilentRejectHandler ( );
}
